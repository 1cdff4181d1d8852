/*
 * taskhall_details takes two String tokens, token then userToken, so swapping them still compiles.
 * The view gets a TaskInfoBean2 or an int code.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TaskInfoBean2;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface TaskInfoListener2 {

    interface View extends IView {
        void error(int errorCode);

        void taskhall_details(TaskInfoBean2 data);
    }

    interface Presenter extends IPresent {

        void taskhall_details(String token, String userToken);
    }
}
