/*
 * team_member_rule takes only a token, and the view's same-named method receives a TeamRuleBean.
 * Neither side declares an error callback.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.TeamRuleBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface TeamRuleListener {

    interface View extends IView {
        void team_member_rule(TeamRuleBean bean);

    }

    interface Presenter extends IPresent {

        void team_member_rule(String token);
    }
}
