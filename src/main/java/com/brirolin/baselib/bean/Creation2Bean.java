/*
 * Plain holder for one creation entry: its task, script and works IDs, the client shown with it,
 * and its review times. All fields are strings except task_type and status, which are ints, and
 * times and money stay as received text. Unlike CreationScriptBean it is not Serializable, so it
 * cannot be put in an Intent or Bundle as a Serializable extra.
 */
package com.brirolin.baselib.bean;

public class Creation2Bean {

    /**
     * prop	String	no	道具 逗号隔开
     * plot_content	String	no	剧情内容
     * actor_type	String	no	演员类型 逗号隔开
     * surplus_time	String	no	剩余提交审核时间
     * works_time	String	no	提交审核时间
     * check_time	String	no	审核时间
     * stop_time	String	no	提交审核任务结束时间
     * client_thumb	String	no	客户logo
     * client_name	String	no	客户名称
     * task_prompt	String	no	文案提示
     * script_id	String	no	创作ID
     * task_id	String	no	任务ID
     * status	int	no	状态
     * client_id	String	no	客户ID
     * pageid	String	no	页码id
     * creater_money	String	no	参与后创作者获得的金额
     */

    private String prop;
    private String plot_content;
    private String actor_type;
    private String surplus_time;
    private String works_time;
    private String check_time;
    private String stop_time;
    private String client_thumb;
    private String client_name;
    private String task_prompt;
    private String script_id;
    private String task_id;
    /**
     * works_id, task_type, field, creative_form and userid are not in the field list above. They
     * are stored and returned unchanged.
     */
    private String works_id;
    /**
     * Both int fields read 0 when never set, so a 0 cannot be told apart from a missing value.
     */
    private int task_type;
    private int status;
    private String client_id;
    private String pageid;
    private String creater_money;
    /**
     * field and creative_form also appear as strings in CreationScriptBean, and no conversion
     * between the two classes happens here.
     */
    private String field;
    private String creative_form;
    /**
     * This userid belongs to the entry and is separate from the one UserInfoManager keeps. Nothing
     * here compares the two.
     */
    private String userid;

    /**
     * Every getter and setter is plain field access with no checks or defaults, so any String
     * field that was never set comes back null.
     */
    public String getWorks_id() {
        return works_id;
    }

    public void setWorks_id(String works_id) {
        this.works_id = works_id;
    }

    public String getScript_id() {
        return script_id;
    }

    public void setScript_id(String script_id) {
        this.script_id = script_id;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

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

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCreater_money() {
        return creater_money;
    }

    public void setCreater_money(String creater_money) {
        this.creater_money = creater_money;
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

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getSurplus_time() {
        return surplus_time;
    }

    public void setSurplus_time(String surplus_time) {
        this.surplus_time = surplus_time;
    }

    public String getTask_prompt() {
        return task_prompt;
    }

    public void setTask_prompt(String task_prompt) {
        this.task_prompt = task_prompt;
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

    public String getCreative_form() {
        return creative_form;
    }

    public void setCreative_form(String creative_form) {
        this.creative_form = creative_form;
    }

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    /**
     * Returns the raw comma-separated text, leaving the splitting into items to callers.
     */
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

    /**
     * Like prop, this comes back as a single string rather than a list.
     */
    public String getActor_type() {
        return actor_type;
    }

    public void setActor_type(String actor_type) {
        this.actor_type = actor_type;
    }
}
