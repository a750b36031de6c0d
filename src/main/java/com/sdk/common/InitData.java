/*
 * Starts the init request as soon as it is constructed and returns at once; initlistener hears the
 * outcome later on the main thread. A true result first stores sessid and token in AppConfig and
 * puts qq and phone into AppConfig.initMap, and only then reports success, so a caller reacting to
 * Success already sees the session set. A false result or a request error reports "fail" and
 * leaves the previous AppConfig values untouched.
 */
package com.sdk.common;

import android.content.Context;

import com.sdk.config.AppConfig;
import com.sdk.http.ApiRequestListener;
import com.sdk.model.InitMsg;
import com.sdk.sdk.SDKUri;

/**
 * 类名称：InitData
 * 类描述：cps初始化：向服务器初始化，保存会话后回调 Success，失败回调 fail
 */
public class InitData {
	public InitData(Context context, boolean isinit, final InitListener initlistener) {
		SDKUri.get().startFusionInit(context, AppConfig.appId, AppConfig.appKey,
				AppConfig.ver_id, new ApiRequestListener() {

					@Override
					public void onError(int statusCode) {
						initlistener.fail("fail");
					}

					@Override
					public void onSuccess(Object obj) {
						InitMsg initMsg = (InitMsg) obj;
						if (initMsg.isResult()) {
							AppConfig.Sessid = initMsg.getSessid();
							AppConfig.Token = initMsg.getToken();
							AppConfig.initMap.put("qq", initMsg.getQq());
							AppConfig.initMap.put("phone", initMsg.getPhone());
							initlistener.Success("success");
						} else {
							initlistener.fail("fail");
						}
					}
				});
	}
}
