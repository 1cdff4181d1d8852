/*
 * Serializable description of one creation script. The ID, form, episode, actor types, field,
 * props, plot and review times are strings, alongside a list of actors and a list of
 * ScriptSplittingBean items. Java serialization of it succeeds only if both lists and every
 * element in them are serializable.
 */
package com.brirolin.baselib.bean;

import java.io.Serializable;
import java.util.List;

/**
 * script_id	String	no	创作ID
 * creative_form	String	no	创作形式ID
 * actor_type	String	no	演员类型 逗号隔开
 * plot_content	String	no	剧情内容
 * works_time	String	no	提交任务时间
 * check_time	String	no	审核时间
 * actor_list	JSON	no	演员列表
 * scrip_mirror_list	JSON	no	分镜列表
 * prop	String	no	道具 逗号隔开
 */
public class CreationScriptBean implements Serializable {
    private String script_id;
    private String works_time;
    private String creative_form;
    /**
     * episode and field are not in the list above, and they are stored and returned unchanged.
     */
    private String episode;
    private String actor_type;
    private String field;
    private String prop;
    private String plot_content;
    private String check_time;


    /**
     * Elements reuse TaskBean.TaskActorBean. Both list getters return the held list itself, so
     * callers' changes reach this bean, and each list is null when never set.
     */
    private List<TaskBean.TaskActorBean> actor_list;
    /**
     * Unlike prop and actor_type, which stay comma-separated text, these shots arrive as a typed
     * list.
     */
    private List<ScriptSplittingBean> scrip_mirror_list;

    public String getScript_id() {
        return script_id;
    }

    public void setScript_id(String script_id) {
        this.script_id = script_id;
    }

    public String getCreative_form() {
        return creative_form;
    }

    public void setCreative_form(String creative_form) {
        this.creative_form = creative_form;
    }

    public String getEpisode() {
        return episode;
    }

    public void setEpisode(String episode) {
        this.episode = episode;
    }

    public String getActor_type() {
        return actor_type;
    }

    public void setActor_type(String actor_type) {
        this.actor_type = actor_type;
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

    public String getPlot_content() {
        return plot_content;
    }

    public void setPlot_content(String plot_content) {
        this.plot_content = plot_content;
    }

    public String getWorks_time() {
        return works_time;
    }

    public void setWorks_time(String works_time) {
        this.works_time = works_time;
    }

    public String getCheck_time() {
        return check_time;
    }

    public void setCheck_time(String check_time) {
        this.check_time = check_time;
    }

    public List<TaskBean.TaskActorBean> getActor_list() {
        return actor_list;
    }

    public void setActor_list(List<TaskBean.TaskActorBean> actor_list) {
        this.actor_list = actor_list;
    }

    public List<ScriptSplittingBean> getScrip_mirror_list() {
        return scrip_mirror_list;
    }

    public void setScrip_mirror_list(List<ScriptSplittingBean> scrip_mirror_list) {
        this.scrip_mirror_list = scrip_mirror_list;
    }
}
