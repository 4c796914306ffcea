package com.pelvero.gypermission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import com.pelvero.gypermission.gyapi.Action;
import com.pelvero.gypermission.gyapi.DeniedExecutor;
import com.pelvero.gypermission.gyapi.RationalExecutor;
import com.pelvero.gypermission.gyapi.SettingPageExecutor;
import com.pelvero.gypermission.gyentity.PermissionParam;
import com.pelvero.gypermission.gywidget.DeniedDialogImpl;
import com.pelvero.gypermission.gywidget.NecessaryPermissionDialog;
import com.pelvero.gypermission.gywidget.RationaleDialogImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks the permissions of a list that the activity lacks, shows the rationale, denied and
 * necessary-permission dialogs, and hands the caller's Action the granted and the denied ones.
 */
public class JunhaiAgentPermission implements RationalExecutor {

	/** Request code of the permission request and of the app's settings page. */
	public static final int REQUEST_CODE = 0x4A48;

	/** The agent that waits for a permission answer or for the settings page to return. */
	private static JunhaiAgentPermission waiting;

	private List<PermissionParam> permissionList;
	private Action action;
	private Activity activity;

	/**
	 * Empties the list and drops the Action, so setRequestCallback must come before start, since
	 * every path ends in answer calling it.
	 */
	public void build() {
		permissionList = new ArrayList<PermissionParam>();
		action = null;
	}

	public void setPermissionList(List<PermissionParam> permissionList) {
		this.permissionList = permissionList;
	}

	public void setRequestCallback(Action action) {
		this.action = action;
	}

	/**
	 * The context must be an Activity. With nothing lacking, the Action is called at once, with no
	 * request and no dialog.
	 */
	public void start(Context context) {
		activity = (Activity) context;
		List<PermissionParam> missing = lacking(permissionList);
		if (missing.isEmpty()) {
			answer();
			return;
		}
		// One permission that wants a rationale is enough to show it for the whole lacking list.
		for (PermissionParam param : missing) {
			if (activity.shouldShowRequestPermissionRationale(param.getPermission())) {
				new RationaleDialogImpl().showRationale(context, missing, this);
				return;
			}
		}
		request(missing);
	}

	@Override
	public void execute(Context context) {
		// Lacking is counted again here, so what was granted while the rationale showed is not
		// asked.
		request(lacking(permissionList));
	}

	@Override
	public void cancel(Context context) {
		// Going on without the rationale still asks for the necessary ones; the rest reach the
		// Action as denied.
		List<PermissionParam> necessary = necessary(lacking(permissionList));
		if (necessary.isEmpty()) {
			answer();
		} else {
			request(necessary);
		}
	}

	/**
	 * Called by the game activity with the request code of a permission answer or of a returning
	 * activity: the agent that asked checks its list again.
	 */
	public static void onResult(int requestCode) {
		// Answers with another request code, or with no agent waiting, are ignored.
		if (requestCode == REQUEST_CODE && waiting != null) {
			JunhaiAgentPermission agent = waiting;
			// Cleared before check, which may set it again by asking or by opening the settings
			// page.
			waiting = null;
			agent.check();
		}
	}

	private void request(List<PermissionParam> list) {
		String[] permissions = new String[list.size()];
		for (int i = 0; i < permissions.length; i++) {
			permissions[i] = list.get(i).getPermission();
		}
		// Only one agent waits at a time: a newer request replaces this one, and the replaced
		// agent's Action is never called.
		waiting = this;
		activity.requestPermissions(permissions, REQUEST_CODE);
	}

	private void check() {
		// Final so the dialog callbacks below work on this snapshot; necessary is picked from it,
		// not counted again.
		final List<PermissionParam> denied = lacking(permissionList);
		if (denied.isEmpty()) {
			answer();
			return;
		}
		DeniedDialogImpl.getInstance().showDialog(activity, denied, new DeniedExecutor() {
			@Override
			public void resume() {
				openSettingPage();
			}

			@Override
			public void cancel() {
				List<PermissionParam> necessary = necessary(denied);
				if (necessary.isEmpty()) {
					answer();
					return;
				}
				NecessaryPermissionDialog.getInstance().showDialog(activity, necessary, new SettingPageExecutor() {
					@Override
					public void resume() {
						openSettingPage();
					}

					@Override
					public void cancel() {
						// The caller gets its denied list before the activity finishes.
						answer();
						// The game cannot run without its necessary permissions.
						activity.finish();
					}
				});
			}
		});
	}

	private void openSettingPage() {
		Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
				Uri.fromParts("package", activity.getPackageName(), null));
		waiting = this;
		// The settings page's result is not read; onResult only counts the permissions again.
		activity.startActivityForResult(intent, REQUEST_CODE);
	}

	/** Hands the caller the granted and the denied permissions of the list, as they stand now. */
	private void answer() {
		List<PermissionParam> denied = lacking(permissionList);
		// Keeps the order of permissionList, and removeAll matches the same objects lacking
		// returned. Example: A, B, C with B lacking gives granted A, C and denied B.
		List<PermissionParam> granted = new ArrayList<PermissionParam>(permissionList);
		granted.removeAll(denied);
		action.onAction(granted, denied);
	}

	private List<PermissionParam> lacking(List<PermissionParam> list) {
		List<PermissionParam> result = new ArrayList<PermissionParam>();
		for (PermissionParam param : list) {
			// The order of the given list is kept.
			if (activity.checkSelfPermission(param.getPermission()) != PackageManager.PERMISSION_GRANTED) {
				result.add(param);
			}
		}
		return result;
	}

	private static List<PermissionParam> necessary(List<PermissionParam> list) {
		List<PermissionParam> result = new ArrayList<PermissionParam>();
		for (PermissionParam param : list) {
			if (param.isNecessary()) {
				result.add(param);
			}
		}
		return result;
	}
}
