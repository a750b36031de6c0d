/*
 * Callback for one server request; ApiAsyncTask calls exactly one of its methods per request, and
 * statusCode is the HTTP code, or -1 when the request threw.
 */
package com.sdk.http;

/**
 * 类名称：ApiRequestListener
 * 类描述：服务器请求的回调，在主线程调用
 */
public interface ApiRequestListener {
	public void onError(int statusCode);

	public void onSuccess(Object obj);
}
