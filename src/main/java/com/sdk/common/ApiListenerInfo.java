/*
 * Default callback whose methods only log the object, so a game overrides just the outcomes it
 * needs, as MainActivity does.
 */
package com.sdk.common;

/**
 * 类名称：ApiListenerInfo
 * 类描述：登录、充值等接口的回调，游戏按需重写
 */
public class ApiListenerInfo {
	public void onSuccess(Object obj) {
		Logger.d("ApiListenerInfo", "onSuccess " + obj);
	}

	public void onFail(Object obj) {
		Logger.d("ApiListenerInfo", "onFail " + obj);
	}
}
