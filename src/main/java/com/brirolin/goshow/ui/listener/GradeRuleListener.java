/*
 * grade_rule takes a context and a token, and the view's grade_rule receives one GradeRuleBean.
 * The view declares no error callback, so only a result can reach it.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.GradeRuleBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface GradeRuleListener {

    interface View extends IView {
        void grade_rule(GradeRuleBean bean);

    }

    interface Presenter extends IPresent {

        void grade_rule(Context context,String token);
    }
}
