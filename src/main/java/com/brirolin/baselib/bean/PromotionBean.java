/*
 * Holds one row of invitation commission data as String fields with plain accessors and no checks,
 * so every field reads null until set.
 */
package com.brirolin.baselib.bean;

public class PromotionBean {

    private String pageid; // 用于联系邀请人
    private String be_invited_userid; // 用于联系邀请人
    /**
     * extract_money is text, so summing rows needs a parse per row. For example, new
     * BigDecimal("1.50") plus new BigDecimal("2.25") gives exactly 3.75, where float arithmetic
     * could round.
     */
    private String extract_money; // 提成
    private String nickname; // 名字
    private String useravatar; //头像

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }
    public String getBe_invited_userid() {
        return be_invited_userid;
    }

    public void setBe_invited_userid(String be_invited_userid) {
        this.be_invited_userid = be_invited_userid;
    }

    public String getExtract_money() {
        return extract_money;
    }

    public void setExtract_money(String extract_money) {
        this.extract_money = extract_money;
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

}
