package com.sdk.common;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.meldaro.sdk.Msdkinfo;
import com.sdk.config.AppConfig;
import com.sdk.server.SdkServer;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import java.util.ArrayList;
import java.util.List;
import java.util.Properties;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Resets the SDK's statics, runs the stand-in server and records what the SDK answers. */
@RunWith(RobolectricTestRunner.class)
public abstract class SdkTestBase {
	protected static final int APP_ID = 7;
	protected static final String APP_KEY = "key7";
	protected final List<Object> answers = new ArrayList<Object>();
	protected Activity activity;
	private SdkServer server;

	protected final ApiListenerInfo listener = new ApiListenerInfo() {
		@Override
		public void onSuccess(Object obj) {
			answers.add(obj);
		}

		@Override
		public void onFail(Object obj) {
			answers.add("fail:" + obj);
		}
	};

	protected final InitListener initListener = new InitListener() {
		@Override
		public void Success(String result) {
			answers.add("init:" + result);
		}

		@Override
		public void fail(String result) {
			answers.add("init:" + result);
		}
	};

	@Before
	public void resetSdk() {
		Msdkinfo.mysdk = null;
		AppConfig.Sessid = "";
		AppConfig.Token = "";
		SFOnlineHelper.user = null;
		SFOnlineHelper.paid = false;
		SFOnlineHelper.calls.clear();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
	}

	@After
	public void stopServer() {
		if (server != null) {
			server.stop();
		}
	}

	/** Starts the stand-in server at the address that library.properties gives the SDK. */
	protected void startServer(int appId, String appKey, String payself) throws Exception {
		Properties properties = new Properties();
		properties.load(activity.getAssets().open("library.properties"));
		server = new SdkServer(properties.getProperty("server"), appId, appKey, payself);
	}

	/** Runs the main looper until done holds, for at most five seconds. */
	public static void waitFor(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
		assertTrue(done.getAsBoolean());
	}

	/** Inits, then signs in as the channel user id (null: nobody); answers holds both results. */
	protected void initAndLogin(String channelUserId) throws Exception {
		MSDK.initInterface(activity, APP_ID, APP_KEY, initListener);
		waitFor(() -> answers.size() == 1);
		SFOnlineHelper.user = channelUserId == null ? null
				: new SFOnlineUser(channelUserId, "ch1", "tok-" + channelUserId, "pc1");
		MSDK.login(activity, APP_ID, APP_KEY, listener);
		waitFor(() -> answers.size() == 2);
	}
}
