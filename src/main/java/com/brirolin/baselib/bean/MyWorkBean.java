/*
 * Wraps a single user summary for a creator's own work view. MyWorkBean holds one MyWorkUserinfo,
 * and that inner type stores identity, level and totals. Neither class computes anything; values
 * pass straight through the getters and setters.
 */
package com.brirolin.baselib.bean;

public class MyWorkBean {

    /**
     * userinfo is null until setUserinfo is called, so callers must check it before reading nested
     * fields.
     */
    private MyWorkUserinfo userinfo;

    public MyWorkUserinfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(MyWorkUserinfo userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * MyWorkUserinfo is a non-static inner class, so each instance is bound to an enclosing
     * MyWorkBean. It must be created as outer.new MyWorkUserinfo() and cannot be built alone with
     * new MyWorkUserinfo().
     */
    public class MyWorkUserinfo {

        private String userid;
        private String nickname;
        /**
         * type and level are ints that read 0 when unset. The count and money fields below are
         * Strings that read null, and they need parsing before any arithmetic.
         */
        private int type;
        private String useravatar;
        private int level;
        private String check_pass_num;
        private String total_creater_money;
        private String cash_total_money;
        private String pass_video_num; // 被采纳视频数
        private String pass_script_num; // 被采纳剧本数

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

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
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

        public String getCheck_pass_num() {
            return check_pass_num;
        }

        public void setCheck_pass_num(String check_pass_num) {
            this.check_pass_num = check_pass_num;
        }

        public String getTotal_creater_money() {
            return total_creater_money;
        }

        public void setTotal_creater_money(String total_creater_money) {
            this.total_creater_money = total_creater_money;
        }

        public String getCash_total_money() {
            return cash_total_money;
        }

        public void setCash_total_money(String cash_total_money) {
            this.cash_total_money = cash_total_money;
        }

        public void setPass_video_num(String pass_video_num) {
            this.pass_video_num = pass_video_num;
        }

        public String getPass_video_num() {
            return pass_video_num;
        }

        public void setPass_script_num(String pass_script_num) {
            this.pass_script_num = pass_script_num;
        }

        public String getPass_script_num() {
            return pass_script_num;
        }
    }

}
