/*
 * team_member_list takes key first and token second, both Strings, so argument order matters. The
 * view gets a ListBean of TeamItemBean or an int code.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface TeamItemListener {

    interface View extends IView {
        void team_member_list(ListBean<TeamItemBean> data);

        void error(int errorCode);
    }

    interface Presenter extends IPresent {

        void team_member_list(String key, String token);
    }
}
