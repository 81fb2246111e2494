// Replacement for the DialogV3 dialog library (not served here), written from this library's calls: plain Android dialogs.
package com.kongzue.dialog.util;

public class DialogSettings {
    public enum STYLE { STYLE_MIUI }

    public enum THEME { LIGHT, DARK }

    public static STYLE style;
    // Colours the message dialog.
    public static THEME theme;
    // Colours the wait and tip boxes.
    public static THEME tipTheme;

    static {
        init();
    }

    // Back to the defaults.
    public static void init() {
        style = STYLE.STYLE_MIUI;
        theme = THEME.LIGHT;
        tipTheme = THEME.DARK;
    }
}
