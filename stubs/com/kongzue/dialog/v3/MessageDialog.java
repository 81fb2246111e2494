// Replacement for the DialogV3 dialog library (not served here), written from this library's calls: plain Android dialogs.
package com.kongzue.dialog.v3;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.util.TextInfo;

// Title, message, a custom view, and a cancel and an OK button; each setter changes the dialog already shown.
public class MessageDialog extends BaseDialog {
    private final TextView title;
    private final TextView message;
    private final FrameLayout custom;
    private final Button cancelButton;
    private final Button okButton;
    private OnDialogButtonClickListener onCancelButtonClickListener;
    private OnDialogButtonClickListener onOkButtonClickListener;

    public interface OnBindView {
        void onBind(MessageDialog dialog, View v);
    }

    /**
     * Builds plain Android views that ignore DialogSettings.style, whereas DialogV3 draws the
     * dialog in the style chosen there.
     */
    private MessageDialog(AppCompatActivity activity) {
        super(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        title = new TextView(activity);
        title.setTextSize(18);
        message = new TextView(activity);
        custom = new FrameLayout(activity);
        LinearLayout buttons = new LinearLayout(activity);
        cancelButton = new Button(activity);
        cancelButton.setVisibility(View.GONE);
        cancelButton.setOnClickListener(v -> click(onCancelButtonClickListener, v));
        okButton = new Button(activity);
        okButton.setOnClickListener(v -> click(onOkButtonClickListener, v));
        buttons.addView(cancelButton);
        buttons.addView(okButton);
        box.addView(title);
        box.addView(message);
        box.addView(custom);
        box.addView(buttons);
        paint(DialogSettings.theme, box, title, message);
        dialog.setContentView(box);
    }

    public static MessageDialog show(AppCompatActivity activity, String title, String message, String okButton) {
        MessageDialog messageDialog = new MessageDialog(activity).setTitle(title).setMessage(message);
        messageDialog.okButton.setText(okButton);
        messageDialog.dialog.show();
        return messageDialog;
    }

    private void click(OnDialogButtonClickListener listener, View v) {
        if (listener == null || !listener.onClick(this, v)) {
            doDismiss();
        }
    }

    public MessageDialog setCustomView(int layoutResId, OnBindView onBindView) {
        View view = LayoutInflater.from(dialog.getContext()).inflate(layoutResId, custom, false);
        custom.removeAllViews();
        custom.addView(view);
        onBindView.onBind(this, view);
        return this;
    }

    public MessageDialog setTitle(String title) {
        this.title.setText(title);
        return this;
    }

    public MessageDialog setMessage(String message) {
        this.message.setText(message);
        return this;
    }

    public MessageDialog setMessageTextInfo(TextInfo textInfo) {
        if (textInfo.getFontSize() > 0) {
            message.setTextSize(TypedValue.COMPLEX_UNIT_SP, textInfo.getFontSize());
        }
        return this;
    }

    public MessageDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public MessageDialog setOkButton(String okButton, OnDialogButtonClickListener onOkButtonClickListener) {
        this.okButton.setText(okButton);
        this.onOkButtonClickListener = onOkButtonClickListener;
        return this;
    }

    public MessageDialog setCancelButton(String cancelButton) {
        this.cancelButton.setText(cancelButton);
        this.cancelButton.setVisibility(View.VISIBLE);
        return this;
    }

    public MessageDialog setOnCancelButtonClickListener(OnDialogButtonClickListener onCancelButtonClickListener) {
        this.onCancelButtonClickListener = onCancelButtonClickListener;
        return this;
    }
}
