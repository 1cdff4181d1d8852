/*
 * Plain data for one work node: a node id and two int codes, a task prompt, a nested script bean,
 * check text with a list of image strings, and a video bean with a list of thumbnail strings. All
 * accessors store or return the field unchanged.
 */
package com.brirolin.baselib.bean;

import java.util.List;

public class WorkInfoBean2 {


    /**
     * node_id : 1
     * status : 1
     * task_type : 1
     * task_prompt :
     * script_info :
     * check_content :
     * check_img : []
     * video_thumb : []
     * video_info :
     */

    private String node_id;
    /**
     * status and task_type are primitives, so a value that was never set and a 0 look the same to
     * callers.
     */
    private int status;
    private int task_type;
    private String task_prompt;
    private CreationScriptBean script_info;
    private String check_content;
    /**
     * Both lists are returned as stored, not copied, and are null when never set. Callers should
     * check for null before iterating, even though the sample shows empty arrays.
     */
    private List<String> check_img;
    private VideoBean video_info;
    private List<String> video_thumb;

    public String getNode_id() {
        return node_id;
    }

    public void setNode_id(String node_id) {
        this.node_id = node_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getTask_prompt() {
        return task_prompt;
    }

    public void setTask_prompt(String task_prompt) {
        this.task_prompt = task_prompt;
    }

    public CreationScriptBean getScript_info() {
        return script_info;
    }

    public void setScript_info(CreationScriptBean script_info) {
        this.script_info = script_info;
    }

    public String getCheck_content() {
        return check_content;
    }

    public void setCheck_content(String check_content) {
        this.check_content = check_content;
    }

    public List<String> getCheck_img() {
        return check_img;
    }

    public void setCheck_img(List<String> check_img) {
        this.check_img = check_img;
    }

    public VideoBean getVideo_info() {
        return video_info;
    }

    public void setVideo_info(VideoBean video_info) {
        this.video_info = video_info;
    }

    public List<String> getVideo_thumb() {
        return video_thumb;
    }

    public void setVideo_thumb(List<String> video_thumb) {
        this.video_thumb = video_thumb;
    }
}
