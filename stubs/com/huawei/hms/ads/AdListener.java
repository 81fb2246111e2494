// Stand-in for Huawei HMS ads (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.huawei.hms.ads;

public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailed(int errorCode) {
    }
}
