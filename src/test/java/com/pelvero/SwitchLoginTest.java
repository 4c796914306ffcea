/*
 * Reports account switches to the notifier that GYActivity registers and reads back what reached
 * the game's scripts, as the Lua bridge recorded it. A switch to a user sends a logout with empty
 * data, then a login carrying that user's uid and token. A switch with no user sends nothing.
 */
package com.pelvero;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** A switch reported to the notifier that GYActivity registered reaches the game's scripts. */
@RunWith(RobolectricTestRunner.class)
public class SwitchLoginTest {

	private final List<String[]> calls = Cocos2dxLuaJavaBridge.getCalls();

	@Before
	public void startGame() {
		Robolectric.buildActivity(GYActivity.class).setup();
		// The channel type set here appears as channelID "7" in the login data.
		Extend.getInstance().setChannelType(7);
		// The call list is static and shared by every test, so it is cleared after setup and each
		// test sees only its own calls.
		calls.clear();
	}

	private static void switchTo(String uid, String token) {
		UserInfo user = null;
		if (uid != null) {
			user = new UserInfo();
			user.setUID(uid);
			user.setToken(token);
		}
		QuickSDK.getInstance().getSwitchAccountNotifier().onSuccess(user);
	}

	private String sent(int i, String action) throws Exception {
		// Each recorded call is {function name, value}; the value is the JSON with action and
		// data.
		JSONObject call = new JSONObject(calls.get(i)[1]);
		assertEquals(action, call.getString("action"));
		return call.getString("data");
	}

	@Test
	public void switchSendsLogoutThenLoginOfThatUser() throws Exception {
		switchTo("u100", "tk-1");
		switchTo("u200", "tk-2");
		assertEquals(4, calls.size());
		assertEquals("", sent(0, "kActionLogout"));
		assertEquals("{\"us_type\":\"common\",\"tokenKey\":\"tk-1\",\"phpInterface\":\"quicksdk\","
				+ "\"phpReqParams\":{\"channelID\":\"7\",\"token\":\"tk-1\",\"uid\":\"u100\"},"
				+ "\"phpRetKeyMap\":{\"token\":\"token\",\"username\":\"user_id\"}}", sent(1, "kActionLogin"));
		assertEquals("", sent(2, "kActionLogout"));
		assertTrue(sent(3, "kActionLogin").contains("\"token\":\"tk-2\",\"uid\":\"u200\""));
	}

	@Test
	public void switchWithoutUserSendsNothing() {
		switchTo(null, null);
		assertTrue(calls.isEmpty());
	}
}
