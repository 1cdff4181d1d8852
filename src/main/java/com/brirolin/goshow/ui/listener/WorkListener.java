/*
 * taskRequire takes a token, an int task id, a type and an action, and the view receives a
 * TaskRequireBean. There is no error callback.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TaskRequireBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface WorkListener {

    interface View extends IView {

        void taskRequire(TaskRequireBean bean);
    }

    interface Presenter extends IPresent {
        void taskRequire(String token, int taskId, String type, String action);
    }
}
