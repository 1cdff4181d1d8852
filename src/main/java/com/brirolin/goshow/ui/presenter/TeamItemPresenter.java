/*
 * Fetches the member list of a team by user id. It gives the ListBean of TeamItemBean to the view,
 * or the error code when the request fails.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TeamItemListener;
import com.zhouyou.http.exception.ApiException;

public class TeamItemPresenter extends BasePresent<TeamItemListener.View> implements TeamItemListener.Presenter {
    public TeamItemPresenter(TeamItemListener.View view) {
        super(view);
    }

    @Override
    public void team_member_list(String tag, String user_id) {
        // user_id goes to ApiApp as given, with no check here for a null or empty value.
        ApiApp.getInstance().team_member_list(tag, user_id, new SimpleCallBack<ListBean<TeamItemBean>>() {
            @Override
            public void onSuccess(ListBean<TeamItemBean> listBean) {
                getView().team_member_list(listBean);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }
}
