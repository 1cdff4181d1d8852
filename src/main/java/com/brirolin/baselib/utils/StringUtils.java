/*
 * Static string helpers: a minutes:seconds format for millisecond durations, DecimalFormat-based
 * number formatting, plain-text clipboard copy and read, and reading a whole InputStream into a
 * String.
 */
package com.brirolin.baselib.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.text.DecimalFormat;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class StringUtils {

	/**
	 * 毫秒转换成 分:秒
	 */
    public static String formatTime(long millis) {
        // Minutes are the full total and are not capped at 59; seconds are the remainder. For
        // example, 125000 ms is 2 minutes and 125-120=5 seconds, giving "02:05", and 3725000 ms
        // gives "62:05".
        return String.format(Locale.CHINA, "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millis),
                (TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis)))
        );
    }

    /**
     * 根据设定的格式把传入的obj类型转换为对应的string
     *
     * @param d      要转换的obj类型
     * @param string 要格式化的格式
     *               （例如:".00"后面有几个0就表示保留几位小数，其它地方的"0"表示整数位有几位就显示几位）
     * @return 返回转成string后的结果
     */
    public static String getObjToString(Object d, String string) {
        // The pattern controls the digits. For example, "0.00" with 3.14159 gives "3.14". d must
        // be a Number, or DecimalFormat throws IllegalArgumentException.
        DecimalFormat format = new DecimalFormat(string);
        return format.format(d);
    }

    public static void copyString(Context context, String copyString) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label only describes the clip; the copied content is copyString.
        ClipData mClipData = ClipData.newPlainText("Label", copyString);
        cm.setPrimaryClip(mClipData);
        ToastUtils.toastShort("已复制到粘贴板");
    }

    public static String getCopyString(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = cm.getPrimaryClip();
        // Returns "" rather than null when the clipboard is empty or the first item has no text.
        if (clip == null || clip.getItemCount() == 0) {
            return "";
        }
        // Only the first clip item is read.
        ClipData.Item item = clip.getItemAt(0);
        CharSequence text = item.getText();
        return text == null ? "" : text.toString();
    }

    public static String inputStreamToString(InputStream is) {
        ByteArrayOutputStream baos = null;
        try {
            baos = new ByteArrayOutputStream();
            int i = -1;
            // Copies one byte per read() call into memory until end of stream, so the whole
            // content is buffered.
            while ((i = is.read()) != -1) {
                baos.write(i);
            }

            // Decodes the bytes with the platform default charset.
            return baos.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The input stream is closed on every path, so the caller's stream is always consumed.
            try {
                is.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
            try {
                baos.close();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
        // Reached only when reading threw, so null means failure.
        return null;
    }
}
