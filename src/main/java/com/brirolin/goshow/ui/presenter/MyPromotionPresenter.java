/*
 * Fetches the promotion entries for spreading, keyed only by the request tag, and forwards the
 * ListBean or the exception's code to the view. Unlike the paged list requests here, no page id is
 * sent, so the caller cannot ask for a particular page.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.MyPromotionBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.MyPromotionListener;
import com.zhouyou.http.exception.ApiException;

public class MyPromotionPresenter extends BasePresent<MyPromotionListener.View>  implements MyPromotionListener.Presenter{

    public MyPromotionPresenter(MyPromotionListener.View view) {
        super(view);
    }


    @Override
    public void copySpread(String tag) {
        ApiApp.getInstance().copySpread(tag, new SimpleCallBack<ListBean<MyPromotionBean>>() {
            @Override
            public void onSuccess(ListBean<MyPromotionBean> s) {
                getView().copySpread(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }
}
