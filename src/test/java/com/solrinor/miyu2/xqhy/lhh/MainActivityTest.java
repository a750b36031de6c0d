package com.solrinor.miyu2.xqhy.lhh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.sdk.common.SdkTestBase;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SFOnlineUser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The demo app and its run: launches the app as the launcher would, with the stand-in server and
 * channel, presses init, login, pay and exit, and prints what info shows after each press.
 */
public class MainActivityTest extends SdkTestBase {

	private String press(Activity main, int buttonId, String answerStart) throws Exception {
		TextView info = main.findViewById(R.id.info);
		info.setText("");
		main.findViewById(buttonId).performClick();
		if (buttonId == R.id.exitbt) {
			ShadowDialog.getLatestDialog().findViewById(116).performClick();
		}
		waitFor(() -> info.getText().toString().startsWith(answerStart));
		System.out.println(info.getText());
		return info.getText().toString();
	}

	@Test
	public void demoButtonsShowEachAnswer() throws Exception {
		startServer(MainActivity.APP_ID, MainActivity.APP_KEY, "0");
		SFOnlineHelper.user = new SFOnlineUser("player1", "demo", "token1", "demo");
		Intent launch = activity.getPackageManager().getLaunchIntentForPackage(activity.getPackageName());
		Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
		assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
		assertTrue(SFOnlineHelper.calls.contains("onResume"));

		assertEquals("init: success", press(main, R.id.initbt, "init"));
		assertTrue(press(main, R.id.loginbt, "login").matches("login: success, uid \\d+"));
		assertEquals("pay: unpaid", press(main, R.id.paybt, "pay"));
		assertEquals("exit: exit", press(main, R.id.exitbt, "exit"));
	}
}
