// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.util.PlaceholderAd;

public class NativeExpressADView extends PlaceholderAd {
    private final NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.listener = listener;
        onClose = () -> listener.onADClosed(this);
    }

    public void render() {
        listener.onRenderSuccess(this);
        listener.onADExposure(this);
    }
}
