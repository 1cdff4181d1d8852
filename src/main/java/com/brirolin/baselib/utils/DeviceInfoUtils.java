package com.brirolin.baselib.utils;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.provider.Settings;

import com.brirolin.baselib.APP;

import java.security.MessageDigest;

/**
 * 设备信息: app version, channel, device id, and the md5 used to sign requests.
 */
public class DeviceInfoUtils {

    /**
     * versionName of the app, or "" when it has none.
     */
    public static String getAppVersionName() {
        try {
            String name = APP.getInstance().getPackageManager()
                    .getPackageInfo(APP.getInstance().getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * The channel from the manifest meta-data UMENG_CHANNEL, or "" when it is not set.
     */
    public static String getChannel() {
        try {
            ApplicationInfo info = APP.getInstance().getPackageManager()
                    .getApplicationInfo(APP.getInstance().getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("UMENG_CHANNEL") != null) {
                return String.valueOf(info.metaData.get("UMENG_CHANNEL"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * ANDROID_ID of the device, or "" when there is none.
     */
    public static String getDeviceId() {
        String id = Settings.Secure.getString(APP.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * 32 lower-case hex digits of the MD5 of the UTF-8 bytes of s.
     */
    public static String md5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            return "";
        }
    }
}
