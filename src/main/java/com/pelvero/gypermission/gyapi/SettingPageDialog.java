package com.pelvero.gypermission.gyapi;

import android.content.Context;

import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

/**
 * Tells the user that necessary permissions are missing.
 */
public interface SettingPageDialog {

	/**
	 * From the agent, necessaryList holds only denied permissions marked necessary.
	 */
	void showDialog(Context context, List<PermissionParam> necessaryList, SettingPageExecutor executor);
}
