/*
 * setLogin takes a context, an action string, a username and a password. The view's only callback
 * is setData with a single String, and it declares no error method.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface LoginListener {

    interface View extends IView {
        void setData(String data);

    }

    interface Presenter extends IPresent {
        void setLogin(Context context,String action,String username,String password);
    }
}
