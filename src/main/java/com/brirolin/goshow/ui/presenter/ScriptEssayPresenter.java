/*
 * Loads one page of script case entries for a view. scriptCaseList forwards the tag and page id to
 * ApiApp, then hands the resulting ListBean of Creation2Bean to the view, or the failure's error
 * code.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.ScriptEssayListener;
import com.zhouyou.http.exception.ApiException;

public class ScriptEssayPresenter extends BasePresent<ScriptEssayListener.View> implements ScriptEssayListener.Presenter {
    public ScriptEssayPresenter(ScriptEssayListener.View view) {
        super(view);
    }

    @Override
    public void scriptCaseList(String tag, String pageid) {
        ApiApp.getInstance().scriptCaseList(tag, pageid, new SimpleCallBack<ListBean<Creation2Bean>>() {
            @Override
            public void onSuccess(ListBean<Creation2Bean> listBean) {
                getView().scriptCaseList(listBean);
            }

            @Override
            public void onError(ApiException e) {
                // Every failure code reaches the view here, unlike the presenters below that
                // filter on 300000 or drop errors.
                getView().error(e.getCode());
            }
        });
    }
}
