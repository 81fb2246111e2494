// Replacement for the DialogV3 dialog library (not served here), written from this library's calls: plain Android dialogs.
package com.kongzue.dialog.v3;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;

// A box with a mark and a message; a new box replaces the one shown on the same activity.
public class WaitDialog extends BaseDialog {
    private static WaitDialog shown;
    private final Activity activity;

    protected WaitDialog(Activity activity, View mark, String message) {
        super(activity);
        this.activity = activity;
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        int size = (int) (48 * activity.getResources().getDisplayMetrics().density);
        box.addView(mark, new LinearLayout.LayoutParams(size, size));
        TextView text = new TextView(activity);
        text.setText(message);
        box.addView(text);
        paint(DialogSettings.tipTheme, box, text);
        dialog.setContentView(box);
        if (shown != null && shown.activity == activity) {
            shown.doDismiss();
        }
        shown = this;
        dialog.show();
    }

    public static WaitDialog show(AppCompatActivity activity, String message) {
        return new WaitDialog(activity, new ProgressBar(activity), message);
    }
}
