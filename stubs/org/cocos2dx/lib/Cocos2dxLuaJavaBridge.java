package org.cocos2dx.lib;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Cocos2d-x Lua bridge (the engine and the game's scripts are not rebuilt): each
 * call to a global Lua function is logged and kept, in order, as {name, value}.
 */
public class Cocos2dxLuaJavaBridge {

	private static final List<String[]> calls = new ArrayList<String[]>();

	public static void callLuaGlobalFunctionWithString(String luaFunctionName, String value) {
		Log.d("Cocos2dxLuaJavaBridge", luaFunctionName + "(" + value + ")");
		calls.add(new String[] {luaFunctionName, value});
	}

	public static List<String[]> getCalls() {
		return calls;
	}
}
