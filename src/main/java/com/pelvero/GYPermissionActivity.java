/*
 * Builds lists of runtime permission requests and hands them to one shared JunhaiAgentPermission,
 * which runs the request and reports back through the caller's Action. Every static entry point
 * reaches that agent through getInstance and getAgent, so each request reuses the same agent and
 * sets its list and callback again before calling start. getNecessaryPermissions marks its three
 * phone and storage permissions as necessary, while openCamera and openAudio each ask for one
 * permission that is not marked necessary.
 */
package com.pelvero;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.flamingo.utils.LanguageHelper;
import com.pelvero.gypermission.JunhaiAgentPermission;
import com.pelvero.gypermission.gyapi.Action;
import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.ArrayList;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

public class GYPermissionActivity extends Activity {

	/**
	 * Created in onCreate, or lazily by getAgent when this object came from getInstance without
	 * the activity lifecycle running.
	 */
	private JunhaiAgentPermission jhAgent = null;
	private static GYPermissionActivity instance;
	private static final  String GYACTIVITY_CLASS_NAME = "com.pelvero.GYActivity";

	/**
	 * Returns the activity last set in onCreate; if there is none yet it constructs a plain
	 * object, whose jhAgent stays null until getAgent fills it.
	 */
	public static GYPermissionActivity getInstance() {
		if (instance == null) {
			instance = new GYPermissionActivity();
		}
		return instance;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		jhAgent = new JunhaiAgentPermission();
		jhAgent.build();
	}

	private JunhaiAgentPermission getAgent() {
		if (jhAgent == null) {
			jhAgent = new JunhaiAgentPermission();
			jhAgent.build();
		}
		return jhAgent;
	}

	/**
	 * 获取必要权限
	 */
	public static void getNecessaryPermissions(Action mAction, final Context mContext) {
		// Index i of this array pairs with index i of tipsArr, so both must keep the same length
		// and order.
		String[] permissionStrArr = {Manifest.permission.READ_PHONE_STATE,Manifest.permission.READ_EXTERNAL_STORAGE,Manifest.permission.WRITE_EXTERNAL_STORAGE};
		String[] tipsArr = {LanguageHelper.getString("gypermission_phone_state"),LanguageHelper.getString("gypermission_read_memory"),LanguageHelper.getString("gypermission_write_memory")};

		GYPermissionActivity gyPermissionActivity = GYPermissionActivity.getInstance();
		List<PermissionParam> list = new ArrayList<PermissionParam>();
		for (int i = 0; i < permissionStrArr.length; i++) {
			PermissionParam permission = new PermissionParam();
			permission.setPermission(permissionStrArr[i]);
			permission.setDeniedText(tipsArr[i]);
			permission.setNecessary(true);//标记为必要权限
			// The same localized tip serves as denied text and as necessary text, so either dialog
			// shows the same line for a permission.
			permission.setNecessaryText(tipsArr[i]);
			list.add(permission);
		}

		JunhaiAgentPermission agent = gyPermissionActivity.getAgent();
		agent.setPermissionList(list);
		agent.setRequestCallback(mAction);
		agent.start(mContext);
	}


	/**
	 * 打开相机
	 */
	public static void openCamera(Action mAction) {
		String[] permissionStrArr = {Manifest.permission.CAMERA };
		String[] tipsArr  = {LanguageHelper.getString("gypermission_camera")};

		GYPermissionActivity gyPermissionActivity = GYPermissionActivity.getInstance();
		List<PermissionParam> list = new ArrayList<PermissionParam>();
		for (int i = 0; i < permissionStrArr.length; i++) {
			PermissionParam permission = new PermissionParam();
			permission.setPermission(permissionStrArr[i]);
			permission.setDeniedText(tipsArr[i]);
			list.add(permission);
		}

		JunhaiAgentPermission agent = gyPermissionActivity.getAgent();
		// Unlike getNecessaryPermissions, this path calls build on the agent again before setting
		// the list, and it starts on the Cocos2d-x activity instead of a passed context.
		agent.build();
		agent.setPermissionList(list);
		agent.setRequestCallback(mAction);
		agent.start(Cocos2dxHelper.getActivity());
	}

	/**
	 * 打开麦克风
	 */
	public static  void openAudio(Action mAction) {
		String[] permissionStrArr = {Manifest.permission.RECORD_AUDIO };
		String[] tipsArr  = {LanguageHelper.getString("gypermission_audio_record")};

		GYPermissionActivity gyPermissionActivity = GYPermissionActivity.getInstance();
		List<PermissionParam> list = new ArrayList<PermissionParam>();
		for (int i = 0; i < permissionStrArr.length; i++) {
			PermissionParam permission = new PermissionParam();
			permission.setPermission(permissionStrArr[i]);
			permission.setDeniedText(tipsArr[i]);
			list.add(permission);
		}

		JunhaiAgentPermission agent = gyPermissionActivity.getAgent();
		agent.build();
		agent.setPermissionList(list);
		agent.setRequestCallback(mAction);
		agent.start(Cocos2dxHelper.getActivity());
	}
}
