package com.renvonix.sdk.lc;

import android.content.Context;

public class AdConfig {
    // When set, the exit dialog loads its ad only if getConfig allows ads.
    public static boolean isConfig;

    //激励视频奖励后的无广告时长
    private static final long NO_AD_TIME = 24 * 60 * 60 * 1000L;

    // Ads are off for one day after the reward video saved RewardTime, and on otherwise.
    public static void getConfig(Context context, boolean flag, AdConfigInterface adConfigInterface) {
        long rewardTime = context.getSharedPreferences(context.getPackageName(), Context.MODE_PRIVATE).getLong("RewardTime", 0);
        adConfigInterface.isAdConfig(System.currentTimeMillis() - rewardTime >= NO_AD_TIME);
    }
}
