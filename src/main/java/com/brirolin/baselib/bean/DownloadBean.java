/*
 * Holds a music track's fields together with its local path and its download state. It is
 * Serializable, so a record can be written out whole.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;

/**
 * A music download record kept by DownloadManager. type: 0 downloading, 1 downloaded (path is the
 * local file), anything else not (yet) downloaded.
 */
public class DownloadBean implements Serializable {

    private String id;
    private String name;
    private String scene_name;
    private String style_name;
    private String time;
    /** where the file is downloaded from */
    private String url;
    /**
     * Local file location, meaningful only once type is 1.
     */
    private String path;
    /**
     * Starts at -1, so a new record counts as not downloaded until it is set to 0 or 1.
     */
    private int type = -1;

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

    public String getScene_name() {
        return scene_name;
    }

    public void setScene_name(String scene_name) {
        this.scene_name = scene_name;
    }

    public String getStyle_name() {
        return style_name;
    }

    public void setStyle_name(String style_name) {
        this.style_name = style_name;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
