/*
 * Plain data describing what a task asks of a creator: ids, client images and text prompts, a
 * nested CreaterNeedBean, the end video as a VideoBean and the script as a CreationScriptBean.
 * Each accessor just stores or returns its field, so missing values stay null.
 */
package com.brirolin.baselib.bean;

public class TaskRequireBean {

    /**
     * task_id : 98
     * client_id : 2
     * creater_need : {"sex":"1","height":"170","shd":160,"cubit":32.5,"cup":"C"}
     * client_thumb :
     * client_marker :
     * warning_copy :
     * color_value : 1
     * shot_prompt : 就是让你演出来呀拍母婴产品
     * video_end : {"duration":"11","height":406,"width":720}
     */

    private String task_id;
    private String client_id;
    /**
     * The sample's nested object is held as a separate bean, not as flat fields on this class.
     */
    private CreaterNeedBean creater_need;
    private String client_thumb;
    private String client_marker;
    private String warning_copy;
    /**
     * Stored as text though the sample shows a bare number, so compare it as a string or parse it
     * first.
     */
    private String color_value;
    private String shot_prompt;
    private VideoBean video_end;
    /**
     * script_info has no entry in the sample above and stays null unless set.
     */
    private CreationScriptBean script_info ;
    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public CreaterNeedBean getCreater_need() {
        return creater_need;
    }

    public void setCreater_need(CreaterNeedBean creater_need) {
        this.creater_need = creater_need;
    }

    public String getClient_thumb() {
        return client_thumb;
    }

    public void setClient_thumb(String client_thumb) {
        this.client_thumb = client_thumb;
    }

    public String getClient_marker() {
        return client_marker;
    }

    public void setClient_marker(String client_marker) {
        this.client_marker = client_marker;
    }

    public String getWarning_copy() {
        return warning_copy;
    }

    public void setWarning_copy(String warning_copy) {
        this.warning_copy = warning_copy;
    }

    public String getColor_value() {
        return color_value;
    }

    public void setColor_value(String color_value) {
        this.color_value = color_value;
    }

    public String getShot_prompt() {
        return shot_prompt;
    }

    public void setShot_prompt(String shot_prompt) {
        this.shot_prompt = shot_prompt;
    }

    public VideoBean getVideo_end() {
        return video_end;
    }

    public void setVideo_end(VideoBean video_end) {
        this.video_end = video_end;
    }

    public CreationScriptBean getScript_info() {
        return script_info;
    }

    public void setScript_info(CreationScriptBean script_info) {
        this.script_info = script_info;
    }

}
