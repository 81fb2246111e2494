// Stand-in for Huawei HMS ads (an ad service, not rebuilt here): every load fills at once with a placeholder ad.
package com.huawei.hms.ads;

public class AdParam {
    public static final int ERROR_CODE_NO_AD = 3;

    public static class Builder {
        public AdParam build() {
            return new AdParam();
        }
    }
}
