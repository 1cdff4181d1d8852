/*
 * Loads a work's details as a list of WorkInfoBean2 entries and passes the list to the view. It
 * uses the same works id, script id and task type that ScriptInfoPresenter's opera_details takes.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.WorkInfoBean2;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.WorkInfoListener2;
import com.zhouyou.http.exception.ApiException;

public class WorkInfoPresenter2 extends BasePresent<WorkInfoListener2.View> implements WorkInfoListener2.Presenter {
    public WorkInfoPresenter2(WorkInfoListener2.View view) {
        super(view);
    }

    @Override
    public void works_details(String tag, String works_id, String script_id, String task_type) {
        ApiApp.getInstance().works_details(tag, works_id, script_id, task_type, new SimpleCallBack<ListBean<WorkInfoBean2>>() {
            @Override
            public void onSuccess(ListBean<WorkInfoBean2> list) {
                getView().works_details(list);
            }

            @Override
            public void onError(ApiException e) {
                // Any failure forwards its code; nothing is filtered by range here.
                getView().error(e.getCode());
            }
        });
    }
}
