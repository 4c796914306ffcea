/*
 * When the QuickSDK splash ends, opens GYActivity and finishes itself so Back does not return to
 * it; the background is white.
 */
package com.pelvero;

import android.content.Intent;
import android.graphics.Color;

import com.quicksdk.QuickSdkSplashActivity;

public class SplashActivity extends QuickSdkSplashActivity {

	@Override
	public void onSplashStop() {
		// 界面切换
		Intent i = new Intent(this, GYActivity.class);
		startActivity(i);
		finish();
	}

	@Override
	public int getBackgroundColor() {
		return Color.WHITE;
	}

}
