/*
 * Plain data holder of fourteen private fields, each with a public getter that returns the field
 * and a public setter that replaces it, with no checks, conversion or links between fields. Object
 * and list fields stay null and the int field stays 0 until their setters run.
 */
package com.brirolin.baselib.bean;

import java.util.List;

public class TaskExamineBean {

    private String works_id;
    private String userid;
    /**
     * A primitive int, so an instance that never had its setter called reports 0 rather than null,
     * unlike the String and object fields here.
     */
    private int task_type;
    /**
     * Held as text here, while TaskInfoBean and WorkInfoBean hold their status as int, so code
     * that compares statuses across these classes has to convert one side first.
     */
    private String status;
    private String adv_copy;
    /**
     * Holds a whole VideoBean rather than a string; it is null until set, so callers must check it
     * before reading through it.
     */
    private VideoBean video_works_address;
    private String works_time;
    /**
     * The amount is kept as a String, so any arithmetic needs parsing first, and a null or
     * malformed value fails at that parse, not here.
     */
    private String creater_money;
    private String works_level;
    private String creative_form;
    private String check_time;
    private String creative_form_title;
    private String surplus_time;
    private List<String> img_works_address;
    public String getWorks_id() {
        return works_id;
    }
    public void setWorks_id(String works_id) {
        this.works_id = works_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdv_copy() {
        return adv_copy;
    }

    public void setAdv_copy(String adv_copy) {
        this.adv_copy = adv_copy;
    }

    public VideoBean getVideo_works_address() {
        return video_works_address;
    }

    public void setVideo_works_address(VideoBean video_works_address) {
        this.video_works_address = video_works_address;
    }

    public String getWorks_time() {
        return works_time;
    }

    public void setWorks_time(String works_time) {
        this.works_time = works_time;
    }

    public String getCreater_money() {
        return creater_money;
    }

    public void setCreater_money(String creater_money) {
        this.creater_money = creater_money;
    }

    public String getWorks_level() {
        return works_level;
    }

    public void setWorks_level(String works_level) {
        this.works_level = works_level;
    }

    public String getCreative_form() {
        return creative_form;
    }

    public void setCreative_form(String creative_form) {
        this.creative_form = creative_form;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public String getCreative_form_title() {
        return creative_form_title;
    }

    public void setCreative_form_title(String creative_form_title) {
        this.creative_form_title = creative_form_title;
    }

    public String getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(String surplus_time) {
        this.surplus_time = surplus_time;
    }

    public List<String> getImg_works_address() {
        return img_works_address;
    }

    /**
     * Stores the caller's list reference itself, not a copy, so later changes to that list show
     * through getImg_works_address and changes made through the getter reach the caller's list.
     */
    public void setImg_works_address(List<String> img_works_address) {
        this.img_works_address = img_works_address;
    }
}
