/*
 * Describes one creator task: identifiers, customer and title, money, episode and remaining
 * counts, deadline, reference material, submission form, remaining time and the actors involved.
 * Two nested static types carry the structured parts: SurplusArrayBean splits remaining time into
 * an amount and a unit, and TaskActorBean describes one actor. All three classes are plain storage
 * with getters and setters. Ints read 0 and objects read null until set, and nothing is validated.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 创作者任务信息
 */

public class TaskBean {

    private String id; // id
    private String userid; // 用戶id
    private String catid; // 分类id
    /**
     * task_type is a String here, while HomeBean keeps a field of the same name as an int, so
     * values passed between the two need converting.
     */
    private String task_type; // 任务类型
    /**
     * status is an int that reads 0 when never set, so a stored 0 and an absent value look the
     * same.
     */
    private int status; // 任务状态
    private String client_name; // 客户名
    private String client_thumb; // 客户图片链接
    private String title; // 任务名
    private String creater_money; // 创作家金额
    /**
     * episode_num, surplus_num and check_pass_num are counts held as text, so parse them before
     * comparing. For example, Integer.parseInt("2") < Integer.parseInt("8") is true.
     */
    private String episode_num; // 共8集
    private String surplus_num; // 仅剩2部
    private String order_num; // 订单号
    private String check_pass_num; // 已通过3部作品
    private String t_stop_time; // 递延结束时间
    /**
     * Since ints start at 0, a task whose is_match was never set reads as having none.
     */
    private int is_match; // 是否通过认证 0 = 没有 1 = 有
    private int scrip_mirror_num; // 共计XX场
    private String img_case_upload; // 参考案例图
    private String video_case_upload; // 参考案例视频
    private String creative_form; // 任提交金额款方式
    private String creative_form_title;  // 任提交金额款方式title
    /**
     * surplus_array is a single object despite its name, and it is null until set. Read its time
     * and unit together.
     */
    private SurplusArrayBean surplus_array; // 剩余时间
    private String company_short_name; // 公司简称
    private String pageid; // 作品id
    private String field; // 领域
    private String prop; // 道具
    /**
     * actor is null rather than empty when unset, and the setter keeps the caller's list reference
     * without copying it.
     */
    private List<TaskActorBean> actor; // 演员

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getCatid() {
        return catid;
    }

    public void setCatid(String catid) {
        this.catid = catid;
    }

    public String getTask_type() {
        return task_type;
    }

    public void setTask_type(String task_type) {
        this.task_type = task_type;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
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

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCreater_money() {
        return creater_money;
    }

    public void setCreater_money(String creater_money) {
        this.creater_money = creater_money;
    }

    public String getEpisode_num() {
        return episode_num;
    }

    public void setEpisode_num(String episode_num) {
        this.episode_num = episode_num;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getOrder_num() {
        return order_num;
    }

    public void setOrder_num(String order_num) {
        this.order_num = order_num;
    }

    public String getCheck_pass_num() {
        return check_pass_num;
    }

    public void setCheck_pass_num(String check_pass_num) {
        this.check_pass_num = check_pass_num;
    }

    public String getT_stop_time() {
        return t_stop_time;
    }

    public void setT_stop_time(String t_stop_time) {
        this.t_stop_time = t_stop_time;
    }

    public String getImg_case_upload() {
        return img_case_upload;
    }

    public void setImg_case_upload(String img_case_upload) {
        this.img_case_upload = img_case_upload;
    }

    public String getVideo_case_upload() {
        return video_case_upload;
    }

    public void setVideo_case_upload(String video_case_upload) {
        this.video_case_upload = video_case_upload;
    }

    public String getCreative_form() {
        return creative_form;
    }

    public void setCreative_form(String creative_form) {
        this.creative_form = creative_form;
    }

    public int getCase_num() {
        return case_num;
    }

    public void setCase_num(int case_num) {
        this.case_num = case_num;
    }

    /**
     * case_num is declared among the accessors rather than with the other fields. Placement does
     * not affect initialisation, so it also starts at 0.
     */
    private int case_num;

    public SurplusArrayBean getSurplus_array() {
        return surplus_array;
    }

    public void setSurplus_array(SurplusArrayBean surplus_array) {
        this.surplus_array = surplus_array;
    }

    public String getCompany_short_name() {
        return company_short_name;
    }

    public void setCompany_short_name(String company_short_name) {
        this.company_short_name = company_short_name;
    }

    public String getCreative_form_title() {
        return creative_form_title;
    }

    public void setCreative_form_title(String creative_form_title) {
        this.creative_form_title = creative_form_title;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public int getScrip_mirror_num() {
        return scrip_mirror_num;
    }

    public void setScrip_mirror_num(int scrip_mirror_num) {
        this.scrip_mirror_num = scrip_mirror_num;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getProp() {
        return prop;
    }

    public void setProp(String prop) {
        this.prop = prop;
    }

    public List<TaskActorBean> getActor() {
        return actor;
    }

    public void setActor(List<TaskActorBean> actor) {
        this.actor = actor;
    }

    public int getIs_match() {
        return is_match;
    }

    public void setIs_match(int is_match) {
        this.is_match = is_match;
    }

    /**
     * Remaining time is an int amount plus a separate unit String, so any display or comparison
     * must use both. A time of 0 with a null unit is what an unset instance holds.
     */
    public static class SurplusArrayBean {

        private int time;
        private String unit;

        public int getTime() {
            return time;
        }

        public void setTime(int time) {
            this.time = time;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

    }

    /**
     * TaskActorBean is Serializable, but TaskBean and SurplusArrayBean are not. Java serialization
     * of an actor also writes its age field, so it succeeds only if
     * TeamMemberScreenBean.LabelListBean is Serializable too.
     */
    public static class TaskActorBean implements Serializable{
        private String id;
        private String nickname;
        /**
         * sex is an int that reads 0 when unset, which is the same as a stored 0.
         */
        private int sex;
        /**
         * age is typed as TeamMemberScreenBean.LabelListBean rather than as a number, and it is
         * null until set.
         */
        private TeamMemberScreenBean.LabelListBean age;
        private String useravatar;

        public int getSex() {
            return sex;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public TeamMemberScreenBean.LabelListBean getAge() {
            return age;
        }

        public void setAge(TeamMemberScreenBean.LabelListBean age) {
            this.age = age;
        }

        public String getUseravatar() {
            return useravatar;
        }

        public void setUseravatar(String useravatar) {
            this.useravatar = useravatar;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
