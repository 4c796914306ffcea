package com.pelvero.gypermission.gyapi;

import android.content.Context;

import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.List;

/**
 * Tells the user which permissions were denied.
 */
public interface DeniedDialog {

	/**
	 * The agent waits for one of the executor's calls; with neither, the Action is never called.
	 */
	void showDialog(Context context, List<PermissionParam> deniedList, DeniedExecutor executor);
}
