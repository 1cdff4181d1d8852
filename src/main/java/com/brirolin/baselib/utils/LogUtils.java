/*
 * Logging entry points with empty bodies, so every call, including the upload error logs, prints
 * nothing.
 */
package com.brirolin.baselib.utils;

/**
 * 日志打印
 */

public class LogUtils {
    public static final boolean CESHI = false;

    public static final String tag = "com.brirolin.goshow";


    public static void i(String tag, Object message) {
    }

    public static void d(String tag, Object message) {
    }

    public static void v(String tag, Object message) {
    }


    public static void e(String tag, Object message) {
    }

    public static void err(String tag, String message, Throwable throwable) {
    }


}
