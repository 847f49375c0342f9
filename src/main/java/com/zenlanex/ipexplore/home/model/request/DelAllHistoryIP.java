package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;

/**
 * 清空所有的搜索记录
 */
@Endpoint(url = "/ip/delAllHistoryIP")
public class    DelAllHistoryIP {
}
