// Replacement for the DialogV3 dialog library (not served here), written from this library's calls: plain Android dialogs.
package com.kongzue.dialog.v3;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

// Replaces the wait box with a success or error mark and closes itself after a short while.
public class TipDialog extends WaitDialog {
    public enum TYPE { SUCCESS, ERROR }

    private TipDialog(AppCompatActivity activity, View mark, String message) {
        super(activity, mark, message);
    }

    public static TipDialog show(AppCompatActivity activity, String message, TYPE type) {
        View mark = new View(activity);
        mark.setBackgroundColor(type == TYPE.SUCCESS ? 0xFF43A047 : 0xFFE53935);
        TipDialog tipDialog = new TipDialog(activity, mark, message);
        new Handler(Looper.getMainLooper()).postDelayed(tipDialog::doDismiss, 1500);
        return tipDialog;
    }
}
