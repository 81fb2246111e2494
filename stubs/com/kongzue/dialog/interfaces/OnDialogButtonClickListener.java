// Replacement for the DialogV3 dialog library (not served here), written from this library's calls: plain Android dialogs.
package com.kongzue.dialog.interfaces;

import android.view.View;

import com.kongzue.dialog.util.BaseDialog;

public interface OnDialogButtonClickListener {
    // Returning true keeps the dialog open.
    boolean onClick(BaseDialog baseDialog, View v);
}
