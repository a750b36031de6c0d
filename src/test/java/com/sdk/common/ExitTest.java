/*
 * Robolectric tests of the exit dialog, the splash overlay, the stored account list and the cps
 * sign-in screen, built on SdkTestBase's local server, listeners and shared answers list. Tests
 * read outcomes by position in answers, so the order of callbacks matters: init fills index 0,
 * login index 1, and later events follow. Main-looper work is driven explicitly, with waitFor
 * polling for request results.
 */
package com.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Environment;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.meldaro.sdk.Msdkinfo;
import com.sdk.activity.MLoginActivity;
import com.sdk.model.LoginMessageinfo;
import com.sdk.utils.SharedPreferencesUtils;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The exit dialog, the splash, the saved accounts and the cps sign-in screen. */
public class ExitTest extends SdkTestBase {
	/**
	 * Both outcomes are recorded with the same "exit:" prefix, so only the text after it tells
	 * success from failure.
	 */
	private final ExitListener exitListener = new ExitListener() {
		@Override
		public void ExitSuccess(String result) {
			answers.add("exit:" + result);
		}

		@Override
		public void fail(String result) {
			answers.add("exit:" + result);
		}
	};

	/**
	 * Each call opens a new dialog through MSDK.exit and clicks a button by the id Exitdialog
	 * gives it.
	 */
	private Dialog exitAndClick(int viewId) {
		MSDK.exit(activity, exitListener);
		Dialog dialog = ShadowDialog.getLatestDialog();
		dialog.findViewById(viewId).performClick();
		return dialog;
	}

	@Test
	public void exitDialogConfirmsOrCancels() throws Exception {
		startServer(APP_ID, APP_KEY, "1");
		initAndLogin("alice");
		MSDK.setExtData(activity, "enterServer", "r1", "hero", "3", "s1", "zone", "0", "", "", "t0", "t1");
		// Confirm (116) closes the dialog and adds "exit:exit" at index 2, after init and login,
		// and the role set just before is sent on as gameexit.
		assertFalse(exitAndClick(116).isShowing());
		assertEquals("exit:exit", answers.get(2));
		assertTrue(SFOnlineHelper.calls.contains("setData gameexit " + Msdkinfo.roleInfo));
		// Cancel (115) also closes the dialog but reports "exit:fail", at index 3.
		assertFalse(exitAndClick(115).isShowing());
		assertEquals("exit:fail", answers.get(3));
	}

	@Test
	public void splashCoversTheWindowForTwoSeconds() {
		// The child count before flashScreen tells where the overlay will be added and lets the
		// test check later that it is gone.
		ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
		int children = decor.getChildCount();
		MSDK.flashScreen(activity);
		ViewGroup cover = (ViewGroup) decor.getChildAt(children);
		ImageView logo = (ImageView) cover.getChildAt(0);
		// The logo's background drawable has an intrinsic width of 64.
		assertEquals(64, logo.getBackground().getIntrinsicWidth());
		// Moving the main looper clock 2.1 seconds, just past two, lets the removal run, after
		// which the count is back to where it started.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
		assertEquals(children, decor.getChildCount());
	}

	@Test
	public void cpsSignInKeepsTheAccountAndSaveUserToSdWritesAll() throws Exception {
		startServer(APP_ID, APP_KEY, "1");
		MSDK.initInterface(activity, APP_ID, APP_KEY, initListener);
		waitFor(() -> answers.size() == 1);
		MSDK.apiListenerInfo = listener;
		// bob is stored first, so the later alice login has to go in front of him.
		new SharedPreferencesUtils(activity).saveContent("bob", "pb", "2");

		MLoginActivity login = Robolectric.setupActivity(MLoginActivity.class);
		ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
		// With both fields empty the click only shows a toast and sends nothing.
		form.getChildAt(2).performClick();
		assertEquals("请输入账号和密码", ShadowToast.getTextOfLatestToast());
		((EditText) form.getChildAt(0)).setText("alice");
		((EditText) form.getChildAt(1)).setText("pa");
		form.getChildAt(2).performClick();
		// Index 0 holds the init answer, so the login result is index 1.
		waitFor(() -> answers.size() == 2);
		String uid = ((LoginMessageinfo) answers.get(1)).getUid();
		assertEquals("success", ((LoginMessageinfo) answers.get(1)).getResult());

		MSDK.saveUserToSd(activity);
		File file = new File(Environment.getExternalStorageDirectory(), "msdk/user.txt");
		// The file lists alice, then bob, each as account:password:uid followed by '#', newest
		// first.
		assertEquals("alice:pa:" + uid + "#bob:pb:2#", new String(Files.readAllBytes(file.toPath()), "utf-8"));
	}
}
