/*
 * take_cash takes a context, a token and a unique string. The view's take_cash has no parameters,
 * so the view gets no data back from it.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface AlipayPutForwardListener {

    interface View extends IView {

        void take_cash();
    }

    interface Presenter extends IPresent {
        void take_cash(Context context, String token, String unique);
    }
}
