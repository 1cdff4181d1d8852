/*
 * scrip_field_screen takes only a token, and the view gets back a list of LabelListBean entries.
 * The view's submit_shot_opera callback carries no data, and error takes an int code.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

import java.util.List;

@SuppressWarnings("all")
public interface CreationScriptListener {

    interface View extends IView {
        void scrip_field_screen(List<TeamMemberScreenBean.LabelListBean> data);

        void submit_shot_opera();

        void error(int errorCode);
    }

    interface Presenter extends IPresent {
        void scrip_field_screen(String token);
        /**
         * After the context come eight Strings and one int, label_id. Adjacent String arguments
         * such as case_names and case_descs still compile if swapped, so callers must keep this
         * order.
         */
        void submit_shot_opera(Context context ,String token, String title, String abstractStr, int label_id, String are_id, String contents, String case_names, String case_descs, String case_image);
    }
}
