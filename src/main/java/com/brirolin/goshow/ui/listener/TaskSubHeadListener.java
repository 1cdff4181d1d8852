/*
 * courselist takes a context, a token, an attribute and a type, and the view's courselist receives
 * a ListBean of CourseBean. TaskSubHeadPresenter implements the presenter side.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.CourseBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface TaskSubHeadListener {

    interface View extends IView {

        void courselist(ListBean<CourseBean> data);
    }

    interface Presenter extends IPresent {

        void courselist(Context context, String token, String attribute, String type);
    }
}
