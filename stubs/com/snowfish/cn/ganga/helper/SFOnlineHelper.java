/*
 * Stand-in for the channel SDK's helper: the real one is a sign-in and billing service that no
 * registry serves. Sign-in answers with the user set on it beforehand (the example or a test, as
 * the person signing in), else onLoginFailed; logout reaches onLogout; exit has no exit screen of
 * its own; pay answers unpaid unless a test sets paid. Every call is kept in calls.
 */
package com.snowfish.cn.ganga.helper;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class SFOnlineHelper {
	/** The person signing in; null makes login fail. */
	public static SFOnlineUser user;
	/** What pay answers: unpaid unless a test sets it. */
	public static boolean paid;
	/** The calls that reached the channel, in order, e.g. "onPause" or "setData levelup {..}". */
	public static final List<String> calls = new ArrayList<String>();
	private static SFOnlineLoginListener loginListener;

	public static void onCreate(Activity activity) {
		calls.add("onCreate");
	}

	public static void onResume(Activity activity) {
		calls.add("onResume");
	}

	public static void onRestart(Activity activity) {
		calls.add("onRestart");
	}

	public static void onPause(Activity activity) {
		calls.add("onPause");
	}

	public static void onStop(Activity activity) {
		calls.add("onStop");
	}

	public static void onDestroy(Activity activity) {
		calls.add("onDestroy");
	}

	public static void setLoginListener(Context context, SFOnlineLoginListener listener) {
		loginListener = listener;
	}

	public static void login(Context context, Object customParams) {
		calls.add("login");
		if (user != null) {
			loginListener.onLoginSuccess(user, customParams);
		} else {
			loginListener.onLoginFailed("no user signed in", customParams);
		}
	}

	public static void logout(Context context, Object customParams) {
		calls.add("logout");
		loginListener.onLogout(customParams);
	}

	public static void exit(Activity activity, SFOnlineExitListener listener) {
		calls.add("exit");
		listener.onNoExiterProvide();
	}

	public static void setData(Context context, String key, String value) {
		calls.add("setData " + key + " " + value);
	}

	public static void setRoleData(Context context, String roleId, String roleName,
			String roleLevel, String zoneId, String zoneName) {
		calls.add("setRoleData " + roleId + " " + roleName + " " + roleLevel + " " + zoneId + " "
				+ zoneName);
	}

	public static void pay(Context context, float amount, String itemName, String billno,
			String callBackInfo, SFOnlinePayResultListener listener) {
		calls.add("pay " + amount + " " + itemName + " " + billno + " " + callBackInfo);
		if (paid) {
			listener.onSuccess("paid");
		} else {
			listener.onFailed("unpaid");
		}
	}
}
