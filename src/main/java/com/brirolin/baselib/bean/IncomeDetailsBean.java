/*
 * Plain data holder for one income detail line: id, amount, description text and time, all as
 * strings.
 */
package com.brirolin.baselib.bean;

/**
 * 收益明细
 */
public class IncomeDetailsBean {
    private String id;
    /**
     * A string, so it must be converted before amounts can be summed.
     */
    private String money;
    private String content;
    private String add_time;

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

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }
}
