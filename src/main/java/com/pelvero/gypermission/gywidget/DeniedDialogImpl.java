/*
 * Shows a non-cancelable alert listing the localized denied text of each refused permission, then
 * passes the user's choice back to the DeniedExecutor: the go-to-settings button calls resume and
 * the cancel button calls cancel. One shared instance serves all callers.
 */
package com.pelvero.gypermission.gywidget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flamingo.utils.LanguageHelper;
import com.pelvero.gypermission.gyapi.DeniedDialog;
import com.pelvero.gypermission.gyapi.DeniedExecutor;
import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.Iterator;
import java.util.List;

/**
 * @描述 GYPermission权限被拒绝时的对话框。
 */

public class DeniedDialogImpl implements DeniedDialog {

	private static  DeniedDialogImpl instance;

	private DeniedDialogImpl() {
	}

	/**
	 * Creates the single instance on the first call; because the method is synchronized, two
	 * threads cannot both create one.
	 */
	public static synchronized DeniedDialogImpl getInstance() {
		if (instance == null) {
			synchronized (DeniedDialogImpl.class) {
				instance = new DeniedDialogImpl();
			}
		}
		return instance;
	}

	@Override
	public void showDialog(Context context, List<PermissionParam> deniedList, final DeniedExecutor executor) {
		StringBuilder sb = new StringBuilder();
		sb.append(LanguageHelper.getString("gypermission_deny_content"));
		sb.append("\n");
		sb.append("--------------------");
		sb.append("\n");

		// Each denied permission adds one line under the header and separator; an empty list
		// leaves only those two lines.
		Iterator<PermissionParam> deniedIter = deniedList.iterator();

		while (deniedIter.hasNext()) {
			PermissionParam next = deniedIter.next();
			sb.append(next.getDeniedText());
			sb.append("\n");
		}

		String message = sb.toString();
		String title = LanguageHelper.getString("gypermission_deny_title");
		String text = LanguageHelper.getString("gypermission_goset");
		String text_cancel = LanguageHelper.getString("gypermission_cancel");

		// setCancelable(false) blocks Back and outside taps, so the dialog only closes through its
		// two buttons, and each button reports to the executor.
		new AlertDialog.Builder(context, android.R.style.Theme_DeviceDefault_Light_Dialog_Alert).setCancelable(false)
				.setTitle(title).setMessage(message).setPositiveButton(text, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				executor.resume();
			}
		}).setNegativeButton(text_cancel, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				executor.cancel();
			}
		}).show();
	}
}
