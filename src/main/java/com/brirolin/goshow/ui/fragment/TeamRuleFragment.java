/*
 * Shows the team rules text fetched by the presenter, plus a button that passes the response's
 * service value to CorePageManager.addQQGroup. init wires the back and group buttons and starts
 * the request; team_member_rule stores the response, fills in the text and shows the button.
 */
package com.brirolin.goshow.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.TeamRuleBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TeamRuleListener;
import com.brirolin.goshow.ui.presenter.TeamRulePresenter;

public class TeamRuleFragment extends BaseFragment implements TeamRuleListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_teamrule_tv)
    TextView appTeamruleTv;
    @BindView(R.id.app_teamrule_btn)
    TextView appTeamruleBtn;

    private TeamRuleBean bean;

    @Override
    protected IPresent newP() {
        return new TeamRulePresenter(this);
    }

    @Override
    protected TeamRuleListener.Presenter getP() {
        return (TeamRuleListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_teamrule;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setTitleText("规则说明");
        // The listener reads bean when tapped, so it relies on team_member_rule having stored a
        // response first.
        appTeamruleBtn.setOnClickListener(v -> CorePageManager.getInstance().addQQGroup(activity, bean.getService()));
        getP().team_member_rule(getPageName());
    }

    @Override
    public void team_member_rule(TeamRuleBean bean) {
        this.bean = bean;
        appTeamruleTv.setText(bean.getContent());
        // The button is made visible only here, after bean has been set.
        appTeamruleBtn.setVisibility(View.VISIBLE);
    }
}
