/*
 * Plain data for one storyboard shot. Its type selects which of the text fields apply, and thumb
 * and video carry the attached pictures and clips. Nothing here checks that the type and the
 * filled fields agree.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 剧本分镜 (one entry of scrip_mirror): type 1 场地, 2 台词, 3 产品介绍, 4 画外音, 5 结尾. Serializable:
 * element of CreationScriptBean.scrip_mirror_list and passed in Bundles.
 */
public class ScriptSplittingBean implements Serializable {
    /**
     * A primitive int, so an unset type reads 0, which is none of the five listed kinds.
     */
    private int type;
    private String content;
    private String describe; // 场地描述
    private String form; // 表情动作
    private String nickname; // 演员
    private String remark; // 备注
    /**
     * For Java serialization to succeed, these lists must be Serializable objects as well as their
     * contents. Their element types, String and VideoBean, both are.
     */
    private List<String> thumb; // 图片
    private List<VideoBean> video; // 视频

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getForm() {
        return form;
    }

    public void setForm(String form) {
        this.form = form;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public List<String> getThumb() {
        return thumb;
    }

    public void setThumb(List<String> thumb) {
        this.thumb = thumb;
    }

    public List<VideoBean> getVideo() {
        return video;
    }

    public void setVideo(List<VideoBean> video) {
        this.video = video;
    }
}
