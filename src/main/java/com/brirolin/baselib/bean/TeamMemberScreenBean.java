package com.brirolin.baselib.bean;

import java.io.Serializable;

/**
 * 筛选标签 (age brackets of team members, script fields): id and title. LabelListBean is the
 * same label with the client-side select flag; Serializable, as it travels in Bundles and Intents.
 */
public class TeamMemberScreenBean implements Serializable {
    private String id;
    private String title;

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

    public static class LabelListBean extends TeamMemberScreenBean {
        private boolean select; // 是否选中 (client side)

        public LabelListBean() {
        }

        public LabelListBean(String id, String title, boolean select) {
            setId(id);
            setTitle(title);
            this.select = select;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
