/*
 * Parsed reply of the login request, built by SDKUri's parser. Each field is read with optBoolean
 * or optString, so an absent key gives false or "" and never throws. MLoginActivity checks
 * getResult before it reads the uid, time and gametoken. The userurl and orderurl are only kept
 * here for callers to read.
 */
package com.sdk.model;

import org.json.JSONObject;

/**
 * 类名称：LoginMessage
 * 类描述：服务器登录的返回
 */
public class LoginMessage {
	private final boolean result;
	private final String msg;
	private final String uid;
	private final String time;
	private final String gametoken;
	private final String userurl;
	private final String orderurl;

	public LoginMessage(JSONObject json) {
		result = json.optBoolean("result");
		msg = json.optString("msg");
		uid = json.optString("uid");
		time = json.optString("time");
		gametoken = json.optString("gametoken");
		userurl = json.optString("userurl");
		orderurl = json.optString("orderurl");
	}

	public boolean getResult() {
		return result;
	}

	public String getMsg() {
		return msg;
	}

	public String getUid() {
		return uid;
	}

	public String getTime() {
		return time;
	}

	public String getGametoken() {
		return gametoken;
	}

	public String getUserurl() {
		return userurl;
	}

	public String getOrderurl() {
		return orderurl;
	}
}
