/*
 * Plain data holder for one promotion text: a title and its content.
 */
package com.brirolin.baselib.bean;

/**
 * 推广文案
 */
public class MyPromotionBean {
    private String title;
    private String content;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
