/*
 * Loads the promotion header for the inviting user and pages of invitation details, each through a
 * separate ApiApp request whose result goes to a matching view method. Only the details list
 * reports errors to the view; a failed header request produces no view call.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.PromotionBean;
import com.brirolin.baselib.bean.PromotionHeadBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.PromotionListener;
import com.zhouyou.http.exception.ApiException;

public class PromotionPresenter extends BasePresent<PromotionListener.View> implements PromotionListener.Presenter {

    public PromotionPresenter(PromotionListener.View view) {
        super(view);
    }

    @Override
    public void inviterUser(String tag) {
        ApiApp.getInstance().inviterUser(tag, new SimpleCallBack<PromotionHeadBean>() {
            @Override
            public void onSuccess(PromotionHeadBean s) {
                getView().inviterUser(s);
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }

    @Override
    public void inviterDetails(String tag,String pageid) {
        // The ApiApp method is spelled inviterdetails in lower case, unlike this presenter's
        // inviterDetails, so an exact-name search has to allow for both.
        ApiApp.getInstance().inviterdetails(tag,pageid, new SimpleCallBack<ListBean<PromotionBean>>() {
            @Override
            public void onSuccess(ListBean<PromotionBean> s) {
                getView().inviterDetails(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }
}
