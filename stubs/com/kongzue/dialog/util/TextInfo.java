// Replacement for the DialogV3 dialog library (not served here), written from this library's calls: plain Android dialogs.
package com.kongzue.dialog.util;

public class TextInfo {
    // In sp; 0 keeps the default size.
    private int fontSize;

    public TextInfo setFontSize(int fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    public int getFontSize() {
        return fontSize;
    }
}
