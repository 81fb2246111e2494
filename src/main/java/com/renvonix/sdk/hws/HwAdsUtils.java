/*
 * Loads an HMS interstitial ad and shows it as soon as it finishes loading, or logs the error code
 * if loading fails. A static flag makes sure HwAds.init runs only once per process, before the
 * first ad object is created.
 */
package com.renvonix.sdk.hws;

import android.app.Activity;
import android.util.Log;

import com.huawei.hms.ads.AdListener;
import com.huawei.hms.ads.AdParam;
import com.huawei.hms.ads.HwAds;
import com.huawei.hms.ads.InterstitialAd;

public class HwAdsUtils {

    private static boolean isHwAdsInit = false;

    public static void HwsInterstitialAd(Activity activity) {
        if (!isHwAdsInit) {
            HwAds.init(activity.getApplication());
            isHwAdsInit = true;
        }
        // Each call builds and loads a separate ad.
        InterstitialAd interstitialAd = new InterstitialAd(activity);
        interstitialAd.setAdId("YOUR_AD_ID");
        AdListener adListener = new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd != null && interstitialAd.isLoaded()) {
                    // The ad is shown from the load callback, so the outer method returns before
                    // the ad appears.
                    interstitialAd.show(activity);
                }
            }

            @Override
            public void onAdFailed(int errorCode) {
                super.onAdFailed(errorCode);
                Log.e("xxxxxxxHWTAG", "广告加载失败：" + errorCode);
            }
        };
        interstitialAd.setAdListener(adListener);
        interstitialAd.loadAd(new AdParam.Builder().build());
    }
}
