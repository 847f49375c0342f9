package com.zenlanex.ipexplore.user.model.request;

import app.request.Endpoint;

/**
 * 功能描述：获取套餐信息
 */
@Endpoint(url = "/api/packageGroups")
public class GetPackageGroups {
}
