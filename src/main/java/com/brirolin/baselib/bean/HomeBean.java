/*
 * Describes one creator's work entry: identifiers that link it to a user, task and customer,
 * review status, earnings, creator profile details, an embedded VideoBean and several
 * submission-state flags. Fields are plain storage with getter/setter pairs and no checks. Flags
 * and levels are ints that read 0 when absent, while identifiers, status and money are Strings
 * that read null.
 */
package com.brirolin.baselib.bean;

/**
 * 创作者作品信息
 */

public class HomeBean {

    private String id; // id
    private String pageid; // 作品id
    private String userid; // 用户id
    /**
     * status is a String, so test it with a string comparison such as "-1".equals(status), because
     * == on Strings compares references. A null status matches none of the three values.
     */
    private String status; // 作品状态 默认通过 -1 = 不通过 1 = 通过 0 = 审核中
    private String adv_copy; // 广告文案
    private String works_time; // 作品时间
    private String task_id; // 任务id
    private String creater_money; // 创作者收益
    /**
     * works_level reads 0 when never set, which is neither 1 nor 2, so code that places the badge
     * must handle that third case.
     */
    private int works_level;  // 1左加角标  2中加角标
    private int level; // 创作者等级
    private String nickname; // 创作者名字
    private String useravatar; // 创作者头像
    private String client_id; // 客户id
    /**
     * actor_type holds "0" or "1" as text rather than as an int, unlike the other type and status
     * fields here, so compare it as a String.
     */
    private String actor_type; // 演员类型 0 = 打星方 1 = 备选演员
    private String client_name; // 客户名
    private String client_thumb; // 客户图片链接
    private String creater_need; // 创作需求
    /**
     * This is a single VideoBean, not a list, and it is null until set. The getter returns the
     * stored reference, so changes made through it alter this entry's video.
     */
    private VideoBean video_works_address; // 视屏信息
    /**
     * is_down, task_type, actor_status and script_status are ints that read 0 if never set, so a
     * stored 0 and an absent value look the same.
     */
    private int is_down; // 是否提交
    private int task_type; // 提交任务状态
    private int actor_status; // 提交演员作品状态
    private int script_status; // 提交剧本作品状态
    /**
     * Because an int field starts at 0, an entry whose case_type was never set reads as not
     * matched.
     */
    private int case_type; // 是否匹配过创意案例 0=没有 1=有
    private String creative_form_title; // title

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getAdv_copy() {
        return adv_copy;
    }

    public void setAdv_copy(String adv_copy) {
        this.adv_copy = adv_copy;
    }

    public String getWorks_time() {
        return works_time;
    }

    public void setWorks_time(String works_time) {
        this.works_time = works_time;
    }

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getCreater_money() {
        return creater_money;
    }

    public void setCreater_money(String creater_money) {
        this.creater_money = creater_money;
    }

    public int getWorks_level() {
        return works_level;
    }

    public void setWorks_level(int works_level) {
        this.works_level = works_level;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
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

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getActor_type() {
        return actor_type;
    }

    public void setActor_type(String actor_type) {
        this.actor_type = actor_type;
    }

    public String getClient_name() {
        return client_name;
    }

    public void setClient_name(String client_name) {
        this.client_name = client_name;
    }

    public String getClient_thumb() {
        return client_thumb;
    }

    public void setClient_thumb(String client_thumb) {
        this.client_thumb = client_thumb;
    }

    public String getCreater_need() {
        return creater_need;
    }

    public void setCreater_need(String creater_need) {
        this.creater_need = creater_need;
    }

    public VideoBean getVideo_works_address() {
        return video_works_address;
    }

    public void setVideo_works_address(VideoBean video_works_address) {
        this.video_works_address = video_works_address;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public int getCase_type() {
        return case_type;
    }

    public void setCase_type(int case_type) {
        this.case_type = case_type;
    }

    public String getCreative_form_title() {
        return creative_form_title;
    }

    public void setCreative_form_title(String creative_form_title) {
        this.creative_form_title = creative_form_title;
    }

    public int getIs_down() {
        return is_down;
    }

    public void setIs_down(int is_down) {
        this.is_down = is_down;
    }

    public int getActor_status() {
        return actor_status;
    }

    public void setActor_status(int actor_status) {
        this.actor_status = actor_status;
    }

    public int getScript_status() {
        return script_status;
    }

    public void setScript_status(int script_status) {
        this.script_status = script_status;
    }
}
