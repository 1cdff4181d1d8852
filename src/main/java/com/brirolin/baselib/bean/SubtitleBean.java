/*
 * Styles one character range of a subtitle: text size, colour and bold. The constructor sets every
 * field at once, and the setters can change any of them later. No value is checked.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;

/**
 * 字幕样式 of the characters start..end (1-based, inclusive). Serializable: returned in an Intent.
 */
public class SubtitleBean implements Serializable {
    private int textSize;
    /**
     * Bounds are 1-based and inclusive, so start 3 and end 5 cover the third to fifth characters,
     * three in all. A 0-based, end-exclusive API would take start - 1 up to end, here 2 to 5.
     */
    private int start;
    private int end;
    private int color;
    private boolean isThickening; // 加粗

    /**
     * No range check is made, so end below start, or bounds past the text, are stored as given.
     */
    public SubtitleBean(int textSize, int start, int end, int color, boolean isThickening) {
        this.textSize = textSize;
        this.start = start;
        this.end = end;
        this.color = color;
        this.isThickening = isThickening;
    }

    public int getTextSize() {
        return textSize;
    }

    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }

    public int getStart() {
        return start;
    }

    public void setStart(int start) {
        this.start = start;
    }

    public int getEnd() {
        return end;
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public boolean isThickening() {
        return isThickening;
    }

    public void setThickening(boolean isThickening) {
        this.isThickening = isThickening;
    }
}
