/*
 * Loads task details for one client id and passes the TaskInfoBean2 to the view. It calls ApiApp's
 * taskhall_details2, while the view callback keeps the plain taskhall_details name.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.TaskInfoBean2;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TaskInfoListener2;
import com.zhouyou.http.exception.ApiException;

public class TaskInfoPresenter2 extends BasePresent<TaskInfoListener2.View> implements TaskInfoListener2.Presenter {
    public TaskInfoPresenter2(TaskInfoListener2.View view) {
        super(view);
    }

    @Override
    public void taskhall_details(String tag, String client_id) {
        ApiApp.getInstance().taskhall_details2(tag, client_id, new SimpleCallBack<TaskInfoBean2>() {
            @Override
            public void onSuccess(TaskInfoBean2 bean) {
                getView().taskhall_details(bean);
            }

            @Override
            public void onError(ApiException e) {
                // Every failure code is forwarded without filtering.
                getView().error(e.getCode());
            }
        });
    }
}
