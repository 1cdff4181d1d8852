/*
 * Pairs a Presenter whose creater_form_screen takes a token and an int position with a View. That
 * View's creater_form_screen takes a ListBean of TaskScreenBean, and its error takes an int.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TaskScreenBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface TaskScreenListener {
     interface View extends IView {
          void creater_form_screen(ListBean<TaskScreenBean> beanListBean);
          void error(int i);
     }

     interface Presenter extends IPresent {
          void creater_form_screen(String app_token,int postion);
     }
}
