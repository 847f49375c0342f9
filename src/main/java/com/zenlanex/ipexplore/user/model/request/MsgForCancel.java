package com.zenlanex.ipexplore.user.model.request;

import app.request.Endpoint;

/**
 * 功能描述：获取用于注销帐号的验证码
 */
@Endpoint(url = "/user/phoneMsgForCancel")
public class MsgForCancel {
}
