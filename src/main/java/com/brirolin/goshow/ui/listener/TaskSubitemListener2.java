/*
 * TaskHall takes a token, a String page and a type. The view gets a ListBean of TaskBean2 through
 * setData, or an int code through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TaskBean2;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface TaskSubitemListener2 {

    interface View extends IView {
        void setData(ListBean<TaskBean2> data);

        void error(int code);
    }

    interface Presenter extends IPresent {

        void TaskHall(String mToken, String page, String mType);
    }
}
