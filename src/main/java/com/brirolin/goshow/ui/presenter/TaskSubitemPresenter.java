/*
 * Requests a page of TaskBean tasks for a TaskSubitemListener view. TaskHall takes seven string
 * parameters and passes them to ApiApp in the same order, with no validation or defaults. A
 * successful ListBean goes to setData, and a failure's code goes to error.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.TaskBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TaskSubitemListener;
import com.zhouyou.http.exception.ApiException;

public class TaskSubitemPresenter extends BasePresent<TaskSubitemListener.View> implements TaskSubitemListener.Presenter {
    public TaskSubitemPresenter(TaskSubitemListener.View view) {
        super(view);
    }

    @Override
    public void TaskHall(String tag,  String catid,  String  task_type,  String order,  String pagetime,  String creative_form,  String pageid) {
        // The argument order must match ApiApp.TaskHall exactly, because all seven are strings and
        // a swapped pair still compiles.
        ApiApp.getInstance().TaskHall(tag, catid, task_type, order, pagetime, creative_form, pageid, new SimpleCallBack<ListBean<TaskBean>>() {
            @Override
            public void onSuccess(ListBean<TaskBean> s) {
                getView().setData(s);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }
}
