package com.brirolin.baselib.utils;

import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.brirolin.baselib.bean.SubtitleBean;

import java.util.List;

/**
 * 文字样式工具.
 */
public class FontUtils {

    /**
     * The text wrapped in an html font tag of the colour (for Html.fromHtml).
     */
    public static String setFontColorRED(String text, String color) {
        return "<font color='" + color + "'>" + text + "</font>";
    }

    /**
     * The text with each style range applied: size in pixels, colour (0 = none) and bold. Ranges
     * are 1-based and inclusive (start 1, end 3 = the first three characters); ranges outside the
     * text are clipped or skipped.
     */
    public static SpannableString getSubtitle(List<SubtitleBean> list, String text) {
        SpannableString msp = new SpannableString(text == null ? "" : text);
        if (list == null) return msp;
        int length = msp.length();
        for (SubtitleBean bean : list) {
            int start = Math.max(bean.getStart() - 1, 0);
            int end = Math.min(bean.getEnd(), length);
            if (start >= end) continue;
            if (bean.getTextSize() > 0) {
                msp.setSpan(new AbsoluteSizeSpan(bean.getTextSize()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bean.getColor() != 0) {
                msp.setSpan(new ForegroundColorSpan(bean.getColor()), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (bean.isThickening()) {
                msp.setSpan(new StyleSpan(Typeface.BOLD), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        return msp;
    }
}
