/*
 * Plain data for a reward popup: a status code plus the title, body text and image that go with
 * it.
 */
package com.brirolin.baselib.bean;

/**
 * 奖励弹窗: shown when status is 1.
 */
public class RewardBean {
    /**
     * A primitive int, so a missing status reads 0; the class checks no value itself.
     */
    private int status;
    private String title;
    private String content;
    private String thumb;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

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

    public String getThumb() {
        return thumb;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
