/*
 * Plain data for one task filter option: an id, a display title, a task count and a remark. It can
 * be built empty and filled field by field, or set in one call with the four-argument constructor.
 */
package com.brirolin.baselib.bean;

/**
 * 任务筛选项: id, title and the task count.
 */
public class TaskScreenBean {
    private String id;
    /**
     * The count is text and is shown as received; a caller must parse it before any arithmetic.
     */
    private String count;
    private String title;
    private String remark; // callers pass "" only

    public TaskScreenBean() {
    }

    public TaskScreenBean(String id, String count, String title, String remark) {
        this.id = id;
        this.count = count;
        this.title = title;
        this.remark = remark;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }
}
