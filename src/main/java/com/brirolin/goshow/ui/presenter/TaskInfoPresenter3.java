/*
 * Serves a task detail screen with two independent requests. taskhall_details loads a
 * TaskInfoListBean of TaskInfoBean3 for a task and client, and submit_sign_order sends a signing
 * order for an actor. Neither call depends on the other's result, and both report through the
 * view.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.TaskInfoBean3;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.network.TaskInfoListBean;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TaskInfoListener3;
import com.zhouyou.http.exception.ApiException;

public class TaskInfoPresenter3 extends BasePresent<TaskInfoListener3.View> implements TaskInfoListener3.Presenter {
    public TaskInfoPresenter3(TaskInfoListener3.View view) {
        super(view);
    }

    @Override
    public void taskhall_details(String tag, String task_id, String client_id, boolean isNoFetch) {
        // isNoFetch is passed through untouched; this presenter does not branch on it.
        ApiApp.getInstance().taskhall_details3(tag, task_id, client_id, isNoFetch, new SimpleCallBack<TaskInfoListBean<TaskInfoBean3>>() {
            @Override
            public void onSuccess(TaskInfoListBean<TaskInfoBean3> bean) {
                getView().taskhall_details(bean);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }

    @Override
    public void submit_sign_order(Context context, String tag, String task_id, String actor_id) {
        ApiApp.getInstance().submit_sign_order(context, tag, task_id, actor_id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                getView().submit_sign_order();
            }

            @Override
            public void onError(ApiException e) {
                // Unlike the detail load, only codes of 300000 or more reach the view. A code of
                // 200 stops here.
                if (e.getCode() >= 300000) {
                    getView().error(e.getCode());
                }
            }
        });
    }
}
