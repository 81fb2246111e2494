// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.qq.e.ads.nativ;

import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

import java.util.ArrayList;
import java.util.List;

public class NativeExpressAD {
    private final Context context;
    private final NativeExpressADListener listener;

    public interface NativeExpressADListener {
        void onNoAD(AdError adError);

        void onADLoaded(List<NativeExpressADView> list);

        void onRenderFail(NativeExpressADView adView);

        void onRenderSuccess(NativeExpressADView adView);

        void onADExposure(NativeExpressADView adView);

        void onADClicked(NativeExpressADView adView);

        void onADClosed(NativeExpressADView adView);

        void onADLeftApplication(NativeExpressADView adView);
    }

    public NativeExpressAD(Context context, ADSize adSize, String posId, NativeExpressADListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Reports count placeholder views at once, whereas the GDT SDK fetches ads over the network
     * and calls back later.
     */
    public void loadAD(int count) {
        if (GDTAdSdk.noFill) {
            listener.onNoAD(AdError.noAD());
            return;
        }
        List<NativeExpressADView> list = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            list.add(new NativeExpressADView(context, listener));
        }
        listener.onADLoaded(list);
    }
}
