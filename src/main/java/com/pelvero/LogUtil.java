/*
 * Writes debug messages to the Android log under one fixed tag.
 */
package com.pelvero;

import android.util.Log;

public class LogUtil {

	private static final String TAG = "GYGame";

	public static void LOGD(String msg) {
		Log.d(TAG, msg);
	}
}
