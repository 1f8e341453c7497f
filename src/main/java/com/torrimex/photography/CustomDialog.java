/*
 * Shows a titleless spinner dialog on a transparent window. The dialog is held in one static
 * field, so any screen can close it from a network callback without keeping a reference.
 */
package com.torrimex.photography;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One progress dialog shared by all screens. Showing a new one first closes any that is still up.
 */
public class CustomDialog {

    private static Dialog dialog;

    public static void showDialog(Context context, boolean cancelable) {
        // Closing first keeps at most one spinner on screen when requests overlap.
        closeDialog();
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(new ProgressBar(context));
        dialog.setCancelable(cancelable);
        dialog.show();
    }

    public static void closeDialog() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
