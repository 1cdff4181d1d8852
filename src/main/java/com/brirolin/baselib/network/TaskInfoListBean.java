package com.brirolin.baselib.network;

/**
 * 任务大厅 招募 详情: a page of entries plus how many videos the actor may still make.
 */
public class TaskInfoListBean<T> extends ListBean<T> {
    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    public static class InfoBean {
        private String actor_surplus_task_num;

        public String getActor_surplus_task_num() {
            return actor_surplus_task_num;
        }
    }
}
