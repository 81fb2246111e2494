// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.qq.e.comm.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

// The placeholder that every ad shows: a solid block with the word 广告 and a 关闭 button.
public class PlaceholderAd extends LinearLayout {
    // What a tap on 关闭 reports; null once the ad is destroyed.
    protected Runnable onClose;

    public PlaceholderAd(Context context) {
        super(context);
        setBackgroundColor(0xFFFFE082);
        TextView word = new TextView(context);
        word.setText("广告");
        word.setTextColor(Color.BLACK);
        word.setTextSize(24);
        addView(word, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        Button close = new Button(context);
        close.setText("关闭");
        close.setOnClickListener(v -> {
            if (onClose != null) {
                onClose.run();
            }
        });
        addView(close);
    }

    // Opens a placeholder ad in a dialog on the activity; closing the dialog runs onClosed.
    public static Dialog showInDialog(Activity activity, Runnable onClosed) {
        Dialog dialog = new Dialog(activity);
        PlaceholderAd ad = new PlaceholderAd(activity);
        ad.onClose = dialog::dismiss;
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> onClosed.run());
        dialog.show();
        return dialog;
    }
}
