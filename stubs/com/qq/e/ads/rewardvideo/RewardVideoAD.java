// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.qq.e.ads.rewardvideo;

import android.app.Activity;
import android.content.Context;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;
import com.qq.e.comm.util.PlaceholderAd;

import java.util.HashMap;

public class RewardVideoAD {
    private final RewardVideoADListener listener;
    private boolean valid;

    public RewardVideoAD(Context context, String posId, RewardVideoADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (GDTAdSdk.noFill) {
            listener.onError(AdError.noAD());
            return;
        }
        valid = true;
        listener.onADLoad();
        listener.onVideoCached();
    }

    public boolean isValid() {
        return valid;
    }

    // The placeholder video plays at once: complete and rewarded before it is closed.
    public void showAD(Activity activity) {
        if (!valid) {
            return;
        }
        valid = false;
        PlaceholderAd.showInDialog(activity, listener::onADClose);
        listener.onADShow();
        listener.onADExpose();
        listener.onVideoComplete();
        listener.onReward(new HashMap<>());
    }
}
