/*
 * Plain data for one ranking row: who the user is, how to show them, and their activity count and
 * amount. Every value is stored as given, with no parsing or checks.
 */
package com.brirolin.baselib.bean;

/**
 * 排行榜 entry
 */
public class RankBean {
    private String userid;
    private String nickname;
    private String useravatar;
    /**
     * The count and the amount are both text, so a caller must parse them before sorting or
     * summing.
     */
    private String activity_num;
    private String activity_money;
    /**
     * A primitive int, so an unset level reads 0 rather than null.
     */
    private int level;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUseravatar() {
        return useravatar;
    }

    public void setUseravatar(String useravatar) {
        this.useravatar = useravatar;
    }

    public String getActivity_num() {
        return activity_num;
    }

    public void setActivity_num(String activity_num) {
        this.activity_num = activity_num;
    }

    public String getActivity_money() {
        return activity_money;
    }

    public void setActivity_money(String activity_money) {
        this.activity_money = activity_money;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }
}
