/*
 * Serializable record for one course item. The id, title, play count and date are strings, the
 * media details sit in a nested VideoBean, and is_top is an int flag.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;

public class CourseBean implements Serializable {
    private String id;
    private String title;
    /**
     * Serializing a CourseBean also serializes this VideoBean, which must then be serializable
     * itself whenever it is non-null.
     */
    private VideoBean data;
    private String play_num;
    /**
     * Reads 0 when never set, so an unset value cannot be told apart from an explicit 0.
     */
    private int is_top;
    private String date_time;
    private String web_url;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public VideoBean getData() {
        return data;
    }

    public void setData(VideoBean data) {
        this.data = data;
    }

    public String getPlay_num() {
        return play_num;
    }

    public void setPlay_num(String play_num) {
        this.play_num = play_num;
    }

    public int getIs_top() {
        return is_top;
    }

    public void setIs_top(int is_top) {
        this.is_top = is_top;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }
}
