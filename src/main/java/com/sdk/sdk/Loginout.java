/*
 * Logs out of the cps session: Sessid and Token return to "", as declared in AppConfig, while
 * gametoken and uid go back to null, and message 11 is then sent to the handler passed in.
 */
package com.sdk.sdk;

import android.app.Activity;
import android.os.Handler;

import com.sdk.config.AppConfig;

/**
 * 类名称：Loginout
 * 类描述：cps退出：清除会话，通知 MSDK.handler（what 11）
 */
public class Loginout {
	public static void ExitLoginout(Activity activity, Handler handler) {
		AppConfig.Sessid = "";
		AppConfig.Token = "";
		AppConfig.gametoken = null;
		AppConfig.uid = null;
		handler.sendEmptyMessage(11);
	}
}
