/*
 * Parsed reply of the pay request. The opt getters turn missing keys into false or "" instead of
 * throwing, so an empty object {} gives result false and payself "".
 */
package com.sdk.model;

import org.json.JSONObject;

/**
 * 类名称：Fusionpay
 * 类描述：服务器下单的返回，payself 为 1 时走SDK自己的收银台
 */
public class Fusionpay {
	private final boolean result;
	private final String payself;
	private final String msg;

	public Fusionpay(JSONObject json) {
		result = json.optBoolean("result");
		payself = json.optString("payself");
		msg = json.optString("msg");
	}

	public boolean isResult() {
		return result;
	}

	public String getPayself() {
		return payself;
	}

	public String getMsg() {
		return msg;
	}
}
