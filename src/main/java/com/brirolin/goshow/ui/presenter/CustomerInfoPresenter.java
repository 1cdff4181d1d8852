/*
 * Fetches one customer's details by client id and relays the outcome to the view: the bean on
 * success and the exception's code on error.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.CustomerBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.CustomerInfoListener;
import com.zhouyou.http.exception.ApiException;

public class CustomerInfoPresenter extends BasePresent<CustomerInfoListener.View> implements CustomerInfoListener.Presenter {

    public CustomerInfoPresenter(CustomerInfoListener.View view) {
        super(view);
    }

    @Override
    public void clientDetails(Context context,String tag,String client_id) {
        ApiApp.getInstance().clientDetails(context,tag,client_id, new SimpleCallBack<CustomerBean>() {
            @Override
            public void onSuccess(CustomerBean s) {
                getView().clientDetails(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }

            // When the progress shown for this request is cancelled, the view is told through
            // onCancel; no other presenter here overrides this event.
            @Override
            public void onCancelProgress() {
                getView().onCancel();
            }
        });
    }
}
