/*
 * Pairs a Presenter whose submit_works_list takes a token, a task id, an int state and a
 * pagination string with a View. That View gets a ListBean of TaskExamineBean through
 * sign_order_details, or an int through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TaskExamineBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface TaskExamineListListener {
    interface View extends IView {
        void error(int i);

        void sign_order_details(ListBean<TaskExamineBean> mTaskExamineBeanListBean);
    }

    interface Presenter extends IPresent {
        void submit_works_list(String app_token, String task_id, int state, String pagination);

    }
}
