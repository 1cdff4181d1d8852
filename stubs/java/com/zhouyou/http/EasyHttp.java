// Stand-in for RxEasyHttp's EasyHttp (com.zhouyou.http): global settings and request factory, on OkHttp 3.12.
package com.zhouyou.http;

import android.app.Application;

import com.zhouyou.http.model.HttpHeaders;
import com.zhouyou.http.request.DownloadRequest;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

public final class EasyHttp {
    private static EasyHttp sInstance;

    private String baseUrl;
    private final Map<String, String> commonHeaders = new LinkedHashMap<>();
    private long readTimeOut = 60_000, writeTimeOut = 60_000, connectTimeout = 60_000;
    private int retryCount;
    private OkHttpClient client;

    /** Nothing to set up: requests read the settings below. */
    public static void init(Application app) {
    }

    public static synchronized EasyHttp getInstance() {
        if (sInstance == null) {
            sInstance = new EasyHttp();
        }
        return sInstance;
    }

    /**
     * This stub ignores both arguments and logs nothing, while the library's debug adds a logging
     * interceptor under the given tag.
     */
    public EasyHttp debug(String tag, boolean isPrintException) {
        return this;
    }

    public synchronized EasyHttp setReadTimeOut(long ms) {
        readTimeOut = ms;
        client = null;
        return this;
    }

    public synchronized EasyHttp setWriteTimeOut(long ms) {
        writeTimeOut = ms;
        client = null;
        return this;
    }

    public synchronized EasyHttp setConnectTimeout(long ms) {
        connectTimeout = ms;
        client = null;
        return this;
    }

    public EasyHttp setRetryCount(int n) {
        retryCount = n;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public EasyHttp setBaseUrl(String url) {
        baseUrl = url;
        return this;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    /** Merges the given headers into the common ones, key by key. */
    public synchronized EasyHttp addCommonHeaders(HttpHeaders headers) {
        commonHeaders.putAll(headers.headersMap);
        return this;
    }

    public synchronized Map<String, String> getCommonHeaders() {
        return new LinkedHashMap<>(commonHeaders);
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            // Daemon worker threads, so a finished host process does not wait for idle workers.
            client = new OkHttpClient.Builder()
                    .dispatcher(new Dispatcher(Executors.newCachedThreadPool(r -> {
                        Thread thread = new Thread(r, "EasyHttp");
                        thread.setDaemon(true);
                        return thread;
                    })))
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .build();
        }
        return client;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public static DownloadRequest downLoad(String url) {
        return new DownloadRequest(url);
    }
}
