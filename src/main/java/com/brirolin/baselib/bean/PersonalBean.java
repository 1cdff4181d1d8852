/*
 * Holds a user's profile, level and points, balance and earnings figures, and the real-name,
 * payout and region details. The class is Serializable, so every non-transient field must hold a
 * Serializable value when an instance is written. That includes next, whose type is
 * GradeRuleBean.NextBean.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;

/**
 * 个人信息 (userInfo.json). Serializable: cached by ACache; next is GradeRuleBean.NextBean.
 */
public class PersonalBean implements Serializable {
    private String userid;
    /**
     * An unset type reads 0, which falls on the 创意师 side of this rule.
     */
    private int type; // 1 广告主, 其他 创意师
    private String nickname;
    private String useravatar;
    private int level; // 等级
    /**
     * level and integral are ints, while the amounts below are strings.
     */
    private int integral; // 积分
    private GradeRuleBean.NextBean next; // 下一等级
    /**
     * Amounts are strings, so they must be parsed before comparing or adding; compared as text,
     * "10.5" sorts before "9".
     */
    private String money; // 余额
    private String total_creater_money; // 累计佣金
    private String total_cash_money; // 累计提现
    private String yesterday_money; // 昨日收益
    /**
     * A count, yet kept as a string like the amounts.
     */
    private String team_member_num; // 团队人数
    /**
     * Distinct from the login id userid and from the display nickname.
     */
    private String username; // 真实姓名
    private String alipay; // 支付宝
    private String id_card; // 身份证
    /**
     * These three line up with the province, city and area of CityAreaBean.
     */
    private String province;
    private String city;
    private String area;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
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

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public GradeRuleBean.NextBean getNext() {
        return next;
    }

    public void setNext(GradeRuleBean.NextBean next) {
        this.next = next;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getTotal_creater_money() {
        return total_creater_money;
    }

    public void setTotal_creater_money(String total_creater_money) {
        this.total_creater_money = total_creater_money;
    }

    public String getTotal_cash_money() {
        return total_cash_money;
    }

    public void setTotal_cash_money(String total_cash_money) {
        this.total_cash_money = total_cash_money;
    }

    public String getYesterday_money() {
        return yesterday_money;
    }

    public void setYesterday_money(String yesterday_money) {
        this.yesterday_money = yesterday_money;
    }

    public String getTeam_member_num() {
        return team_member_num;
    }

    public void setTeam_member_num(String team_member_num) {
        this.team_member_num = team_member_num;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getAlipay() {
        return alipay;
    }

    public void setAlipay(String alipay) {
        this.alipay = alipay;
    }

    public String getId_card() {
        return id_card;
    }

    public void setId_card(String id_card) {
        this.id_card = id_card;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
