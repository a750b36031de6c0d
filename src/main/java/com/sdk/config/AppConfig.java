/*
 * Static state shared by all SDK classes: the app's credentials, the session that InitData fills
 * and Loginout clears, and the login results. Nothing is synchronised; the request callbacks write
 * it on the main thread.
 */
package com.sdk.config;

import java.util.HashMap;
import java.util.Map;

/**
 * 类名称：AppConfig
 * 类描述：游戏参数和服务器返回的会话信息
 */
public class AppConfig {
	public static int appId;
	public static String appKey;
	public static String ver_id = "";
	public static String Sessid = "";
	public static String Token = "";
	public static String gametoken;
	public static String time;
	public static String uid;
	public static String USERURL;
	public static String ORDERURL;
	/**
	 * Holds "qq" and "phone" from the last successful init; later inits overwrite these keys
	 * rather than clearing the map.
	 */
	public static Map<String, String> initMap = new HashMap<String, String>();
}
