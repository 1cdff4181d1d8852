package com.brirolin.baselib.bean;

import java.util.List;

/**
 * 剧本任务详情 of one client: the client fields of CustomerBean plus client_id, the requirement
 * creater_need and the advertiser tasks (creative form, status, task_id).
 */
public class TaskInfoBean2 extends CustomerBean {
    private String client_id;
    private CreaterNeedBean creater_need;
    private List<TaskBean2.AdvertiserBean> advertiser;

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

    public List<TaskBean2.AdvertiserBean> getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(List<TaskBean2.AdvertiserBean> advertiser) {
        this.advertiser = advertiser;
    }
}
