package com.brirolin.baselib.bean;

/**
 * 七牛上传凭证: token and url, the public prefix of uploaded keys.
 */
public class QiniuTokenBean {
    private String token;
    private String url;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
