/*
 * Checks HwAdsUtils.HwsInterstitialAd: when an ad fills, it shows in a dialog, and when
 * HwAds.noFill is set, no dialog appears.
 */
package com.renvonix.sdk.hws;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.huawei.hms.ads.HwAds;
import com.renvonix.sdk.ExampleActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class HwAdsUtilsTest {

    @Test
    public void interstitialShowsOnceLoadedAndNothingWithoutFill() {
        ExampleActivity activity = Robolectric.buildActivity(ExampleActivity.class).setup().get();
        // Set explicitly because noFill is static and this class has no reset step.
        HwAds.noFill = false;
        HwAdsUtils.HwsInterstitialAd(activity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().dismiss();
        // Clears Robolectric's record of the latest dialog, so the null check below sees only what
        // the second call creates.
        ShadowDialog.reset();

        HwAds.noFill = true;
        HwAdsUtils.HwsInterstitialAd(activity);
        assertNull(ShadowDialog.getLatestDialog());
    }
}
