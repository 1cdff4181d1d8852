/*
 * Fetches TaskScreenBean entries for a TaskScreenListener view through ApiApp. creater_form_screen
 * sends a tag and an int task_id, then passes the returned ListBean to the view's
 * creater_form_screen, or the failure's code to error.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.TaskScreenBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TaskScreenListener;
import com.zhouyou.http.exception.ApiException;

public class TaskScreenPresenter extends BasePresent<TaskScreenListener.View> implements TaskScreenListener.Presenter {
    public TaskScreenPresenter(TaskScreenListener.View view) {
        super(view);
    }

    @Override
    public void creater_form_screen(String tag, int task_id) {
        // task_id is an int here, unlike in TaskInfoPresenter, which passes task_id as a string.
        ApiApp.getInstance().creater_form_screen(tag, task_id, new SimpleCallBack<ListBean<TaskScreenBean>>() {
            @Override
            public void onSuccess(ListBean<TaskScreenBean> data) {
                getView().creater_form_screen(data);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }
}
