package com.zenlanex.ipexplore.login.model.request;

import app.request.Endpoint;

/**
 * 接口： 获取国家列表
 * 请求地址： /api/country_info
 */
@Endpoint(url = "/api/country_info")
public class CountryCode {

}
