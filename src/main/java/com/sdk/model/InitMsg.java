/*
 * Parsed reply of the init request, read from the JSON keys result, sessid, token, qq and phone.
 * Missing keys become false or "" rather than an exception, so InitData treats a reply without
 * "result" as a failed init.
 */
package com.sdk.model;

import org.json.JSONObject;

/**
 * 类名称：InitMsg
 * 类描述：服务器初始化的返回
 */
public class InitMsg {
	private final boolean result;
	private final String sessid;
	private final String token;
	private final String qq;
	private final String phone;

	public InitMsg(JSONObject json) {
		result = json.optBoolean("result");
		sessid = json.optString("sessid");
		token = json.optString("token");
		qq = json.optString("qq");
		phone = json.optString("phone");
	}

	public boolean isResult() {
		return result;
	}

	public String getSessid() {
		return sessid;
	}

	public String getToken() {
		return token;
	}

	public String getQq() {
		return qq;
	}

	public String getPhone() {
		return phone;
	}
}
