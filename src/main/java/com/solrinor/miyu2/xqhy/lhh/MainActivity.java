/*
 * Demo host activity that wires four buttons from activity_main to MSDK's init, login, pay and
 * exit, and prints each callback into the info text view. It also passes every lifecycle event,
 * activity result, new intent and configuration change on to MSDK, so the SDK sees the same events
 * as the game. The same APP_ID and APP_KEY go to init, to login and into the order. Login is meant
 * to follow init, since login before init only shows a toast.
 */
package com.solrinor.miyu2.xqhy.lhh;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.TextView;

import com.sdk.common.ApiListenerInfo;
import com.sdk.common.ExitListener;
import com.sdk.common.InitListener;
import com.sdk.common.MSDK;
import com.sdk.model.LoginMessageinfo;
import com.sdk.model.PaymentInfo;

/**
 * 类名称：MainActivity
 * 类描述：演示游戏：初始化、登录、充值、退出四个按钮，info 显示每次的回调
 */
public class MainActivity extends Activity {
	/**
	 * These credentials are used by init, by login and by order() for every request.
	 */
	static final int APP_ID = 1001;
	static final String APP_KEY = "demo_app_key";
	private TextView info;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		info = findViewById(R.id.info);
		// Each lambda captures this activity, so MSDK always gets the current activity as its
		// context.
		findViewById(R.id.initbt).setOnClickListener(v -> MSDK.initInterface(this, APP_ID, APP_KEY,
				new InitListener() {
					@Override
					public void Success(String result) {
						info.setText("init: " + result);
					}

					@Override
					public void fail(String result) {
						info.setText("init: " + result);
					}
				}));
		// Only onSuccess is overridden; onFail falls back to ApiListenerInfo's log line.
		findViewById(R.id.loginbt).setOnClickListener(v -> MSDK.login(this, APP_ID, APP_KEY,
				new ApiListenerInfo() {
					@Override
					public void onSuccess(Object obj) {
						// The cast holds because login outcomes arrive as LoginMessageinfo, as the
						// tests also read them.
						LoginMessageinfo login = (LoginMessageinfo) obj;
						info.setText("login: " + login.getResult() + ", uid " + login.getUid());
					}
				}));
		findViewById(R.id.paybt).setOnClickListener(v -> MSDK.payment(this, order(),
				new ApiListenerInfo() {
					@Override
					public void onSuccess(Object obj) {
						// Payment results are plain objects, such as "close" when the payment page
						// is left with back.
						info.setText("pay: " + obj);
					}

					@Override
					public void onFail(Object obj) {
						info.setText("pay: " + obj);
					}
				}));
		findViewById(R.id.exitbt).setOnClickListener(v -> MSDK.exit(this, new ExitListener() {
			@Override
			public void ExitSuccess(String result) {
				info.setText("exit: " + result);
			}

			@Override
			public void fail(String result) {
				info.setText("exit: " + result);
			}
		}));
	}

	/**
	 * Builds a new order on each click with the fixed bill number "demo0001"; payself and uid are
	 * never set and travel through the Parcel as null.
	 */
	private static PaymentInfo order() {
		PaymentInfo payinfo = new PaymentInfo();
		payinfo.setAppid(APP_ID);
		payinfo.setAppKey(APP_KEY);
		payinfo.setBillno("demo0001");
		payinfo.setAmount("6");
		payinfo.setProductId("coin60");
		payinfo.setProductName("60 coins");
		payinfo.setExtrainfo("demo");
		payinfo.setServerid("1");
		payinfo.setServername("server 1");
		payinfo.setRoleid("10001");
		payinfo.setRolename("hero");
		payinfo.setRolelevel("1");
		payinfo.setGamename("demo");
		payinfo.setIstest("0");
		return payinfo;
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Each forward runs after the framework's own handling of the event, since super is called
		// first.
		MSDK.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MSDK.onPause(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		MSDK.onRestart(this);
	}

	@Override
	protected void onStop() {
		super.onStop();
		// MSDK's stop method is spelled onstop in lower case.
		MSDK.onstop(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		MSDK.onDestroy(this);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		MSDK.onActivityResult(this, requestCode, resultCode, data);
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Unlike the other forwards, only the intent is passed, without the activity.
		MSDK.onNewIntent(intent);
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		MSDK.onConfigurationChanged(this, newConfig);
	}
}
