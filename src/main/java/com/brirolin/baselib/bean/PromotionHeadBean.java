/*
 * Holds the header totals for an invitation commission view as five String fields with plain
 * accessors and no logic.
 */
package com.brirolin.baselib.bean;

/**
 * 邀请提成头部数据
 */

public class PromotionHeadBean {

    private String userid; // 用于联系邀请人
    /**
     * The money totals are kept exactly as received; nothing here sums or rounds them.
     */
    private String inviter_money; // 邀请提成
    /**
     * inviter_num is a count stored as text. Integer.parseInt turns "3" into 3 but throws
     * NumberFormatException on null or non-numeric input, so guard before parsing.
     */
    private String inviter_num; // 邀请总计  人数
    private String be_invited_money; // 被邀请提成
    private String yesterday_money; // 被邀请提成昨日数据

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getInviter_money() {
        return inviter_money;
    }

    public void setInviter_money(String inviter_money) {
        this.inviter_money = inviter_money;
    }

    public String getInviter_num() {
        return inviter_num;
    }

    public void setInviter_num(String inviter_num) {
        this.inviter_num = inviter_num;
    }

    public String getBe_invited_money() {
        return be_invited_money;
    }

    public void setBe_invited_money(String be_invited_money) {
        this.be_invited_money = be_invited_money;
    }

    public String getYesterday_money() {
        return yesterday_money;
    }

    public void setYesterday_money(String yesterday_money) {
        this.yesterday_money = yesterday_money;
    }

}
