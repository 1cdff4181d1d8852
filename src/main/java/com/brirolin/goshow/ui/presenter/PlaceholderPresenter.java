/*
 * Fetches the startup settings and the reward status and passes each result to its own view
 * method. The settings request also reports failures to the view by code, whereas a failed reward
 * status request produces no call at all.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.RewardBean;
import com.brirolin.baselib.bean.SettingsBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.PlaceholderListener;
import com.zhouyou.http.exception.ApiException;

public class PlaceholderPresenter extends BasePresent<PlaceholderListener.View> implements PlaceholderListener.Presenter {

    public PlaceholderPresenter(PlaceholderListener.View view) {
        super(view);
    }

    @Override
    public void start(String tag) {
        // Despite its name, start only issues this request and keeps no state, so calling it again
        // simply requests the settings again.
        ApiApp.getInstance().start(tag,new SimpleCallBack<SettingsBean>() {
            @Override
            public void onSuccess(SettingsBean s) {
             getView().start(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }

    @Override
    public void reward_status(String tag) {
        ApiApp.getInstance().reward_status(tag,new SimpleCallBack<RewardBean>() {
            @Override
            public void onSuccess(RewardBean s) {
                getView().reward_status(s);
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
