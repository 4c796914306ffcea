package com.flamingo.utils;

import android.app.AlertDialog;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Hands work to the main thread through a Handler on the main looper.
 */
public class UtilsHelper {

	/** obj is an AlertDialog.Builder to show. */
	public static final int EVENT_SHOW_DIALOG = 1;

	/**
	 * Bound to the main looper, so a dialog handed over from any thread is shown on the UI thread.
	 */
	private static final Handler handler = new Handler(Looper.getMainLooper()) {
		@Override
		public void handleMessage(Message msg) {
			// Messages with any other code are dropped.
			if (msg.what == EVENT_SHOW_DIALOG) {
				((AlertDialog.Builder) msg.obj).show();
			}
		}
	};

	public static void sendHandlerEvent(int what, Object obj) {
		handler.sendMessage(handler.obtainMessage(what, obj));
	}
}
