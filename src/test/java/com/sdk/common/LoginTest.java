/*
 * Robolectric tests of MSDK's init and login against SdkTestBase's server, plus the logout
 * listener, role data, lifecycle forwarding and the third-party callback. SFOnlineHelper.calls
 * records the calls it receives in order, and the tests compare against that list. Answers are
 * read by index: init at 0 and login at 1.
 */
package com.sdk.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.meldaro.sdk.Msdkinfo;
import com.sdk.config.AppConfig;
import com.sdk.model.LoginMessageinfo;
import com.snowfish.cn.ganga.helper.SFOnlineHelper;
import com.snowfish.cn.ganga.helper.SplashActivity;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/**
 * Init, login, the user listener and logout, role data, the lifecycle and the third-party
 * callback.
 */
public class LoginTest extends SdkTestBase {

	@Test
	public void initKeepsTheServersSessionAndFailsForAWrongKey() throws Exception {
		startServer(APP_ID, APP_KEY, "1");
		MSDK.initInterface(activity, APP_ID, APP_KEY, initListener);
		waitFor(() -> answers.size() == 1);
		assertEquals("init:success", answers.get(0));
		// Both values are filled from the init reply, which the test checks by their length.
		assertEquals(36, AppConfig.Sessid.length());
		assertEquals(36, AppConfig.Token.length());
		// qq reaches AppConfig.initMap from the init reply.
		assertEquals("8007", AppConfig.initMap.get("qq"));
		assertTrue(SFOnlineHelper.calls.contains("onCreate"));

		// A wrong key makes the server refuse, so the second init reports fail at index 1.
		MSDK.initInterface(activity, APP_ID, "wrong", initListener);
		waitFor(() -> answers.size() == 2);
		assertEquals("init:fail", answers.get(1));
	}

	@Test
	public void loginGivesEachChannelUserItsOwnUid() throws Exception {
		startServer(APP_ID, APP_KEY, "1");
		initAndLogin("alice");
		LoginMessageinfo alice = (LoginMessageinfo) answers.get(1);
		assertEquals("success", alice.getResult());
		// The login result and AppConfig must hold the same uid, gametoken and sessid.
		assertEquals(AppConfig.uid, alice.getUid());
		assertEquals(AppConfig.gametoken, alice.getGametoken());
		assertEquals(AppConfig.Sessid, alice.getSessid());
		assertTrue(AppConfig.ORDERURL.endsWith("/order"));

		// Clearing answers lets each later initAndLogin find its login result at index 1 again.
		answers.clear();
		initAndLogin("bob");
		// A different channel user gets a different uid.
		assertNotEquals(alice.getUid(), ((LoginMessageinfo) answers.get(1)).getUid());

		answers.clear();
		// Logging in with a null user gives a result of "fail".
		initAndLogin(null);
		assertEquals("fail", ((LoginMessageinfo) answers.get(1)).getResult());
	}

	@Test
	public void loginBeforeInitOnlyShowsAToast() {
		// Before init no request is made: only the toast appears, and Msdkinfo.mysdk stays null.
		MSDK.login(activity, APP_ID, APP_KEY, listener);
		assertEquals("请初始化，再进行登录", ShadowToast.getTextOfLatestToast());
		assertNull(Msdkinfo.mysdk);
	}

	@Test
	public void userListenerHearsLogoutFromTheChannelAndTheGame() throws Exception {
		startServer(APP_ID, APP_KEY, "1");
		initAndLogin("alice");
		MSDK.setUserListener(activity, new UserApiListenerInfo() {
			@Override
			public void onLogout(Object obj) {
				answers.add(obj);
			}
		});
		// Setting the user listener starts SplashActivity, which is checked here.
		assertEquals(SplashActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		// Logout from the channel and from the game each reach the listener with the same message,
		// at indices 2 and 3.
		SFOnlineHelper.logout(activity, null);
		MSDK.setlogout();
		assertEquals(Arrays.asList("注销成功", "注销成功"), answers.subList(2, 4));
	}

	@Test
	public void roleDataReachesTheChannelUnderEachEvent() {
		// Each pair holds the event name the game passes and the name the channel receives, for
		// example createRole and createrole.
		String[][] events = { { "enterServer", "enterServer" }, { "createRole", "createrole" },
				{ "levelUp", "levelup" } };
		for (String[] event : events) {
			MSDK.setExtData(activity, event[0], "r1", "hero", "3", "s1", "zone", "0", "", "", "t0", "t1");
			// role is the JSON text of Msdkinfo.roleInfo after the latest setExtData.
			String role = Msdkinfo.roleInfo.toString();
			assertTrue(role.contains("\"roleName\":\"hero\""));
			assertTrue(SFOnlineHelper.calls.contains("setData " + event[1] + " " + role));
		}
		// The last recorded call is setRoleData with the first five values passed to setExtData.
		assertEquals("setRoleData r1 hero 3 s1 zone",
				SFOnlineHelper.calls.get(SFOnlineHelper.calls.size() - 1));
	}

	@Test
	public void lifecycleAndThirdPartyCallbackAreForwarded() throws Exception {
		MSDK.onResume(activity);
		MSDK.onRestart(activity);
		MSDK.onPause(activity);
		MSDK.onstop(activity);
		MSDK.onDestroy(activity);
		// Calls are recorded in the order MSDK was called, with onstop recorded as "onStop".
		assertEquals(Arrays.asList("onResume", "onRestart", "onPause", "onStop", "onDestroy"),
				SFOnlineHelper.calls);

		MSDK.apiListenerInfo = listener;
		// waitFor polls until "B1" reaches answers through MSDK.apiListenerInfo.
		Msdkinfo.callBack("B1");
		waitFor(() -> answers.contains("B1"));
	}
}
