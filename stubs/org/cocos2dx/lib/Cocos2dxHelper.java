package org.cocos2dx.lib;

import android.app.Activity;

/**
 * Stand-in for the Cocos2d-x engine's helper (the engine is not rebuilt): there is no GL thread,
 * so runOnGLThread runs on the game activity's UI thread.
 */
public class Cocos2dxHelper {

	private static Activity sActivity;

	public static void init(Activity activity) {
		sActivity = activity;
	}

	public static Activity getActivity() {
		return sActivity;
	}

	public static void runOnGLThread(Runnable runnable) {
		sActivity.runOnUiThread(runnable);
	}
}
