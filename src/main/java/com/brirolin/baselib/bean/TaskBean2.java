/*
 * Holds one task entry as plain data: a flat set of client and creator fields plus a list of
 * AdvertiserBean items, each with its own form, status and task id. Every member is a private
 * field behind a getter and setter with no checks or conversion. A caller reads back exactly what
 * was last set, and unset fields stay null, or 0 for the int fields. Field names keep the
 * underscore spelling of the sample keys in the comment below.
 */
package com.brirolin.baselib.bean;

import java.util.List;

public class TaskBean2 {

    /**
     * client_id : 5
     * pageid : 111200
     * actor_type : 2
     * client_name :
     * client_thumb :
     * creater_money : 36.3
     * advertiser : [{"creative_form":"3","status":0}]
     * creater_num : 2
     * creater_money_thumb :
     */

    private String client_id;
    private String pageid;
    private String actor_type;
    private String client_name;
    private String client_thumb;
    /**
     * Kept as text although the sample value is a decimal, so callers that compute with it must
     * parse it and handle null or empty values themselves.
     */
    private String creater_money;
    private String creater_money_thumb;
    /**
     * Null until set. The getter hands back the stored list itself, so changes made through it are
     * seen by this bean.
     */
    private List<AdvertiserBean> advertiser;
    private int creater_num;

    public String getClient_id() {
        return client_id;
    }

    public void setClient_id(String client_id) {
        this.client_id = client_id;
    }

    public String getPageid() {
        return pageid;
    }

    public void setPageid(String pageid) {
        this.pageid = pageid;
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

    public String getCreater_money() {
        return creater_money;
    }

    public void setCreater_money(String creater_money) {
        this.creater_money = creater_money;
    }

    public List<AdvertiserBean> getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(List<AdvertiserBean> advertiser) {
        this.advertiser = advertiser;
    }

    public int getCreater_num() {
        return creater_num;
    }

    public void setCreater_num(int creater_num) {
        this.creater_num = creater_num;
    }

    public String getCreater_money_thumb() {
        return creater_money_thumb;
    }

    public void setCreater_money_thumb(String creater_money_thumb) {
        this.creater_money_thumb = creater_money_thumb;
    }

    /**
     * One advertiser entry. It also carries task_id, although the sample above lists only
     * creative_form and status.
     */
    public static class AdvertiserBean {
        /**
         * creative_form : 3
         * status : 0
         */

        private String creative_form;
        private int status;
        private String task_id;

        public String getTask_id() {
            return task_id;
        }

        public void setTask_id(String task_id) {
            this.task_id = task_id;
        }

        public String getCreative_form() {
            return creative_form;
        }

        public void setCreative_form(String creative_form) {
            this.creative_form = creative_form;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
