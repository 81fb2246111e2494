// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.qq.e.ads.banner2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAd;

public class UnifiedBannerView extends PlaceholderAd {
    private final UnifiedBannerADListener listener;

    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
        onClose = listener::onADClosed;
    }

    public void loadAD() {
        if (GDTAdSdk.noFill) {
            listener.onNoAD(AdError.noAD());
            return;
        }
        listener.onADReceive();
        listener.onADExposure();
    }

    // A destroyed banner reports nothing more.
    public void destroy() {
        onClose = null;
    }
}
