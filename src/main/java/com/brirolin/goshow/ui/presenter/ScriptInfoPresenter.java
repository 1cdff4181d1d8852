/*
 * Fetches one script's details for a view. opera_details passes the works id, script id and task
 * type to ApiApp unchanged and delivers the CreationScriptBean to the view on success.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.CreationScriptBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.ScriptInfoListener;
import com.zhouyou.http.exception.ApiException;

public class ScriptInfoPresenter extends BasePresent<ScriptInfoListener.View> implements ScriptInfoListener.Presenter {
    public ScriptInfoPresenter(ScriptInfoListener.View view) {
        super(view);
    }

    @Override
    public void opera_details(String tag, String works_id, String script_id, String task_type) {
        ApiApp.getInstance().opera_details(tag, works_id, script_id, task_type, new SimpleCallBack<CreationScriptBean>() {
            @Override
            public void onSuccess(CreationScriptBean bean) {
                getView().opera_details(bean);
            }

            @Override
            public void onError(ApiException e) {
                // Any failure forwards only its numeric code, so the view decides what to show.
                getView().error(e.getCode());
            }
        });
    }
}
