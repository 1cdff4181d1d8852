/*
 * Requests the requirements for a task and hands the TaskRequireBean to the view.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.TaskRequireBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.WorkListener;
import com.zhouyou.http.exception.ApiException;

public class WorkPresenter extends BasePresent<WorkListener.View> implements WorkListener.Presenter {
    public WorkPresenter(WorkListener.View view) {
        super(view);
    }

    @Override
    public void taskRequire(String tag, int task_type, String cid, String id) {
        // task_type travels as an int while cid and id stay strings. On failure the view hears
        // nothing, since onError is empty.
        ApiApp.getInstance().taskRequire(tag, task_type, cid, id, new SimpleCallBack<TaskRequireBean>() {
            @Override
            public void onSuccess(TaskRequireBean bean) {
                getView().taskRequire(bean);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
