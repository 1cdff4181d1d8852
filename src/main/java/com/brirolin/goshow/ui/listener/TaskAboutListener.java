/*
 * Declares a Presenter with one request, app_client_clicks, which takes a token and a click type,
 * and a View that adds nothing to IView.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface TaskAboutListener {
     interface Presenter extends IPresent {
          void app_client_clicks(String app_token, String click_type);
     }

     interface View extends IView {

     }
}
