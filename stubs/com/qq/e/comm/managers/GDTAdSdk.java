// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.qq.e.comm.managers;

import android.content.Context;

public class GDTAdSdk {
    // Set only by tests: every load then answers no ad.
    public static boolean noFill;
    // How often the SDK was started.
    public static int starts;

    public interface OnStartListener {
        void onStartSuccess();

        void onStartFailed(Exception e);
    }

    public static void initWithoutStart(Context context, String appId) {
    }

    public static void start(OnStartListener listener) {
        starts++;
        listener.onStartSuccess();
    }
}
