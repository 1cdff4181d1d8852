/*
 * clientDetails takes a context, a token and a client id, and the view receives a CustomerBean.
 * The view also declares onCancel and error(int), and no presenter method here matches either of
 * them.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.CustomerBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface CustomerInfoListener {

    interface View extends IView {
        void clientDetails(CustomerBean bean);

        void onCancel();

        void error(int code);
    }

    interface Presenter extends IPresent {

        void clientDetails(Context context,String token, String client_id);
    }
}
