/*
 * Pairs a View with a Presenter. The View takes a ListBean of TaskBean through setData, or an int
 * through error. The Presenter's TaskHall passes a token and six further arguments, all as
 * Strings.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TaskBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface TaskSubitemListener {
     interface View extends IView {
          void setData(ListBean<TaskBean> mData);
          void error(int i);
     }

     interface Presenter extends IPresent {
          void TaskHall(String app_token, String area, String content_type, String officials,
                        String period, String takers, String type);
     }
}
