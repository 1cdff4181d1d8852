/*
 * Loads a page of TaskExamineBean entries for a TaskExamineListListener view. submit_works_list
 * forwards tag, sign_id, an int status and pageid to ApiApp unchanged. A successful ListBean goes
 * to the view's sign_order_details, and a failure's code goes to error.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.TaskExamineBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TaskExamineListListener;
import com.zhouyou.http.exception.ApiException;

public class TaskExamineListPresenter extends BasePresent<TaskExamineListListener.View> implements TaskExamineListListener.Presenter {
    public TaskExamineListPresenter(TaskExamineListListener.View view) {
        super(view);
    }

    @Override
    public void submit_works_list(String tag, String sign_id, int status, String pageid) {
        // status stays an int all the way to ApiApp, unlike pageid, which is passed as a string.
        ApiApp.getInstance().submit_works_list(tag, sign_id, status, pageid, new SimpleCallBack<ListBean<TaskExamineBean>>() {
            @Override
            public void onSuccess(ListBean<TaskExamineBean> bean) {
                getView().sign_order_details(bean);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }
}
