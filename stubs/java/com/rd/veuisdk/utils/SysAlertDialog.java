// Stand-in for the video-editing SDK's SysAlertDialog (one shared loading dialog).
package com.rd.veuisdk.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

public class SysAlertDialog {
    private static ProgressDialog sLoading;
    private static Context sContext;

    public static void showLoadingDialog(Context context, String message) {
        showLoadingDialog(context, message, false, null);
    }

    public static void showLoadingDialog(Context context, String message, boolean cancelable,
                                         DialogInterface.OnCancelListener cancelListener) {
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (sLoading != null && sContext != context) {
            cancelLoadingDialog();
        }
        if (sLoading == null) {
            sLoading = new ProgressDialog(context);
            sContext = context;
        }
        sLoading.setMessage(message);
        sLoading.setCancelable(cancelable);
        sLoading.setOnCancelListener(cancelListener);
        if (!sLoading.isShowing()) {
            sLoading.show();
        }
    }

    public static void cancelLoadingDialog() {
        if (sLoading != null) {
            try {
                sLoading.dismiss();
            } catch (RuntimeException ignored) {
                // window already gone
            }
            sLoading = null;
            sContext = null;
        }
    }
}
