/*
 * inviterUser takes a token and yields one PromotionHeadBean. inviterDetails also takes a String
 * page and yields a ListBean of PromotionBean. Both requests share the view's error(int) callback.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.PromotionBean;
import com.brirolin.baselib.bean.PromotionHeadBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface PromotionListener {

    interface View extends IView {
        void inviterUser(PromotionHeadBean bean);

        void inviterDetails(ListBean<PromotionBean> bean);

        void error(int code);
    }

    interface Presenter extends IPresent {

        void inviterUser(String token);

        void inviterDetails(String token, String page);
    }
}
