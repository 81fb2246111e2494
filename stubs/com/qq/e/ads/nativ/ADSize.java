// Stand-in for the Tencent GDT ad SDK (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.qq.e.ads.nativ;

public class ADSize {
    public static final int FULL_WIDTH = -1;

    // The placeholder ad fills its container, so the size is not kept.
    public ADSize(int width, int height) {
    }
}
