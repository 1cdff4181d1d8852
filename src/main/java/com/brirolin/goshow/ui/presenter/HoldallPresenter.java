/*
 * Connects a HoldallListener view to two ApiApp requests. creater_tools_list fetches HoldallBean
 * items and passes the whole ListBean to the view. On failure nothing reaches the view, so it gets
 * neither data nor an error code. app_tool_clicks sends a tag and an id without touching the view.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.HoldallBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.HoldallListener;
import com.zhouyou.http.exception.ApiException;

//便携兜
public class HoldallPresenter extends BasePresent<HoldallListener.View> implements HoldallListener.Presenter {

    public HoldallPresenter(HoldallListener.View view) {
        super(view);
    }

    @Override
    public void creater_tools_list(Context context,String tag) {
        ApiApp.getInstance().creater_tools_list(context,tag, new SimpleCallBack<ListBean<HoldallBean>>() {
            @Override
            public void onSuccess(ListBean<HoldallBean> data) {
                getView().creater_tools_list(data);
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void app_tool_clicks(String tag, String id) {
        // Both success and failure are ignored, so callers cannot tell whether the click was
        // recorded.
        ApiApp.getInstance().app_tool_clicks(tag, id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String data) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
