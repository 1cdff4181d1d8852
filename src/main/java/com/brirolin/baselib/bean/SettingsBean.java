/*
 * Bundles app settings: contact numbers and names for three audiences, two groups with their
 * links, a site address, and NewestBean entries split into a history list and one current entry.
 * All fields are plain storage with getter/setter pairs and no checks or defaults, so each reads
 * null until set.
 */
package com.brirolin.baselib.bean;

import java.util.List;

/**
 * 设置
 */

public class SettingsBean {

    private String pc_site; // pc网站
    /**
     * Each group has a value field here and a separate link field further down. Neither is derived
     * from the other, so updating one leaves the other unchanged.
     */
    private String creative_group;  // 创作者群
    private String union_group; // 地推者群
    /**
     * Contact details come as qq/name pairs for advertiser, spread and creative, with each pair
     * stored as two independent Strings.
     */
    private String advertiser_qq; // 广告主qq
    private String advertiser_name; // 广告主名字
    private String spread_qq; // 联盟qq
    private String spread_name; // 联盟名字
    private String creative_qq; // 创作者qq
    private String creative_name; // 创作者名字
    private String creative_group_url; // 创作者群链接
    private String union_group_url; // 地推者群链接
    /**
     * history_list is null, not empty, when never set, so iterate it only after a null check. Its
     * setter keeps the caller's list reference without copying it.
     */
    private List<NewestBean> history_list;
    /**
     * Despite its name, current_list holds one NewestBean rather than a list.
     */
    private NewestBean current_list;

    public String getPc_site() {
        return pc_site;
    }

    public void setPc_site(String pc_site) {
        this.pc_site = pc_site;
    }

    public String getCreative_group() {
        return creative_group;
    }

    public void setCreative_group(String creative_group) {
        this.creative_group = creative_group;
    }

    public String getUnion_group() {
        return union_group;
    }

    public void setUnion_group(String union_group) {
        this.union_group = union_group;
    }

    public String getAdvertiser_qq() {
        return advertiser_qq;
    }

    public void setAdvertiser_qq(String advertiser_qq) {
        this.advertiser_qq = advertiser_qq;
    }

    public String getAdvertiser_name() {
        return advertiser_name;
    }

    public void setAdvertiser_name(String advertiser_name) {
        this.advertiser_name = advertiser_name;
    }

    public String getSpread_qq() {
        return spread_qq;
    }

    public void setSpread_qq(String spread_qq) {
        this.spread_qq = spread_qq;
    }

    public String getSpread_name() {
        return spread_name;
    }

    public void setSpread_name(String spread_name) {
        this.spread_name = spread_name;
    }

    public String getCreative_qq() {
        return creative_qq;
    }

    public void setCreative_qq(String creative_qq) {
        this.creative_qq = creative_qq;
    }

    public String getCreative_name() {
        return creative_name;
    }

    public void setCreative_name(String creative_name) {
        this.creative_name = creative_name;
    }

    public String getCreative_group_url() {
        return creative_group_url;
    }

    public void setCreative_group_url(String creative_group_url) {
        this.creative_group_url = creative_group_url;
    }

    public String getUnion_group_url() {
        return union_group_url;
    }

    public void setUnion_group_url(String union_group_url) {
        this.union_group_url = union_group_url;
    }

    public List<NewestBean> getHistory_list() {
        return history_list;
    }

    public void setCurrent_list(NewestBean current_list) {
        this.current_list = current_list;
    }

    public NewestBean getCurrent_list() {
        return current_list;
    }

    public void setHistory_list(List<NewestBean> history_list) {
        this.history_list = history_list;
    }
}
