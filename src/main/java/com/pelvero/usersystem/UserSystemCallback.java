/*
 * Packs a user-system action and its data into one JSON object {action, data} and hands it as a
 * string to the scripts' global callback function on the engine's GL thread. A lazily made single
 * instance serves callers.
 */
package com.pelvero.usersystem;

import org.cocos2dx.lib.Cocos2dxHelper;
import org.cocos2dx.lib.Cocos2dxLuaJavaBridge;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Hands user-system actions to the game's scripts, on the engine's GL thread.
 */
public class UserSystemCallback implements UserSystemConfig {

	private static UserSystemCallback _instance = null;

	public static UserSystemCallback getInstance() {
		if (_instance == null) {
			_instance = new UserSystemCallback();
		}
		return _instance;
	}

	public void nativeCallback(final USAction action, final String data) {
		Cocos2dxHelper.runOnGLThread(new Runnable() {
			@Override
			public void run() {
				JSONObject json = new JSONObject();
				try {
					// name() sends the enum constant's name, for example kActionLogin.
					json.put("action", action.name());
					json.put("data", data);
				} catch (JSONException e) {
					e.printStackTrace();
					// If the JSON cannot be built, the script function is not called at all.
					return;
				}
				Cocos2dxLuaJavaBridge.callLuaGlobalFunctionWithString(LUA_CALLBACK_FUNCTION, json.toString());
			}
		});
	}
}
