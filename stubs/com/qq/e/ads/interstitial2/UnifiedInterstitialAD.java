// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.app.Dialog;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final UnifiedInterstitialADListener listener;
    private boolean valid;
    private Dialog dialog;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    /**
     * Calls the listener at once on the calling thread, whereas the GDT SDK loads over the network
     * and answers later.
     */
    public void loadAD() {
        if (GDTAdSdk.noFill) {
            listener.onNoAD(AdError.noAD());
            return;
        }
        valid = true;
        listener.onADReceive();
        listener.onRenderSuccess();
    }

    public boolean isValid() {
        return valid;
    }

    public void show() {
        if (!valid) {
            return;
        }
        valid = false;
        dialog = PlaceholderAd.showInDialog(activity, listener::onADClosed);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public void destroy() {
        valid = false;
        dialog = null;
    }
}
