/*
 * Writes a debug log; String.valueOf turns a null message into the text "null", so Log.d never
 * gets null.
 */
package com.sdk.common;

import android.util.Log;

/**
 * 类名称：Logger
 * 类描述：SDK的日志输出
 */
public class Logger {
	public static void d(String tag, String msg) {
		Log.d(tag, String.valueOf(msg));
	}
}
