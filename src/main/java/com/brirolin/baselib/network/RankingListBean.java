/*
 * Ranking page bean: the inherited rows are RankBean entries, and info carries the header shown
 * above them. Every field is private and has only a getter.
 */
package com.brirolin.baselib.network;

import com.brirolin.baselib.bean.RankBean;

/**
 * 排行榜: the ranked rows plus the header info (own rank, rule link, update time).
 */
public class RankingListBean extends ListBean<RankBean> {
    private RankingInfoBean info;

    public RankingInfoBean getInfo() {
        return info;
    }

    /**
     * Header of the ranking: the viewer's avatar, nickname and rank, the rule link and update
     * time, plus a message and an int status. rank is kept as text, not as a number.
     */
    public static class RankingInfoBean {
        private String rule_url;
        private String update_time;
        private String useravatar;
        private String nickname;
        private String rank;
        private String message;
        private int status;

        public String getRule_url() {
            return rule_url;
        }

        public String getUpdate_time() {
            return update_time;
        }

        public String getUseravatar() {
            return useravatar;
        }

        public String getNickname() {
            return nickname;
        }

        public String getRank() {
            return rank;
        }

        public String getMessage() {
            return message;
        }

        public int getStatus() {
            return status;
        }
    }
}
