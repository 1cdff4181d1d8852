/*
 * Submits one shot script entry (task, script, type, field, prop, actor, plot text and mirror) and
 * fetches the list of script field labels. Both go through ApiApp with a callback that forwards
 * the result to the view.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.CreationScriptListener;
import com.zhouyou.http.exception.ApiException;

public class CreationScriptPresenter extends BasePresent<CreationScriptListener.View> implements CreationScriptListener.Presenter {

    public CreationScriptPresenter(CreationScriptListener.View view) {
        super(view);
    }

    @Override
    public void submit_shot_opera(Context context, String tag, String task_id, String script_id, final int type, String field,final String prop,final String actor,final String plot_content,final String scrip_mirror) {
        ApiApp.getInstance().submit_shot_opera(context,tag, task_id, script_id, type, field, prop,actor,plot_content,scrip_mirror, new SimpleCallBack<String>() {

            @Override
            public void onSuccess(String s) {
               getView().submit_shot_opera();
            }

            @Override
            public void onError(ApiException t) {
                // Every submit failure reaches the view as the fixed code -1 rather than the code
                // carried by the exception, so the view cannot tell failure kinds apart.
                getView().error(-1);
            }
        });
    }

    @Override
    public void scrip_field_screen(String tag) {
        ApiApp.getInstance().scrip_field_screen(tag, new SimpleCallBack<ListBean<TeamMemberScreenBean.LabelListBean>>() {
            @Override
            public void onSuccess(ListBean<TeamMemberScreenBean.LabelListBean> s) {
                // Only the inner list is passed on, unwrapped from the ListBean, so nothing else
                // the wrapper carries is forwarded.
                getView().scrip_field_screen(s.getList());
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
