/*
 * Plain data for one task's details: client fields, status codes, the remaining count and stop
 * time as text, plus nested beans for creator needs, remaining-time parts and script info.
 * Accessors only store and return values with no validation, so unset references read as null and
 * unset ints as 0.
 */
package com.brirolin.baselib.bean;

public class TaskInfoBean3 {


    /**
     * client_id : 5
     * client_name :
     * client_thumb :
     * label_type :
     * status : 1
     * surplus_num : 4
     * t_stop_time : 54:01:20
     * surplus_info : {"d":2,"h":6,"e":"天","i":"分钟","s":"秒"}
     * receive_status : 0
     */

    private String client_id;
    private String client_name;
    private String client_thumb;
    private String label_type;
    private int status;
    /**
     * Text rather than a number, unlike the sample value, so parse it before comparing or
     * counting.
     */
    private String surplus_num;
    /**
     * The sample's first field runs past 24, so the value reads as a duration-like text rather
     * than a clock time. It is stored unparsed.
     */
    private String t_stop_time;
    /**
     * task_id, task_type, creater_need and script_info have no entry in the sample above, so they
     * stay null or 0 unless set.
     */
    private String task_id;
    private  int task_type ;

    private CreaterNeedBean creater_need ;
    /**
     * Reuses the nested TStopTimeBean type from CreationBean rather than a type of its own, so the
     * sample object's keys must fit that type.
     */
    private CreationBean.TStopTimeBean surplus_info;
    private int receive_status;
    private CreationScriptBean script_info ;

    public String getTask_id() {
        return task_id;
    }

    public void setTask_id(String task_id) {
        this.task_id = task_id;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getT_stop_time() {
        return t_stop_time;
    }

    public void setT_stop_time(String t_stop_time) {
        this.t_stop_time = t_stop_time;
    }

    public CreationBean.TStopTimeBean getSurplus_info() {
        return surplus_info;
    }

    public void setSurplus_info(CreationBean.TStopTimeBean surplus_info) {
        this.surplus_info = surplus_info;
    }

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public CreationScriptBean getScript_info() {
        return script_info;
    }

    public void setScript_info(CreationScriptBean script_info) {
        this.script_info = script_info;
    }

    public CreaterNeedBean getCreater_need() {
        return creater_need;
    }

    public void setCreater_need(CreaterNeedBean creater_need) {
        this.creater_need = creater_need;
    }
}
