// Stand-in for Huawei HMS ads (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.huawei.hms.ads;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.widget.TextView;

public class InterstitialAd {
    private AdListener adListener = new AdListener();
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdId(String adId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd(AdParam adParam) {
        if (HwAds.noFill) {
            adListener.onAdFailed(AdParam.ERROR_CODE_NO_AD);
            return;
        }
        loaded = true;
        adListener.onAdLoaded();
    }

    public boolean isLoaded() {
        return loaded;
    }

    // Opens the placeholder ad, a solid block with the word 广告, in a dialog on the activity.
    public void show(Activity activity) {
        loaded = false;
        TextView ad = new TextView(activity);
        ad.setText("广告");
        ad.setTextSize(24);
        ad.setTextColor(Color.BLACK);
        ad.setBackgroundColor(0xFF90CAF9);
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(ad);
        dialog.show();
    }
}
