/*
 * Drives a TaskInfoListener view with two ApiApp calls keyed by tag and task_id. taskhall_details
 * loads a TaskInfoBean and passes it to the view, or reports the failure's code through error.
 * submit_sign_order only signals completion: it discards the reply string and calls the view's
 * submit_sign_order with no arguments.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.TaskInfoBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TaskInfoListener;
import com.zhouyou.http.exception.ApiException;

public class TaskInfoPresenter extends BasePresent<TaskInfoListener.View> implements TaskInfoListener.Presenter {
    public TaskInfoPresenter(TaskInfoListener.View view) {
        super(view);
    }

    @Override
    public void taskhall_details(String tag, String task_id) {
        ApiApp.getInstance().taskhall_details(tag, task_id, new SimpleCallBack<TaskInfoBean>() {
            @Override
            public void onSuccess(TaskInfoBean taskInfoBean) {
                getView().taskhall_details(taskInfoBean);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }

    @Override
    public void submit_sign_order(Context context,String tag, String task_id) {
        // The request goes through the taskhall_details overload that takes a Context and a String
        // callback. Failures are dropped, so the view is not told when this request fails.
        ApiApp.getInstance().taskhall_details(context,tag, task_id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                getView().submit_sign_order();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
