package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.WorkInfoBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.WorkInfoListener;
import com.zhouyou.http.exception.ApiException;

public class WorkInfoPresenter extends BasePresent<WorkInfoListener.View> implements WorkInfoListener.Presenter {
    public WorkInfoPresenter(WorkInfoListener.View view) {
        super(view);
    }

    @Override
    public void works_details(String tag, String works_id) {
        // Success hands the details bean to works_details; failure gives error() only the code.
        ApiApp.getInstance().works_details(tag, works_id, new SimpleCallBack<WorkInfoBean>() {
            @Override
            public void onSuccess(WorkInfoBean bean) {
                getView().works_details(bean);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }

    @Override
    public void back_work_update(Context context,String tag, String works_id, int plot_status, int type) {
        // plot_status and type are ints forwarded as given. Success calls back_work_update with no
        // data, so the view gets no updated bean. Codes below 300000 are toasted by API.error; only
        // higher codes reach error(), as in TaskInfoPresenter3.submit_sign_order.
        ApiApp.getInstance().back_work_update(context,tag, works_id, plot_status, type, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String s) {
                getView().back_work_update();
            }

            @Override
            public void onError(ApiException e) {
                if (e.getCode() >= 300000) {
                    getView().error(e.getCode());
                }
            }
        });
    }
}
