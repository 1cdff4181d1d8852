/*
 * Two requests, each answered by a view method of the same name. workBenchCount takes a token and
 * an int type and yields a WorkBenchBean. sign_order_list yields a ListBean of Creation2Bean.
 * error takes only an int code.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.bean.WorkBenchBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface CreationListener {

    interface View extends IView {

        void workBenchCount(WorkBenchBean bean);

        void sign_order_list(ListBean<Creation2Bean> data);

        void error(int errorCode);
    }

    interface Presenter extends IPresent {

        void workBenchCount(String token, int type);

        void sign_order_list(String token, int page, String status, String type);
    }
}
