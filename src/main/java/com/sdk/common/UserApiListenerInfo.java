/*
 * Default logout callback that only logs; the tests replace it and receive the logout message as
 * obj.
 */
package com.sdk.common;

/**
 * 类名称：UserApiListenerInfo
 * 类描述：账号注销的回调，游戏按需重写
 */
public class UserApiListenerInfo {
	public void onLogout(Object obj) {
		Logger.d("UserApiListenerInfo", "onLogout " + obj);
	}
}
