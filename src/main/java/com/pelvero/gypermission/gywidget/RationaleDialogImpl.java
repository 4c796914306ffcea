/*
 * Shows a rationale alert built from each requested permission's denied text, one per line with no
 * header, and passes the user's choice to a RationalExecutor along with the caller's context.
 * Unlike the other dialogs it is not a singleton, and it does not show the dialog itself: it hands
 * the built AlertDialog.Builder to UtilsHelper as a show-dialog event.
 */
package com.pelvero.gypermission.gywidget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import com.flamingo.utils.LanguageHelper;
import com.flamingo.utils.UtilsHelper;
import com.pelvero.gypermission.gyapi.RationalExecutor;
import com.pelvero.gypermission.gyapi.Rationale;
import com.pelvero.gypermission.gyentity.PermissionParam;

import java.util.Iterator;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxHelper;

/**
 * @描述 GYPermission默认的对话框。
 */

public final class RationaleDialogImpl implements Rationale {

    @Override
    public void showRationale(final Context context, List<PermissionParam> permissionList, final RationalExecutor executor) {

        StringBuilder sb = new StringBuilder();
        Iterator<PermissionParam> permissionsIter = permissionList.iterator();

        while (permissionsIter.hasNext()) {
            PermissionParam next = permissionsIter.next();
            sb.append(next.getDeniedText());
            sb.append("\n");
        }

        String message = sb.toString();
        String title = LanguageHelper.getString("gypermission_deny_title");
        String text = LanguageHelper.getString("gypermission_goset");
        String text_cancel = LanguageHelper.getString("gypermission_cancel");

        // The dialog is attached to the current Cocos2d-x activity, not to the context argument;
        // that context is only passed on to execute or cancel.
        AlertDialog.Builder  builder = new AlertDialog.Builder(Cocos2dxHelper.getActivity(), AlertDialog.THEME_DEVICE_DEFAULT_LIGHT)
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(text, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The settings button dismisses the dialog first, then runs the executor
                        // with the same context the caller supplied.
                        executor.execute(context);
                    }
                })
                .setNegativeButton(text_cancel, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        executor.cancel(context);
                    }
                });

        //通过Handler消息交给主线程显示弹窗
        UtilsHelper.sendHandlerEvent(UtilsHelper.EVENT_SHOW_DIALOG,builder);
    }
}
