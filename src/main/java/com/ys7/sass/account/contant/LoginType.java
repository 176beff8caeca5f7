package com.ys7.sass.account.contant;

/**
 * 登录类型
 */
public enum LoginType {

	/**
	 * 正常登录
	 */
	TYPE_NORMAL,

	/**
	 * 业务登录
	 */
	TYPE_BUSINESS,
}
