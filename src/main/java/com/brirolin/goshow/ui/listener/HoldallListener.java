/*
 * Contract between a screen and its presenter. The presenter takes an app token for
 * creater_tools_list and for app_tool_clicks. The view's creater_tools_list, which shares the
 * request's name, takes a ListBean of HoldallBean items.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.HoldallBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface HoldallListener {
    interface View extends IView {
        void creater_tools_list(ListBean<HoldallBean> mData);

    }

    interface Presenter extends IPresent {
        void creater_tools_list(Context context,String app_token);
        void app_tool_clicks(String app_token, String id);
    }
}
