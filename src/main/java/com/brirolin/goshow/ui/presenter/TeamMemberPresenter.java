/*
 * Runs a team member screen through four independent ApiApp requests: filter options, one member's
 * details, deleting a member and adding a member. Each read hands its bean to a matching view
 * callback. Only the two changes take a Context, which is passed on to ApiApp. No state is kept
 * between calls.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.TeamMemberListener;
import com.zhouyou.http.exception.ApiException;

public class TeamMemberPresenter extends BasePresent<TeamMemberListener.View> implements TeamMemberListener.Presenter {
    public TeamMemberPresenter(TeamMemberListener.View view) {
        super(view);
    }

    @Override
    public void team_member_screen(String tag) {
        // The filter options arrive as a ListBean of TeamMemberScreenBean and go to the view
        // unchanged.
        ApiApp.getInstance().team_member_screen(tag, new SimpleCallBack<ListBean<TeamMemberScreenBean>>() {
            @Override
            public void onSuccess(ListBean<TeamMemberScreenBean> listBean) {
                getView().team_member_screen(listBean);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }

    /**
     * Details and filter failures report their error code, as do the add and delete calls below.
     */
    @Override
    public void team_member_details(String tag, String ymjd_team_id) {
        ApiApp.getInstance().team_member_details(tag, ymjd_team_id, new SimpleCallBack<TeamItemBean>() {
            @Override
            public void onSuccess(TeamItemBean bean) {
                getView().team_member_details(bean);
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }

    @Override
    public void team_member_delete(Context context, String tag, String ymjd_team_id) {
        ApiApp.getInstance().team_member_delete(context, tag, ymjd_team_id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                // A delete reports success through add_team_member, the same view callback that
                // the add request below uses.
                getView().add_team_member();
            }

            // Errors report their code to the view for either mutation.
            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }

    @Override
    public void add_team_member(Context context, String tag, String ymjd_team_id, String name, String img, String sex, String age, String real_name, String id_card) {
        // All seven member fields pass to ApiApp in this order after the context and tag. Sex and
        // age stay strings, and nothing is checked here before sending.
        ApiApp.getInstance().add_team_member(context, tag, ymjd_team_id, name, img, sex, age, real_name, id_card, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String bean) {
                getView().add_team_member();
            }

            @Override
            public void onError(ApiException e) {
                getView().error(e.getCode());
            }
        });
    }

}
