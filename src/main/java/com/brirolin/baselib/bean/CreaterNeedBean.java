/*
 * Serializable set of creation requirements tied to a client_id. Limits come in small_/max_ int
 * pairs, file sizes and one duration are longs, and the rest are strings kept as received. Nothing
 * here validates or relates the values, so any checking is up to callers.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;

public class CreaterNeedBean implements Serializable {
    private String client_id;
    /**
     * Each small_ field pairs by name with a max_ field, but no code here keeps small_ at or below
     * max_. Both fields read 0 when never set, so a 0 cannot be told apart from a missing limit.
     */
    private int small_videotime;
    private int max_videotime;
    private int small_peoplenum;
    private int max_peoplenum;
    private int small_fieldnum;
    private int max_fieldnum;
    private int small_wordnum;
    private int max_wordnum;
    /**
     * size and format are free-form strings, and nothing parses them here.
     */
    private String size;
    private String format;
    /**
     * file_size and file_size_b are separate longs with no conversion between them in this class.
     * They are set and read independently.
     */
    private long file_size;
    private long file_size_b;
    private String other;
    /**
     * Kept as a string, unlike the int video-time limits above. Comparing it with them therefore
     * needs parsing by the caller.
     */
    private String video_time;
    private String brand_element;
    /**
     * A long that, like the other primitive fields, defaults to 0 when unset.
     */
    private long brand_element_time;
    private String client_marker;
    private String warning_copy;
    /**
     * Stored exactly as given, and no colour format is checked.
     */
    private String color_value;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public int getSmall_videotime() {
        return small_videotime;
    }

    public void setSmall_videotime(int small_videotime) {
        this.small_videotime = small_videotime;
    }

    public int getMax_videotime() {
        return max_videotime;
    }

    public void setMax_videotime(int max_videotime) {
        this.max_videotime = max_videotime;
    }

    public int getSmall_peoplenum() {
        return small_peoplenum;
    }

    public void setSmall_peoplenum(int small_peoplenum) {
        this.small_peoplenum = small_peoplenum;
    }

    public int getMax_peoplenum() {
        return max_peoplenum;
    }

    public void setMax_peoplenum(int max_peoplenum) {
        this.max_peoplenum = max_peoplenum;
    }

    public int getSmall_fieldnum() {
        return small_fieldnum;
    }

    public void setSmall_fieldnum(int small_fieldnum) {
        this.small_fieldnum = small_fieldnum;
    }

    public int getMax_fieldnum() {
        return max_fieldnum;
    }

    public void setMax_fieldnum(int max_fieldnum) {
        this.max_fieldnum = max_fieldnum;
    }

    public int getSmall_wordnum() {
        return small_wordnum;
    }

    public void setSmall_wordnum(int small_wordnum) {
        this.small_wordnum = small_wordnum;
    }

    public int getMax_wordnum() {
        return max_wordnum;
    }

    public void setMax_wordnum(int max_wordnum) {
        this.max_wordnum = max_wordnum;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getFormat() {
        return format;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public long getFile_size() {
        return file_size;
    }

    public void setFile_size(long file_size) {
        this.file_size = file_size;
    }

    public long getFile_size_b() {
        return file_size_b;
    }

    public void setFile_size_b(long file_size_b) {
        this.file_size_b = file_size_b;
    }

    public String getOther() {
        return other;
    }

    public void setOther(String other) {
        this.other = other;
    }

    public String getVideo_time() {
        return video_time;
    }

    public void setVideo_time(String video_time) {
        this.video_time = video_time;
    }

    public String getBrand_element() {
        return brand_element;
    }

    public void setBrand_element(String brand_element) {
        this.brand_element = brand_element;
    }

    public long getBrand_element_time() {
        return brand_element_time;
    }

    public void setBrand_element_time(long brand_element_time) {
        this.brand_element_time = brand_element_time;
    }

    public String getClient_marker() {
        return client_marker;
    }

    public void setClient_marker(String client_marker) {
        this.client_marker = client_marker;
    }

    public String getWarning_copy() {
        return warning_copy;
    }

    public void setWarning_copy(String warning_copy) {
        this.warning_copy = warning_copy;
    }

    public String getColor_value() {
        return color_value;
    }

    public void setColor_value(String color_value) {
        this.color_value = color_value;
    }
}
