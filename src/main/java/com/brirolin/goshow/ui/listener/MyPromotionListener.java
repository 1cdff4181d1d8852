/*
 * copySpread takes only a token, with no page argument. The view's copySpread receives a ListBean
 * of MyPromotionBean, or error receives an int code.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.MyPromotionBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface MyPromotionListener {

    interface View extends IView {
        void copySpread(ListBean<MyPromotionBean> ls);

        void error(int code);
    }

    interface Presenter extends IPresent {

        void copySpread(String token);
    }
}
