/*
 * Builds the alert shown when necessary permissions are missing: a localized header, a separator,
 * and one line of necessary text for each entry, with one button that leads to settings and one
 * that gives up. The choice goes to a SettingPageExecutor: resume for the settings button and
 * cancel for the other. It has the same layout as DeniedDialogImpl but reads getNecessaryText and
 * a separate header key, and it is also kept as one shared instance.
 */
package com.pelvero.gypermission.gywidget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flamingo.utils.LanguageHelper;
import com.pelvero.gypermission.gyapi.SettingPageDialog;
import com.pelvero.gypermission.gyapi.SettingPageExecutor;
import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.Iterator;
import java.util.List;

/**
 * @描述 GYPermission当缺失必须权限时,对话框。
 */

public class NecessaryPermissionDialog implements SettingPageDialog {

    private static NecessaryPermissionDialog instance;

    private NecessaryPermissionDialog() {
    }

    /**
     * Creates the single instance on the first call; later calls return the same object.
     */
    public static synchronized NecessaryPermissionDialog getInstance() {
        if (instance == null) {
            synchronized (NecessaryPermissionDialog.class) {
                instance = new NecessaryPermissionDialog();
            }
        }
        return instance;
    }
    //necessary="必须"；
    @Override
    public void showDialog(Context context, List<PermissionParam> necessaryList, final SettingPageExecutor executor) {
        StringBuilder sb = new StringBuilder();
        sb.append(LanguageHelper.getString("gypermission_deny_content_necessary"));
        sb.append("\n");
        sb.append("--------------------");
        sb.append("\n");

        Iterator<PermissionParam> necessaryIter = necessaryList.iterator();

        while (necessaryIter.hasNext()) {
            PermissionParam next = necessaryIter.next();
            // Reads the necessary text, not the denied text; in the list built by
            // getNecessaryPermissions the two are the same localized tip.
            sb.append(next.getNecessaryText());
            sb.append("\n");
        }

        String message = sb.toString();
        String title = LanguageHelper.getString("gypermission_deny_title");
        String text = LanguageHelper.getString("gypermission_goset");
        String text_cancel = LanguageHelper.getString("gypermission_cancel");

        // Because Back and outside taps cannot dismiss it, the user must choose a button before
        // the executor hears anything.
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
