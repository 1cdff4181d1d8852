/*
 * Pairs two Presenter requests with View callbacks of the same names. works_details takes a token
 * and an id, and its callback takes a WorkInfoBean. back_work_update also takes a Context and two
 * ints, and its callback takes nothing.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.WorkInfoBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface WorkInfoListener {
     interface View extends IView {
          void works_details(WorkInfoBean bean);

          void back_work_update();

          void error(int i);
     }

     interface Presenter extends IPresent {
          void works_details(String app_token, String id);

          void back_work_update(Context context, String app_token, String id, int i, int taskdesigner_id);
     }
}
