package com.brirolin.baselib.bean;

import java.io.Serializable;

/**
 * A video file: url, "WxH" size, name, duration time in ms (end clips), and pos, the
 * client-side index a list or banner gives it. Serializable: it is held by Serializable beans and
 * passed in Bundles.
 */
public class VideoBean implements Serializable {
    private int pos; // 列表中的位置 (client side)
    private String url;
    private String size = ""; // "宽x高"; "" when unknown (players split it unchecked)
    private long time; // 时长 ms
    private String name;

    public VideoBean() {
    }

    /**
     * time is text at the callers ("0" or null) and is parsed as ms; null or empty reads 0.
     */
    public VideoBean(int pos, String url, String size, String time) {
        this.pos = pos;
        this.url = url;
        this.size = size == null ? "" : size;
        this.time = time == null || time.isEmpty() ? 0 : Long.parseLong(time);
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
