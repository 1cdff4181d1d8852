/*
 * opera_details takes a user token, a work id, a flag and an action, all Strings. The view
 * receives one CreationScriptBean, or an int code through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.CreationScriptBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface ScriptInfoListener {

    interface View extends IView {
        void error(int code);

        void opera_details(CreationScriptBean bean);

    }

    interface Presenter extends IPresent {

        void opera_details(String userToken, String work_id, String flag, String action);
    }
}
