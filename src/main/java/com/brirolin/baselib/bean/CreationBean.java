/*
 * Holds one creation task as a client sees it: counts of submissions and review results, timing,
 * client details, the creation requirements, and several IDs that link it to task, sign-up, page
 * and works records. Field types are mixed. The submit, pass and fail counts are strings while the
 * pending and returned counts are ints, so combining them needs parsing. Remaining time sits in
 * the nested TStopTimeBean as a number plus a unit. The class is not Serializable, even though its
 * CreaterNeedBean items are.
 */
package com.brirolin.baselib.bean;

import java.util.List;

/**
 * title	String	no	海报标题
 * submit_num	String	no	提交人数
 * check_pass_num	String	no	通过人数
 * check_no_num	String	no	未通过人数
 * add_time	String	no 	创作结束时间
 * client_thumb	String	no	客户logo
 * client_name	String	no	客户名称
 * creative_form_title	String	no	创作形式标题
 * creater_money	String	no	参与获得金额
 * prompt_integral	String	no	提现需要积分
 * prompt_surplus_time	String	no 	剩余审核时间
 * creater_need	JSON	no	创作必读
 * stop_time	String	yes	停卖时间
 * t_stop_time	JSON	yes	剩余时间
 * time	int	yes	剩余时间
 * unit	string	yes	单位
 * surplus_num	int	yes	剩余数量
 * check_return_num	int		返回截图数量
 * check_wai_num	int		待审核数量
 * label_type	String	no	海报编号
 * task_type	int	no	海报类型
 */
public class CreationBean {
    private String task_id;
    private String title;
    /**
     * These counts are strings, so a pass rate needs parsing first. For example, submit_num "4"
     * and check_pass_num "3" must become 4 and 3 before computing 3 / 4 = 75%.
     */
    private String submit_num;
    private String check_pass_num;
    /**
     * An int, unlike check_pass_num and check_no_num, which are strings. It reads 0 when never
     * set.
     */
    private int check_wai_num;
    private String check_no_num;
    private int check_return_num;
    private String add_time;
    private String stop_time;
    /**
     * Null when never set. Its time value has to be read together with its unit.
     */
    private TStopTimeBean t_stop_time;
    private String client_name;
    private String client_thumb;
    private String creative_form_title;
    /**
     * The getter hands back this same list object, so changes made through it change the bean. It
     * is null when never set.
     */
    private List<CreaterNeedBean> creater_need;
    private String userid;
    /**
     * signed_id and sign_id are two separate fields, and nothing here links them.
     */
    private String signed_id;
    private String label_type;
    private String sign_id;
    private String pageid;
    private int task_type;
    private String works_id;
    private int status;
    /**
     * status, plot_status and stage are independent ints that default to 0, and nothing here
     * relates them.
     */
    private int plot_status;
    private int stage;
    /**
     * creater_money and prompt_integral are strings as received, and no amount is computed here.
     */
    private String creater_money;
    private String prompt_integral;//提现需要积分
    /**
     * prompt_public_time is not in the list above, and it is stored and returned as given.
     */
    private String prompt_public_time;
    private String prompt_surplus_time;
    private String task_prompt;

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
    }

    public String getSign_id() {
        return sign_id;
    }

    public void setSign_id(String sign_id) {
        this.sign_id = sign_id;
    }

    public String getWorks_id() {
        return works_id;
    }

    public void setWorks_id(String works_id) {
        this.works_id = works_id;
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

    public String getSigned_id() {
        return signed_id;
    }

    public void setSigned_id(String signed_id) {
        this.signed_id = signed_id;
    }

    public String getLabel_type() {
        return label_type;
    }

    public void setLabel_type(String label_type) {
        this.label_type = label_type;
    }

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSubmit_num() {
        return submit_num;
    }

    public void setSubmit_num(String submit_num) {
        this.submit_num = submit_num;
    }

    public String getCheck_pass_num() {
        return check_pass_num;
    }

    public void setCheck_pass_num(String check_pass_num) {
        this.check_pass_num = check_pass_num;
    }

    public int getCheck_wai_num() {
        return check_wai_num;
    }

    public void setCheck_wai_num(int check_wai_num) {
        this.check_wai_num = check_wai_num;
    }

    public String getCheck_no_num() {
        return check_no_num;
    }

    public void setCheck_no_num(String check_no_num) {
        this.check_no_num = check_no_num;
    }

    public int getCheck_return_num() {
        return check_return_num;
    }

    public void setCheck_return_num(int check_return_num) {
        this.check_return_num = check_return_num;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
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

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public TStopTimeBean getT_stop_time() {
        return t_stop_time;
    }

    public void setT_stop_time(TStopTimeBean t_stop_time) {
        this.t_stop_time = t_stop_time;
    }

    public String getCreative_form_title() {
        return creative_form_title;
    }

    public void setCreative_form_title(String creative_form_title) {
        this.creative_form_title = creative_form_title;
    }

    public List<CreaterNeedBean> getCreater_need() {
        return creater_need;
    }

    public void setCreater_need(List<CreaterNeedBean> creater_need) {
        this.creater_need = creater_need;
    }

    public String getTask_prompt() {
        return task_prompt;
    }

    public void setTask_prompt(String task_prompt) {
        this.task_prompt = task_prompt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPlot_status() {
        return plot_status;
    }

    public void setPlot_status(int plot_status) {
        this.plot_status = plot_status;
    }

    public int getStage() {
        return stage;
    }

    public void setStage(int stage) {
        this.stage = stage;
    }

    public String getCreater_money() {
        return creater_money;
    }

    public void setCreater_money(String creater_money) {
        this.creater_money = creater_money;
    }

    public String getPrompt_integral() {
        return prompt_integral;
    }

    public void setPrompt_integral(String prompt_integral) {
        this.prompt_integral = prompt_integral;
    }

    public String getPrompt_public_time() {
        return prompt_public_time;
    }

    public void setPrompt_public_time(String prompt_public_time) {
        this.prompt_public_time = prompt_public_time;
    }

    public String getPrompt_surplus_time() {
        return prompt_surplus_time;
    }

    public void setPrompt_surplus_time(String prompt_surplus_time) {
        this.prompt_surplus_time = prompt_surplus_time;
    }

    /**
     * A static nested class, so instances hold no reference to an enclosing CreationBean and can
     * be created on their own.
     */
    public static class TStopTimeBean {
        /**
         * time and surplus_num default to 0 when unset. time means nothing without unit, and no
         * conversion between units happens here.
         */
        private int time;
        private String unit;
        private int surplus_num;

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

        public int getSurplus_num() {
            return surplus_num;
        }

        public void setSurplus_num(int surplus_num) {
            this.surplus_num = surplus_num;
        }
    }

}
