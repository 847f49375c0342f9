package com.zenlanex.ipexplore.home.model.request;

import app.request.Endpoint;

/**
 * 未读通知个数
 */
@Endpoint(url = "/api/notification/unreadNoticeCount")
public class UnReadNoticeCount {
}
