package com.zenlanex.ipexplore.user.model.request;

import app.request.Endpoint;

/**
 * 功能描述：查询会员权益
 */
@Endpoint(url = "/user/subscriptions")
public class Subscriptions {
}
