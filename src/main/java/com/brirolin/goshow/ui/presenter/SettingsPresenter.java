/*
 * Requests the page configuration and passes the resulting SettingsBean straight to the view.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.SettingsBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.SettingsListener;
import com.zhouyou.http.exception.ApiException;

public class SettingsPresenter extends BasePresent<SettingsListener.View> implements SettingsListener.Presenter {
    public SettingsPresenter(SettingsListener.View view) {
        super(view);
    }

    /**
     * 获取页面配置接口
     */

    @Override
    public void settings(Context context, String tag) {
        ApiApp.getInstance().settings(context, tag, new SimpleCallBack<SettingsBean>() {
            @Override
            public void onSuccess(SettingsBean bean) {
                getView().settings(bean);
            }

            // Failures are swallowed, so the view receives neither settings nor an error callback
            // and cannot tell that the request failed.
            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
