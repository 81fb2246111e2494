// Stand-in for Huawei HMS ads (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.huawei.hms.ads;

import android.content.Context;

public class HwAds {
    // Set only by tests: every load then fails with no ad.
    public static boolean noFill;

    public static void init(Context context) {
    }
}
