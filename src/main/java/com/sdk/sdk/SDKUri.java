/*
 * Lazily created holder of the three server calls, each turned into an ApiAsyncTask. A call starts
 * from the common appid, appkey and agent map, adds its own fields, and passes the model
 * constructor that will parse the reply. start reads the server base from assets on every call,
 * appends the path and starts the thread, so the returned task is already running and the listener
 * is called later on the main thread.
 */
package com.sdk.sdk;

import android.content.Context;

import com.sdk.http.ApiAsyncTask;
import com.sdk.http.ApiRequestListener;
import com.sdk.model.Fusionpay;
import com.sdk.model.InitMsg;
import com.sdk.model.LoginMessage;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

/**
 * 类名称：SDKUri
 * 类描述：SDK服务器的接口（初始化、登录、下单），服务器地址取自 assets/library.properties 的 server
 */
public class SDKUri {
	private static SDKUri sdkUri;

	/**
	 * Creates the instance on first use; SDKUri keeps no state of its own, so every instance
	 * behaves the same.
	 */
	public static SDKUri get() {
		if (sdkUri == null) {
			sdkUri = new SDKUri();
		}
		return sdkUri;
	}

	public ApiAsyncTask startFusionInit(Context context, int appId, String appKey, String agent,
			ApiRequestListener listener) {
		// InitMsg::new fits Parser because its constructor takes a JSONObject; LoginMessage and
		// Fusionpay are used the same way below.
		return start(context, "init", params(appId, appKey, agent), InitMsg::new, listener);
	}

	public ApiAsyncTask startFusionLogin(Context context, int appId, String appKey, String agent,
			String data, ApiRequestListener listener) {
		Map<String, Object> params = params(appId, appKey, agent);
		// data is JSON text built by the caller, such as MLoginActivity's account map.
		params.put("data", data);
		return start(context, "login", params, LoginMessage::new, listener);
	}

	public ApiAsyncTask startFusionPay(Context context, int appId, String appKey, String agent,
			String data, String billno, String amount, String extrainfo, String serverid,
			String istest, String rolename, String rolelevel, String roleid,
			ApiRequestListener listener) {
		Map<String, Object> params = params(appId, appKey, agent);
		params.put("data", data);
		params.put("billno", billno);
		params.put("amount", amount);
		params.put("extrainfo", extrainfo);
		params.put("serverid", serverid);
		params.put("istest", istest);
		params.put("rolename", rolename);
		params.put("rolelevel", rolelevel);
		params.put("roleid", roleid);
		return start(context, "pay", params, Fusionpay::new, listener);
	}

	/**
	 * A new map each call, so fields added for one request never appear in another.
	 */
	private static Map<String, Object> params(int appId, String appKey, String agent) {
		Map<String, Object> params = new HashMap<String, Object>();
		params.put("appid", appId);
		params.put("appkey", appKey);
		params.put("agent", agent);
		return params;
	}

	private static ApiAsyncTask start(Context context, String path, Map<String, Object> params,
			ApiAsyncTask.Parser parser, ApiRequestListener listener) {
		Properties properties = new Properties();
		// try-with-resources closes the asset stream even when load throws.
		try (InputStream in = context.getAssets().open("library.properties")) {
			properties.load(in);
		} catch (IOException e) {
			e.printStackTrace();
		}
		// The path is joined with one slash, so a server value ending in "/api" gives "/api/login"
		// for a login.
		ApiAsyncTask task = new ApiAsyncTask(properties.getProperty("server") + "/" + path,
				params, parser, listener);
		task.start();
		return task;
	}
}
