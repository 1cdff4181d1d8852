/*
 * Plain data holder for one tool entry: id, name, thumbnail, label, description and an
 * Android-specific url, all strings.
 */
package com.brirolin.baselib.bean;

/**
 * 创作工具
 */
public class HoldallBean {
    private String id;
    private String name;
    private String thumb;
    private String label;
    private String desc;
    /**
     * Stored as given; nothing here checks or opens it.
     */
    private String android_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getAndroid_url() {
        return android_url;
    }

    public void setAndroid_url(String android_url) {
        this.android_url = android_url;
    }
}
