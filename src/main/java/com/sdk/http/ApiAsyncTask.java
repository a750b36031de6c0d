/*
 * Runs one form-encoded POST on its own thread: run builds the body from params, sends it, reads
 * the whole reply and hands its JSON to the Parser, and answer posts the outcome to the main
 * looper. The listener gets onSuccess with the parsed model, or onError with the HTTP code for a
 * non-200 reply and -1 when anything throws. Calling start() runs it off the caller's thread;
 * calling run() directly would block the caller on the network.
 */
package com.sdk.http;

import android.os.Handler;
import android.os.Looper;

import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.Scanner;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类名称：ApiAsyncTask
 * 类描述：在子线程向服务器提交一次请求，在主线程把解析后的结果交给回调
 */
public class ApiAsyncTask extends Thread {
	/** 把服务器返回的json转成对应的model */
	public interface Parser {
		Object parse(JSONObject json) throws JSONException;
	}

	private final String url;
	private final Map<String, Object> params;
	private final Parser parser;
	private final ApiRequestListener listener;
	/**
	 * Bound to the main looper, so the callbacks always reach the UI thread whichever thread runs
	 * the request.
	 */
	private final Handler handler = new Handler(Looper.getMainLooper());

	public ApiAsyncTask(String url, Map<String, Object> params, Parser parser,
			ApiRequestListener listener) {
		this.url = url;
		this.params = params;
		this.parser = parser;
		this.listener = listener;
	}

	@Override
	public void run() {
		try {
			StringBuilder body = new StringBuilder();
			for (Map.Entry<String, Object> entry : params.entrySet()) {
				// Keys are appended as they are and only values are URL-encoded, in the map's
				// iteration order; for example appid=1001 and an empty agent give
				// "appid=1001&agent=".
				body.append(body.length() == 0 ? "" : "&").append(entry.getKey()).append('=')
						.append(URLEncoder.encode(String.valueOf(entry.getValue()), "utf-8"));
			}
			HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
			// setDoOutput makes the connection send this body as a POST.
			conn.setDoOutput(true);
			conn.getOutputStream().write(body.toString().getBytes("utf-8"));
			int code = conn.getResponseCode();
			if (code != HttpURLConnection.HTTP_OK) {
				answer(code, null);
				return;
			}
			// The "\\A" delimiter makes next() return the whole stream as one token; an empty body
			// throws and is reported as -1.
			String text = new Scanner(conn.getInputStream(), "utf-8").useDelimiter("\\A").next();
			// answer decides by the result, so a parser returning null would be reported as
			// onError(200).
			answer(code, parser.parse(new JSONObject(text)));
		} catch (Exception e) {
			answer(-1, null);
		}
	}

	private void answer(final int code, final Object result) {
		handler.post(new Runnable() {
			@Override
			public void run() {
				if (result != null) {
					listener.onSuccess(result);
				} else {
					listener.onError(code);
				}
			}
		});
	}
}
