/*
 * Plain data holder for one message; type decides whether data or jump_data is used.
 */
package com.brirolin.baselib.bean;

/**
 * 消息: type 3 审核 (opens the work in jump_data), 2 任务, other 系统 (opens data as a web page);
 * is_read 0 unread.
 */
public class MessageBean {
    private String id;
    /**
     * The default 0 is neither 2 nor 3, so a message with no type set falls into the 系统 branch.
     */
    private int type;
    private String title;
    private String add_time;
    /**
     * Defaults to 0, so a message reads as unread until this field is set.
     */
    private int is_read;
    private String data; // 网页地址
    /**
     * Null unless set; only the type 3 branch reads it.
     */
    private Creation2Bean jump_data; // 跳转作品

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public int getIs_read() {
        return is_read;
    }

    public void setIs_read(int is_read) {
        this.is_read = is_read;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    public Creation2Bean getJump_data() {
        return jump_data;
    }

    public void setJump_data(Creation2Bean jump_data) {
        this.jump_data = jump_data;
    }
}
