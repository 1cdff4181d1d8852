/*
 * Loads one page of sign orders and the workbench counters for a task type, each through its own
 * ApiApp request, and passes each parsed result to the matching view method. The two calls share
 * no state and can be made in either order. Only the order list reports failures to the view.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.bean.WorkBenchBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.CreationListener;
import com.zhouyou.http.exception.ApiException;

public class CreationPresenter extends BasePresent<CreationListener.View> implements CreationListener.Presenter {

    public CreationPresenter(CreationListener.View view) {
        super(view);
    }

    @Override
    public void sign_order_list(String tag, int task_type,String status,String pageid) {
        ApiApp.getInstance().sign_order_list(tag, task_type,status,pageid, new SimpleCallBack<ListBean<Creation2Bean>>() {
            @Override
            public void onSuccess(ListBean<Creation2Bean> s) {
                getView().sign_order_list(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }

    @Override
    public void workBenchCount(String tag, int task_type) {
        // The int task type is turned into a string by concatenation, so 3 is sent as "3", whereas
        // sign_order_list passes its int through unchanged.
        ApiApp.getInstance().workBenchCount(tag,task_type+"", new SimpleCallBack<WorkBenchBean>() {
            @Override
            public void onSuccess(WorkBenchBean s) {
                getView().workBenchCount(s);
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
