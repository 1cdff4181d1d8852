/*
 * Pairs two Presenter requests, each taking a token and an id, with View callbacks of the same
 * names. The view's taskhall_details takes a TaskInfoBean, its submit_sign_order takes nothing,
 * and error takes an int. Of the two requests, only submit_sign_order also needs a Context.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.TaskInfoBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface TaskInfoListener {
     interface View extends IView {
          void taskhall_details(TaskInfoBean bean);

          void submit_sign_order();

          void error(int i);
     }

     interface Presenter extends IPresent {
          void taskhall_details(String app_token, String id);

          void submit_sign_order(Context context, String app_token, String id);
     }
}
