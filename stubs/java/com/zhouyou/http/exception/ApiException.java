// Stand-in for RxEasyHttp's ApiException (com.zhouyou.http.exception): an error with a numeric code.
package com.zhouyou.http.exception;

import android.net.ParseException;

import com.google.gson.JsonParseException;

import org.json.JSONException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

public class ApiException extends Exception {
    private final int code;
    private final String message;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
        this.message = throwable.getMessage();
    }

    public int getCode() {
        return code;
    }

    @Override
    public String getMessage() {
        return message;
    }

    public static ApiException handleException(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        } else if (e instanceof JsonParseException || e instanceof JSONException || e instanceof ParseException) {
            return new ApiException(new Throwable("解析错误", e), 1001);
        } else if (e instanceof ClassCastException) {
            return new ApiException(new Throwable("类型转换错误", e), 1007);
        } else if (e instanceof ConnectException) {
            return new ApiException(new Throwable("连接失败", e), 1002);
        } else if (e instanceof SSLHandshakeException) {
            return new ApiException(new Throwable("证书验证失败", e), 1004);
        } else if (e instanceof SocketTimeoutException) {
            return new ApiException(new Throwable("连接超时", e), 1005);
        } else if (e instanceof UnknownHostException) {
            return new ApiException(new Throwable("无法解析该域名", e), 1009);
        } else if (e instanceof NullPointerException) {
            return new ApiException(new Throwable("空指针错误", e), 1010);
        }
        return new ApiException(new Throwable("未知错误", e), 1000);
    }
}
