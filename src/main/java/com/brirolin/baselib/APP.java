/*
 * Base Application that sets up push and analytics in every process. In the main process only, it
 * also sets up the disk cache, user info and a shared HTTP client with common headers. instance is
 * assigned first in onCreate, so getInstance already works for code that runs during setup, such
 * as initHttp passing it to EasyHttp.init. setEasyHttpHeaders reads the login state each time it
 * runs, so calling it again after login or logout refreshes the tk and userid headers.
 */
package com.brirolin.baselib;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.brirolin.baselib.utils.ACache;
import com.brirolin.baselib.utils.DeviceInfoUtils;
import com.brirolin.baselib.utils.EmptyUtils;
import com.umeng.commonsdk.UMConfigure;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.model.HttpHeaders;

public abstract class APP extends Application {

    public static APP instance;
    private EasyHttp easyHttp;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = APP.this;
        //极光推送
        JPushInterface.setDebugMode(false);
        JPushInterface.init(this);
        //友盟统计
        UMConfigure.init(this, 1, null);

        // Application.onCreate runs once per process, so this check limits cache, user and HTTP
        // setup to the process named after the package. If getCurProcessName finds no match it
        // returns null, equals is false, and the setup is skipped.
        if (getApplicationInfo().packageName.equals(getCurProcessName(getApplicationContext()))) {
            // 初始化应用
            ACache.init(this);
            UserInfoManager.init();
            initHttp();
        }
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // MultiDex.install must run here, before onCreate, so classes in secondary dex files can
        // be loaded.
        MultiDex.install(this);
    }

    public abstract void initializeSdk();


    /**
     * 获取自己
     *
     * @return
     */
    public static APP getInstance() {
        return instance;
    }


    private void initHttp() {
        EasyHttp.init(instance);
        // 30 * 1000 ms gives 30 seconds each for read, write and connect, with up to 2 retries.
        // The base URL can be replaced through the goshow.server system property.
        easyHttp = EasyHttp.getInstance()
                .debug(getPackageName(), false)
                .setReadTimeOut(30 * 1000)
                .setWriteTimeOut(30 * 1000)
                .setConnectTimeout(30 * 1000)
                .setRetryCount(2)
                .setBaseUrl(System.getProperty("goshow.server", "http://www.app-server.example/"));

        setEasyHttpHeaders();
    }

    /**
     * With a user id, tk comes from the login bean along with the id; with none, both headers are
     * set to empty strings. If easyHttp is still null, initHttp builds it and calls back here, so
     * the headers are still applied.
     */
    public void setEasyHttpHeaders() {
        if (EmptyUtils.isNotEmpty(easyHttp)) {
            HttpHeaders httpHeaders = new HttpHeaders();
            httpHeaders.put("devicetype", "android");
            httpHeaders.put("channel", DeviceInfoUtils.getChannel());
            httpHeaders.put("deviceid", DeviceInfoUtils.getDeviceId());
            if (EmptyUtils.isNotEmpty(UserInfoManager.getInstance().getUserId())) {
                httpHeaders.put("tk", UserInfoManager.getInstance().getLoginBean().getTk());
                httpHeaders.put("userid", UserInfoManager.getInstance().getUserId());
            } else {
                httpHeaders.put("tk", "");
                httpHeaders.put("userid", "");
            }
            easyHttp.addCommonHeaders(httpHeaders);

        } else {
            initHttp();
        }
    }

    /**
     * Walks the running app processes and returns the name of the one with this pid, or null when
     * none matches.
     */
    public static String getCurProcessName(Context context) {
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

}
