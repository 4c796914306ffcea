/*
 * Runs the game on the engine's activity and registers the account-switch listener on create. It
 * passes the request code of every permission answer and every returning activity to
 * JunhaiAgentPermission, which resumes only the agent waiting on its code.
 */
package com.pelvero;

import android.content.Intent;
import android.os.Bundle;

import com.pelvero.gypermission.JunhaiAgentPermission;
import com.pelvero.usersystem.SwitchLoginListener;
import com.quicksdk.QuickSDK;

import org.cocos2dx.lib.Cocos2dxActivity;

/**
 * The game activity: runs the engine and takes the answers to the permission requests.
 */
public class GYActivity extends Cocos2dxActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		QuickSDK.getInstance().setSwitchAccountNotifier(SwitchLoginListener.getInstance());
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// The grant results are not passed on; the waiting agent reads each permission's state
		// again itself.
		JunhaiAgentPermission.onResult(requestCode);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// The settings page is started for a result with the same request code, so its return is
		// checked like a permission answer.
		JunhaiAgentPermission.onResult(requestCode);
	}
}
