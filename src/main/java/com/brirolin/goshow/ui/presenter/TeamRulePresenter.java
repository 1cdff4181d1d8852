/*
 * Fetches the team rules as a TeamRuleBean and passes it to the view.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.TeamRuleBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TeamRuleListener;
import com.zhouyou.http.exception.ApiException;

public class TeamRulePresenter extends BasePresent<TeamRuleListener.View> implements TeamRuleListener.Presenter {
    public TeamRulePresenter(TeamRuleListener.View view) {
        super(view);
    }

    @Override
    public void team_member_rule(String tag) {
        ApiApp.getInstance().team_member_rule(tag, new SimpleCallBack<TeamRuleBean>() {
            @Override
            public void onSuccess(TeamRuleBean bean) {
                getView().team_member_rule(bean);
            }

            // Failures are silent: the view gets no error callback, so a failed load leaves it
            // without rule data.
            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
