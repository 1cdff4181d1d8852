/*
 * settings takes a context and a token, and the view's settings receives a SettingsBean, the type
 * PlaceholderListener's start also delivers. There is no error callback.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.SettingsBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface SettingsListener {

    interface View extends IView {

        void settings(SettingsBean settingsBean);
    }

    interface Presenter extends IPresent {

        void settings(Context context,String token);
    }
}
