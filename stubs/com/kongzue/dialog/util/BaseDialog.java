// Replacement for the DialogV3 dialog library (not served here), written from this library's calls: plain Android dialogs.
package com.kongzue.dialog.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

// What the dialogs share: the Android dialog that they show, its colours, and closing it.
public abstract class BaseDialog {
    protected final Dialog dialog;

    protected BaseDialog(Context context) {
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    // LIGHT: light background, dark text; DARK: the reverse.
    protected static void paint(DialogSettings.THEME theme, View box, TextView... texts) {
        boolean light = theme == DialogSettings.THEME.LIGHT;
        box.setBackgroundColor(light ? 0xFFFFFFFF : 0xF0333333);
        for (TextView text : texts) {
            text.setTextColor(light ? 0xFF222222 : 0xFFFFFFFF);
        }
    }

    public void doDismiss() {
        dialog.dismiss();
    }
}
