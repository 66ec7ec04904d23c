package com.fendetra.gobus.net.request;

import com.loopj.android.http.RequestParams;

/**
 * 负责http请求的基类
 */
public class BaseRequest extends RequestParams {

	private static final long serialVersionUID = 1L;

	/**
	 * 构造函数
	 * @param page 页码
	 * @param rows 每页行数
	 */
	public BaseRequest(int page, int rows) {
		put("page", page);
		put("rows", rows);
	}

	/**
	 * 默认构造函数
	 */
	public BaseRequest() {
	}
}
