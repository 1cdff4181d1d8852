/*
 * Holds one customer's profile as plain fields, each with a getter that returns it as stored and a
 * setter that overwrites it, with no other logic. Text, links and counts are all kept as String,
 * and the two video collections are lists of VideoBean. Nothing is checked or given a default, so
 * any field that was never set reads as null.
 */
package com.brirolin.baselib.bean;

import java.util.List;

/**
 * 客户信息请求bean
 */

public class CustomerBean {

    /**
     * Field names are snake_case, and each accessor pair repeats its field name exactly
     * (getClient_name for client_name), so renaming a field means renaming both accessors to keep
     * the pattern.
     */
    private String id; // 客户id
    private String client_name; // 客户名
    private String client_thumb; // 图片地址
    private String client_trade; // 客户行业
    private String client_introduce; // 客户介绍
    /**
     * The three address fields are independent, and none falls back to another when null, so
     * callers choose which one to use and must null-check it.
     */
    private String android_client_address; // 客户qq应用宝地址
    private String ios_client_address; // 客户app store地址
    private String web_client_address; // 客户网址
    private String client_marker; // 客户logo
    private String warning_copy; // 警示文案
    private String color_value; // 警示文案颜色值
    /**
     * video_end and client_product hold lists, and the setters store the caller's list reference
     * without copying it. Later changes to that list show through the getter, and an unset list is
     * null rather than empty.
     */
    private List<VideoBean> video_end; // 视频翻页
    /**
     * attention, submit_num and pass_num are counts held as String. Parse them before any
     * arithmetic or comparison, for example Integer.parseInt("12") gives 12, and expect a
     * NumberFormatException on null or non-numeric text.
     */
    private String attention; // 关注人数
    private String submit_num; // 提交作品数
    private String pass_num; // 通过作品数
    /**
     * The task requirements are three fixed fields rather than a list, so a fourth would need a
     * new field plus accessors, and any of the three may be null.
     */
    private String task_require_1; // 任务要求1
    private String task_require_2; // 任务要求2
    private String task_require_3; // 任务要求3
    private List<VideoBean> client_product; // 客户视频介绍

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_thumb() {
        return client_thumb;
    }

    public void setClient_thumb(String client_thumb) {
        this.client_thumb = client_thumb;
    }

    public String getClient_trade() {
        return client_trade;
    }

    public void setClient_trade(String client_trade) {
        this.client_trade = client_trade;
    }

    public String getClient_introduce() {
        return client_introduce;
    }

    public void setClient_introduce(String client_introduce) {
        this.client_introduce = client_introduce;
    }

    public String getAndroid_client_address() {
        return android_client_address;
    }

    public void setAndroid_client_address(String android_client_address) {
        this.android_client_address = android_client_address;
    }

    public String getIos_client_address() {
        return ios_client_address;
    }

    public void setIos_client_address(String ios_client_address) {
        this.ios_client_address = ios_client_address;
    }

    public String getWeb_client_address() {
        return web_client_address;
    }

    public void setWeb_client_address(String web_client_address) {
        this.web_client_address = web_client_address;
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

    public List<VideoBean> getVideo_end() {
        return video_end;
    }

    public void setVideo_end(List<VideoBean> video_end) {
        this.video_end = video_end;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getSubmit_num() {
        return submit_num;
    }

    public void setSubmit_num(String submit_num) {
        this.submit_num = submit_num;
    }

    public String getPass_num() {
        return pass_num;
    }

    public void setPass_num(String pass_num) {
        this.pass_num = pass_num;
    }

    public String getTask_require_1() {
        return task_require_1;
    }

    public void setTask_require_1(String task_require_1) {
        this.task_require_1 = task_require_1;
    }

    public String getTask_require_2() {
        return task_require_2;
    }

    public void setTask_require_2(String task_require_2) {
        this.task_require_2 = task_require_2;
    }

    public String getTask_require_3() {
        return task_require_3;
    }

    public void setTask_require_3(String task_require_3) {
        this.task_require_3 = task_require_3;
    }

    public List<VideoBean> getClient_product() {
        return client_product;
    }

    public void setClient_product(List<VideoBean> client_product) {
        this.client_product = client_product;
    }
}
