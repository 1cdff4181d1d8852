/*
 * Plain data holder for one withdrawal record: the amount and both times are strings, and status
 * and cause are ints.
 */
package com.brirolin.baselib.bean;

/**
 * 提现记录: status 0 审核中, 1 已到账, 2 失败 (cause 1/2).
 */
public class CashListBean {
    private String id;
    private String money;
    /**
     * An int defaults to 0, so a record whose status was never set reads as 审核中.
     */
    private int status;
    /**
     * Only meaningful when status is 2; its default of 0 matches none of the listed causes.
     */
    private int cause;
    private String add_time;
    private String last_time;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCause() {
        return cause;
    }

    public void setCause(int cause) {
        this.cause = cause;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getLast_time() {
        return last_time;
    }

    public void setLast_time(String last_time) {
        this.last_time = last_time;
    }
}
