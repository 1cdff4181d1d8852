/*
 * Requests the grade rules, passing the Context and tag to ApiApp, and hands the parsed
 * GradeRuleBean straight to the view. On error the view receives no call.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.GradeRuleBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.GradeRuleListener;
import com.zhouyou.http.exception.ApiException;

public class GradeRulePresenter extends BasePresent<GradeRuleListener.View> implements GradeRuleListener.Presenter {

    public GradeRulePresenter(GradeRuleListener.View view) {
        super(view);
    }

    @Override
    public void grade_rule(Context context,String tag) {
        ApiApp.getInstance().grade_rule(context,tag, new SimpleCallBack<GradeRuleBean>() {
            @Override
            public void onSuccess(GradeRuleBean s) {
                getView().grade_rule(s);
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
