/*
 * Carries a creator's points and level together with a points table for five levels and the reward
 * and penalty amounts, with no logic beyond field access. Current points and level are ints that
 * read 0 when never set, while every threshold, coefficient and penalty is a String, so comparing
 * points with a threshold needs parsing first. The nested NextBean describes the following level
 * and is reached through getNext, which returns null until setNext is called.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;

/**
 * 创作者等级积分规则
 */

public class GradeRuleBean {

    /**
     * Comparing integral with a threshold needs a conversion. For example, integral 350 against
     * lv2_integral "300" becomes 350 >= Integer.parseInt("300"), which is true.
     */
    private int integral; // 当前积分
    private int level; // 当前等级
    private NextBean next;  // 下一等级
    /**
     * Each of levels one to five has its own integral/addition pair instead of an indexed list.
     * Code that picks the pair for a level must therefore branch on the level number, and a sixth
     * level needs two new fields and four accessors.
     */
    private String lv1_integral; // 1等级所需积分
    /**
     * Coefficients are Strings too, so Double.parseDouble suits a value such as "1.2", and parsing
     * a null coefficient throws.
     */
    private String lv1_addition; // 1等级所需加成系数
    private String lv2_integral; // 2等级所需积分
    private String lv2_addition; // 2等级所需加成系数
    private String lv3_integral; // 3等级所需积分
    private String lv3_addition; // 3等级所需加成系数
    private String lv4_integral; // 4等级所需积分
    private String lv4_addition; // 4等级所需加成系数
    private String lv5_integral; // 5等级所需积分
    private String lv5_addition; // 5等级所需加成系数
    private String income; // 奖励积分
    private String abandon; // 放弃任务惩罚积分
    private String overtime; // 超时未提交作品惩罚积分
    private String foul; // 犯规作品惩罚积分

    public int getIntegral() {
        return integral;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    public NextBean getNext() {
        return next;
    }

    public void setNext(NextBean next) {
        this.next = next;
    }

    public String getLv1_integral() {
        return lv1_integral;
    }

    public void setLv1_integral(String lv1_integral) {
        this.lv1_integral = lv1_integral;
    }

    public String getLv1_addition() {
        return lv1_addition;
    }

    public void setLv1_addition(String lv1_addition) {
        this.lv1_addition = lv1_addition;
    }

    public String getLv2_integral() {
        return lv2_integral;
    }

    public void setLv2_integral(String lv2_integral) {
        this.lv2_integral = lv2_integral;
    }

    public String getLv2_addition() {
        return lv2_addition;
    }

    public void setLv2_addition(String lv2_addition) {
        this.lv2_addition = lv2_addition;
    }

    public String getLv3_integral() {
        return lv3_integral;
    }

    public void setLv3_integral(String lv3_integral) {
        this.lv3_integral = lv3_integral;
    }

    public String getLv3_addition() {
        return lv3_addition;
    }

    public void setLv3_addition(String lv3_addition) {
        this.lv3_addition = lv3_addition;
    }

    public String getLv4_integral() {
        return lv4_integral;
    }

    public void setLv4_integral(String lv4_integral) {
        this.lv4_integral = lv4_integral;
    }

    public String getLv4_addition() {
        return lv4_addition;
    }

    public void setLv4_addition(String lv4_addition) {
        this.lv4_addition = lv4_addition;
    }

    public String getLv5_integral() {
        return lv5_integral;
    }

    public void setLv5_integral(String lv5_integral) {
        this.lv5_integral = lv5_integral;
    }

    public String getLv5_addition() {
        return lv5_addition;
    }

    public void setLv5_addition(String lv5_addition) {
        this.lv5_addition = lv5_addition;
    }

    public String getIncome() {
        return income;
    }

    public void setIncome(String income) {
        this.income = income;
    }

    public String getAbandon() {
        return abandon;
    }

    public void setAbandon(String abandon) {
        this.abandon = abandon;
    }

    public String getOvertime() {
        return overtime;
    }

    public void setOvertime(String overtime) {
        this.overtime = overtime;
    }

    public String getFoul() {
        return foul;
    }

    public void setFoul(String foul) {
        this.foul = foul;
    }

    /**
     * Only NextBean implements Serializable; the enclosing GradeRuleBean does not. NextBean keeps
     * level as a String while the outer level is an int, so comparing them needs a conversion such
     * as String.valueOf(level).
     */
    public static class NextBean implements Serializable {
        /**
         * The next level's points are an int, unlike the String thresholds in the outer class, and
         * read 0 when never set.
         */
        private int integral; // 下一等级积分
        private String level; // 下一等级
        private String privilege; // 下一等级特权

        public int getIntegral() {
            return integral;
        }

        public void setIntegral(int integral) {
            this.integral = integral;
        }

        public String getLevel() {
            return level;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        public String getPrivilege() {
            return privilege;
        }

        public void setPrivilege(String privilege) {
            this.privilege = privilege;
        }
    }

}
