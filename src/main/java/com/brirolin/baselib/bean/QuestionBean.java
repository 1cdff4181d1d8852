/*
 * Holds the reading list as plain data: a list of text questions, each with a title, body data and
 * an expand flag, and a list of video entries, each wrapping one VideoBean. Both lists stay null
 * until their setters are called. Nothing here checks or reshapes what is stored.
 */
package com.brirolin.baselib.bean;

import java.util.List;

/**
 * 必读: questions (qlist) and videos (vlist).
 */
public class QuestionBean {
    private List<QlistBean> qlist;
    private List<VlistBean> vlist;

    public List<QlistBean> getQlist() {
        return qlist;
    }

    public void setQlist(List<QlistBean> qlist) {
        this.qlist = qlist;
    }

    public List<VlistBean> getVlist() {
        return vlist;
    }

    public void setVlist(List<VlistBean> vlist) {
        this.vlist = vlist;
    }

    /**
     * One question row; show is a primitive boolean, so every question starts collapsed until
     * setShow(true) is called.
     */
    public static class QlistBean {
        private String title;
        private String data;
        private boolean show; // 是否展开 (client side)

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getData() {
            return data;
        }

        public void setData(String data) {
            this.data = data;
        }

        public boolean isShow() {
            return show;
        }

        public void setShow(boolean show) {
            this.show = show;
        }
    }

    /**
     * Adds one wrapper level, so a video's url is reached as getData().getUrl().
     */
    public static class VlistBean {
        private VideoBean data;

        public VideoBean getData() {
            return data;
        }

        public void setData(VideoBean data) {
            this.data = data;
        }
    }
}
