/*
 * Reports a client click to the server for a TaskAboutListener view. app_client_clicks passes tag
 * and id to ApiApp and leaves both callbacks empty, so the view is never called and neither the
 * reply nor a failure is seen.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TaskAboutListener;
import com.zhouyou.http.exception.ApiException;

public class TaskAboutPresenter extends BasePresent<TaskAboutListener.View> implements TaskAboutListener.Presenter {
    public TaskAboutPresenter(TaskAboutListener.View view) {
        super(view);
    }

    @Override
    public void app_client_clicks(String tag, String id) {
        ApiApp.getInstance().app_client_clicks(tag, id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
