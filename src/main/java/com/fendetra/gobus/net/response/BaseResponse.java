/*
 * Common reply shape filled by Gson: a state code and a message. RegisterActivity treats state 1
 * as success and otherwise shows msg.
 */
package com.fendetra.gobus.net.response;

/**
 * 服务器返回的基本结果
 */
public class BaseResponse {

	private int state;
	private String msg;

	public int getState() {
		return state;
	}

	public String getMsg() {
		return msg;
	}
}
