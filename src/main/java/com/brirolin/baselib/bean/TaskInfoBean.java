/*
 * Plain data holder with many private fields, each read and replaced through its own public getter
 * and setter, plus two static nested holders: one pairs an int with a unit string, one pairs two
 * strings per entry. Numbers, counts and times are mostly kept as Strings, while status-like
 * values are ints. No method derives one field from another, so every value, including the page_
 * and platform-specific variants, is only what a setter last stored. Field declarations are
 * scattered among the accessors; in Java that order does not change behaviour.
 */
package com.brirolin.baselib.bean;

import java.util.List;

public class TaskInfoBean {

    private String id;
    private String userid;
    private String catid;
    /**
     * Primitive int defaulting to 0 when never set; WorkInfoBean holds a field of the same name
     * and type, so values can be copied across without conversion.
     */
    private int task_type;
    private String media_type;
    private String creater_type;
    private String media_seat;
    /**
     * Money values here, consult_money down to platform_money, are Strings; nothing checks that
     * task_money relates to creater_money or platform_money, so any split has to be computed by
     * the caller after parsing.
     */
    private String consult_money;
    private String client_name;
    private String client_thumb;
    private String client_trade;
    private String client_introduce;
    private String creative_form;
    private String client_address;
    private String title;
    private String content;
    private String target;
    private String attention;
    /**
     * The count fields creater_num, order_num, check_pass_num, check_wai_num and surplus_num are
     * Strings, whereas receive_num further down is an int, so counts from this class need parsing
     * before they can be compared or added.
     */
    private String creater_num;
    private String task_money;
    private String creater_money;
    private String platform_money;
    private String order_num;
    private String check_pass_num;
    private String check_wai_num;
    private String surplus_num;
    private String adv_copy;
    private String brand_element;
    /**
     * Primitive int defaulting to 0; TaskExamineBean keeps its status as a String, so the two are
     * not directly comparable.
     */
    private int status;
    private String receive_type;
    /**
     * stop_time and t_stop_time are independent Strings: setting one leaves the other unchanged,
     * so code that needs both must set both.
     */
    private String stop_time;
    private String t_stop_time;
    private String update_time;
    private String add_time;
    private String date_time;
    /**
     * Each page_ field is separate from its unprefixed namesake, for example page_surplus_num
     * versus surplus_num; their setters write only their own field, so nothing keeps the pairs in
     * step.
     */
    private String page_surplus_num;
    private String page_creater_money;
    private String page_add_time;
    private String page_order_num;
    private String page_check_pass_num;
    /**
     * A nested SurplusArrayBean holding a number and a unit as separate values; it is null until
     * set, so callers must check it before calling getTime or getUnit.
     */
    private SurplusArrayBean surplus_array;
    private String company_short_name;
    private String creative_form_title;
    /**
     * receive_status and receive_num are primitive ints, so both read 0 on an instance whose
     * setters were never called, which a reader cannot tell apart from a real zero.
     */
    private int receive_status;
    private String creation_time_limit;
    private int receive_num;
    private String client_id;

    /**
     * Reads client_address_type, which is declared a few lines below; Java resolves field names
     * across the whole class body, so declaration order does not matter here.
     */
    public int getClient_address_type() {
        return client_address_type;
    }

    public void setClient_address_type(int client_address_type) {
        this.client_address_type = client_address_type;
    }

    /**
     * An int type flag sits beside client_address and three platform-specific address strings, but
     * no code here uses the flag to choose among them; each of the four strings is set and read
     * independently.
     */
    private int client_address_type;
    private String android_client_address;
    private String ios_client_address;
    private String web_client_address;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }
    public String getAndroid_client_address() {
        return android_client_address;
    }

    public void setAndroid_client_address(String android_client_address) {
        this.android_client_address = android_client_address;
    }

    public String getIos_client_address() {
        return ios_client_address;
    }

    public void setIos_client_address(String ios_client_address) {
        this.ios_client_address = ios_client_address;
    }

    public String getWeb_client_address() {
        return web_client_address;
    }

    public void setWeb_client_address(String web_client_address) {
        this.web_client_address = web_client_address;
    }

    public List<CreaterNeedBean> getCreater_need() {
        return creater_need;
    }

    public void setCreater_need(List<CreaterNeedBean> creater_need) {
        this.creater_need = creater_need;
    }

    /**
     * Stored by reference: the setter keeps the caller's list itself and the getter hands back
     * that same list, so edits through either side affect both.
     */
    private  List<CreaterNeedBean> creater_need;

    public List<String> getCase_address() {
        return case_address;
    }

    public void setCase_address(List<String> case_address) {
        this.case_address = case_address;
    }

    /**
     * Returns the stored list of nested ReceiveUserBean entries as is, null if never set;
     * duplicates or ordering are whatever the setter was given.
     */
    public List<ReceiveUserBean> getReceive_user() {
        return receive_user;
    }

    public void setReceive_user(List<ReceiveUserBean> receive_user) {
        this.receive_user = receive_user;
    }

    /**
     * Each entry is a ReceiveUserBean defined at the end of this class, holding a userid and a
     * useravatar string per entry.
     */
    private List<ReceiveUserBean> receive_user;
    public List<HomeBean> getCase_upload_list() {
        return case_upload_list;
    }

    public void setCase_upload_list(List<HomeBean> case_upload_list) {
        this.case_upload_list = case_upload_list;
    }

    /**
     * Elements are HomeBean objects, unlike case_address just below, which holds plain strings;
     * the two lists are separate and nothing ties their lengths or order together.
     */
    private List<HomeBean> case_upload_list;

    private List<String> case_address;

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

    public int getTask_type() {
        return task_type;
    }

    public void setTask_type(int task_type) {
        this.task_type = task_type;
    }

    public String getMedia_type() {
        return media_type;
    }

    public void setMedia_type(String media_type) {
        this.media_type = media_type;
    }

    public String getCreater_type() {
        return creater_type;
    }

    public void setCreater_type(String creater_type) {
        this.creater_type = creater_type;
    }

    public String getMedia_seat() {
        return media_seat;
    }

    public void setMedia_seat(String media_seat) {
        this.media_seat = media_seat;
    }

    public String getConsult_money() {
        return consult_money;
    }

    public void setConsult_money(String consult_money) {
        this.consult_money = consult_money;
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

    public String getClient_trade() {
        return client_trade;
    }

    public void setClient_trade(String client_trade) {
        this.client_trade = client_trade;
    }

    public String getClient_introduce() {
        return client_introduce;
    }

    public void setClient_introduce(String client_introduce) {
        this.client_introduce = client_introduce;
    }

    public String getCreative_form() {
        return creative_form;
    }

    public void setCreative_form(String creative_form) {
        this.creative_form = creative_form;
    }

    public String getClient_address() {
        return client_address;
    }

    public void setClient_address(String client_address) {
        this.client_address = client_address;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTarget() {
        return target;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public String getAttention() {
        return attention;
    }

    public void setAttention(String attention) {
        this.attention = attention;
    }

    public String getCreater_num() {
        return creater_num;
    }

    public void setCreater_num(String creater_num) {
        this.creater_num = creater_num;
    }

    public String getTask_money() {
        return task_money;
    }

    public void setTask_money(String task_money) {
        this.task_money = task_money;
    }

    public String getCreater_money() {
        return creater_money;
    }

    public void setCreater_money(String creater_money) {
        this.creater_money = creater_money;
    }

    public String getPlatform_money() {
        return platform_money;
    }

    public void setPlatform_money(String platform_money) {
        this.platform_money = platform_money;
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

    public String getCheck_wai_num() {
        return check_wai_num;
    }

    public void setCheck_wai_num(String check_wai_num) {
        this.check_wai_num = check_wai_num;
    }

    public String getSurplus_num() {
        return surplus_num;
    }

    public void setSurplus_num(String surplus_num) {
        this.surplus_num = surplus_num;
    }

    public String getAdv_copy() {
        return adv_copy;
    }

    public void setAdv_copy(String adv_copy) {
        this.adv_copy = adv_copy;
    }

    public String getBrand_element() {
        return brand_element;
    }

    public void setBrand_element(String brand_element) {
        this.brand_element = brand_element;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReceive_type() {
        return receive_type;
    }

    public void setReceive_type(String receive_type) {
        this.receive_type = receive_type;
    }

    public String getStop_time() {
        return stop_time;
    }

    public void setStop_time(String stop_time) {
        this.stop_time = stop_time;
    }

    public String getT_stop_time() {
        return t_stop_time;
    }

    public void setT_stop_time(String t_stop_time) {
        this.t_stop_time = t_stop_time;
    }

    public String getUpdate_time() {
        return update_time;
    }

    public void setUpdate_time(String update_time) {
        this.update_time = update_time;
    }

    public String getAdd_time() {
        return add_time;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public String getDate_time() {
        return date_time;
    }

    public void setDate_time(String date_time) {
        this.date_time = date_time;
    }

    public String getPage_surplus_num() {
        return page_surplus_num;
    }

    public void setPage_surplus_num(String page_surplus_num) {
        this.page_surplus_num = page_surplus_num;
    }

    public String getPage_creater_money() {
        return page_creater_money;
    }

    public void setPage_creater_money(String page_creater_money) {
        this.page_creater_money = page_creater_money;
    }

    public String getPage_add_time() {
        return page_add_time;
    }

    public void setPage_add_time(String page_add_time) {
        this.page_add_time = page_add_time;
    }

    public String getPage_order_num() {
        return page_order_num;
    }

    public void setPage_order_num(String page_order_num) {
        this.page_order_num = page_order_num;
    }

    public String getPage_check_pass_num() {
        return page_check_pass_num;
    }

    public void setPage_check_pass_num(String page_check_pass_num) {
        this.page_check_pass_num = page_check_pass_num;
    }

    /**
     * Returns the same SurplusArrayBean instance the bean holds, so calling setTime or setUnit on
     * the result changes this bean's value too.
     */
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

    public int getReceive_status() {
        return receive_status;
    }

    public void setReceive_status(int receive_status) {
        this.receive_status = receive_status;
    }

    public String getCreation_time_limit() {
        return creation_time_limit;
    }

    public void setCreation_time_limit(String creation_time_limit) {
        this.creation_time_limit = creation_time_limit;
    }

    public int getReceive_num() {
        return receive_num;
    }

    public void setReceive_num(int receive_num) {
        this.receive_num = receive_num;
    }


    /**
     * Static nested class, so it can be created without an enclosing TaskInfoBean; it keeps a
     * count and its unit as two separate fields that nothing validates together.
     */
    public static class SurplusArrayBean {

        /**
         * Primitive int defaulting to 0, while unit defaults to null, so an unset instance pairs 0
         * with no unit.
         */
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
     * Static nested class with two independent strings per entry and no constructor of its own, so
     * the implicit no-argument constructor applies and both fields start null.
     */
    public static class ReceiveUserBean {

        private String userid;
        private String useravatar;

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUseravatar() {
            return useravatar;
        }

        public void setUseravatar(String useravatar) {
            this.useravatar = useravatar;
        }
    }
}
