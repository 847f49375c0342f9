package com.zenlanex.ipexplore.user.model.request;

import app.request.Endpoint;

/**
 * 功能描述：获取用户 ip 收藏记录
 */
@Endpoint(url = "user/collection")
public class GetIPCollection {
}
