/*
 * Holds the two music category lists, scenes and styles, each made of id and title pairs.
 */
package com.brirolin.baselib.bean;

import java.util.List;

/**
 * 音乐分类: scenes and styles.
 */
public class MusicClassificationBean {
    /**
     * Both lists are null until set.
     */
    private List<MusicClassificationSubBean> scenelist;
    private List<MusicClassificationSubBean> stylelist;

    public List<MusicClassificationSubBean> getScenelist() {
        return scenelist;
    }

    public void setScenelist(List<MusicClassificationSubBean> scenelist) {
        this.scenelist = scenelist;
    }

    public List<MusicClassificationSubBean> getStylelist() {
        return stylelist;
    }

    public void setStylelist(List<MusicClassificationSubBean> stylelist) {
        this.stylelist = stylelist;
    }

    /**
     * The no-argument constructor lets an entry be created empty and filled by setters, alongside
     * the (id, title) constructor for building entries in code.
     */
    public static class MusicClassificationSubBean {
        private String id;
        private String title;

        public MusicClassificationSubBean() {
        }

        public MusicClassificationSubBean(String id, String title) {
            this.id = id;
            this.title = title;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
