/*
 * courseClick takes a token and an id. The view declares no methods beyond IView, so nothing comes
 * back through this contract.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface VideoPlayListener {

    interface View extends IView {


    }

    interface Presenter extends IPresent {

        void courseClick(String token, String id);
    }
}
