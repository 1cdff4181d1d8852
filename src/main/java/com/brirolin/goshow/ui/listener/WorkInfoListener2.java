/*
 * works_details takes a token, a works id, a page and a type, all Strings. The view gets a
 * ListBean of WorkInfoBean2, or an int code through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.WorkInfoBean2;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface WorkInfoListener2 {

    interface View extends IView {

        void works_details(ListBean<WorkInfoBean2> bean);

        void error(int errorCode);
    }

    interface Presenter extends IPresent {

        void works_details(String token, String works_id, String page, String type);
    }
}
