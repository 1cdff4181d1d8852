/*
 * taskhall_details takes a type, a token, a task id and a boolean isSign, and yields a
 * TaskInfoListBean of TaskInfoBean3. Both requests share the view's error(int) callback.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.TaskInfoBean3;
import com.brirolin.baselib.network.TaskInfoListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface TaskInfoListener3 {

    interface View extends IView {
        void taskhall_details(TaskInfoListBean<TaskInfoBean3> data);
        void submit_sign_order();

        void error(int errorCode);
    }

    interface Presenter extends IPresent {

        void taskhall_details(String type, String token, String task_id, boolean isSign);
        /**
         * Unlike taskhall_details this takes a context, and the view's submit_sign_order receives
         * no data.
         */
        void submit_sign_order(Context context,String token, String script_id, String actor_ids);
    }
}
