/*
 * Groups the home header data: two lists of nested entries and four strings. BannerBean describes
 * one banner slide and where it leads. TrendsBean describes one trends-ticker line. Neither list
 * is filled in by this class, so each stays null until it is set.
 */
package com.brirolin.baselib.bean;

import java.util.List;

/**
 * 首页头部: banner, trends ticker and the four task texts.
 */
public class HomeHeaderBean {
    /**
     * Null until set; nothing here substitutes an empty list, so a reader must check before
     * iterating.
     */
    private List<BannerBean> banner;
    private List<TrendsBean> trends;
    private String task_1;
    private String task_2;
    private String task_3;
    private String invited_extract;

    public List<BannerBean> getBanner() {
        return banner;
    }

    public void setBanner(List<BannerBean> banner) {
        this.banner = banner;
    }

    public List<TrendsBean> getTrends() {
        return trends;
    }

    public void setTrends(List<TrendsBean> trends) {
        this.trends = trends;
    }

    public String getTask_1() {
        return task_1;
    }

    public void setTask_1(String task_1) {
        this.task_1 = task_1;
    }

    public String getTask_2() {
        return task_2;
    }

    public void setTask_2(String task_2) {
        this.task_2 = task_2;
    }

    public String getTask_3() {
        return task_3;
    }

    public void setTask_3(String task_3) {
        this.task_3 = task_3;
    }

    public String getInvited_extract() {
        return invited_extract;
    }

    public void setInvited_extract(String invited_extract) {
        this.invited_extract = invited_extract;
    }

    /**
     * url_type 1 opens the app page m_android, 2 the web page url; thumb is the image.
     */
    public static class BannerBean {
        /**
         * Picks whether url or m_android is used; any other value, including the default 0,
         * matches neither case.
         */
        private int url_type;
        private String url;
        private String m_android;
        private String thumb;

        public int getUrl_type() {
            return url_type;
        }

        public void setUrl_type(int url_type) {
            this.url_type = url_type;
        }

        public String getUrl() {
            return url;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getM_android() {
            return m_android;
        }

        public void setM_android(String m_android) {
            this.m_android = m_android;
        }

        public String getThumb() {
            return thumb;
        }

        public void setThumb(String thumb) {
            this.thumb = thumb;
        }
    }

    /**
     * One trends-ticker entry: a work id, a nickname, a task type code and an amount kept as a
     * string.
     */
    public static class TrendsBean {
        private String works_id;
        private String nickname;
        /**
         * The codes are not defined here, and an unset value reads 0.
         */
        private int task_type;
        /**
         * Kept as a string, so any formatting or arithmetic is left to the reader.
         */
        private String creater_money;

        public String getWorks_id() {
            return works_id;
        }

        public void setWorks_id(String works_id) {
            this.works_id = works_id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public int getTask_type() {
            return task_type;
        }

        public void setTask_type(int task_type) {
            this.task_type = task_type;
        }

        public String getCreater_money() {
            return creater_money;
        }

        public void setCreater_money(String creater_money) {
            this.creater_money = creater_money;
        }
    }
}
