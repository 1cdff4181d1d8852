/*
 * Pairs a view with a presenter: signed_script_actor takes a token and a script id, and the view
 * receives a ListBean of TaskActorBean entries or an int code through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TaskBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface ActorSelection2Listener {

    interface View extends IView {
        void signed_script_actor(ListBean<TaskBean.TaskActorBean> bean);

        void error(int errorCode);
    }

    interface Presenter extends IPresent {
        void signed_script_actor(String token, String script_id);
    }
}
