/*
 * Loads a user's works page by page, plus the header data for that user, with both requests keyed
 * by the same user id. The two requests are independent, and the view receives each result through
 * its own method. Only the list reports errors to the view; a failed header load produces no call.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.MyWorkBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.MyWorkListener;
import com.zhouyou.http.exception.ApiException;

public class MyWorkPresenter extends BasePresent<MyWorkListener.View> implements MyWorkListener.Presenter {

    public MyWorkPresenter(MyWorkListener.View view) {
        super(view);
    }

    @Override
    public void my_works_list(String tag,String userid,String pageid) {
        // Items are parsed as HomeBean, the same type the home feed's list uses; MyWorkBean is
        // used only for the header.
        ApiApp.getInstance().my_works_list(tag,userid,pageid, new SimpleCallBack<ListBean<HomeBean>>() {
            @Override
            public void onSuccess(ListBean<HomeBean> s) {
                getView().my_works_list(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }

    @Override
    public void works_header(String tag,String userid) {
        ApiApp.getInstance().works_header(tag,userid, new SimpleCallBack<MyWorkBean>() {
            @Override
            public void onSuccess(MyWorkBean s) {
                getView().works_header(s);
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
