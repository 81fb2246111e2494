/*
 * Runs the example with resources that answer HUAWEI for channel_name and the static isOppo flag
 * for is_oppo; every other lookup goes to the real resources.
 */
package com.renvonix.sdk;

import android.content.res.Resources;

// The example as an app built for the HUAWEI channel, which overrides channel_name and is_oppo.
public class HuaweiActivity extends ExampleActivity {
    public static boolean isOppo;
    private Resources resources;

    @Override
    public Resources getResources() {
        // Built on first use and cached, so each later lookup reuses the same overriding Resources
        // object.
        if (resources == null) {
            Resources base = super.getResources();
            resources = new Resources(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration()) {
                @Override
                public String getString(int id) {
                    return id == R.string.channel_name ? "HUAWEI" : super.getString(id);
                }

                @Override
                public boolean getBoolean(int id) {
                    // isOppo is read on every call, so a test can change it after the activity has
                    // started.
                    return id == R.bool.is_oppo ? isOppo : super.getBoolean(id);
                }
            };
        }
        return resources;
    }
}
