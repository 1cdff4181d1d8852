/*
 * Holds version details, a description and a download url, all as strings.
 */
package com.brirolin.baselib.bean;

/**
 * 版本信息
 */
public class NewestBean {
    /**
     * Versions are strings, so comparing them needs parsing; plain string order puts "1.10" before
     * "1.9".
     */
    private String version;
    private String updateversion;
    private String desc;
    private String url;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getUpdateversion() {
        return updateversion;
    }

    public void setUpdateversion(String updateversion) {
        this.updateversion = updateversion;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
