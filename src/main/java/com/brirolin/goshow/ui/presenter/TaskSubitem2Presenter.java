/*
 * Loads one page of tasks of a given type for a list view. It calls TaskHall2 with the type id and
 * page id and hands the ListBean of TaskBean2 to the view's setData.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.TaskBean2;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TaskSubitemListener2;
import com.zhouyou.http.exception.ApiException;

public class TaskSubitem2Presenter extends BasePresent<TaskSubitemListener2.View> implements TaskSubitemListener2.Presenter {
    public TaskSubitem2Presenter(TaskSubitemListener2.View view) {
        super(view);
    }

    @Override
    public void TaskHall(String tag, String task_type_id, String page_id) {
        ApiApp.getInstance().TaskHall2(tag, task_type_id, page_id, new SimpleCallBack<ListBean<TaskBean2>>() {
            @Override
            public void onSuccess(ListBean<TaskBean2> listBean) {
                getView().setData(listBean);
            }

            @Override
            public void onError(ApiException e) {
                // Every failure reaches the view's error callback with its code, whichever page
                // was asked for.
                getView().error(e.getCode());
            }
        });
    }
}
