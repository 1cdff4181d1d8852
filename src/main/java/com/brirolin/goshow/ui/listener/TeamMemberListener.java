/*
 * Four presenter requests about team members, with three matching view callbacks.
 * team_member_screen yields a ListBean of TeamMemberScreenBean, add_team_member gives a callback
 * with no data, and team_member_details yields one TeamItemBean; all share error(int).
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface TeamMemberListener {

    interface View extends IView {
        void team_member_screen(ListBean<TeamMemberScreenBean> data);

        void add_team_member();

        void team_member_details(TeamItemBean bean);
        void error(int errorCode);

    }

    interface Presenter extends IPresent {

        void team_member_screen(String token);

        /**
         * Every argument after the context is a String, age_str included, so a misplaced field
         * still compiles.
         */
        void add_team_member(Context context,String token, String name_str, String phone, String sex, String age_str, String label_str, String city, String remark);

        void team_member_details(String token ,String team_id);

        /**
         * team_member_delete has no view callback, so its outcome does not reach the view through
         * this contract.
         */
        void team_member_delete(Context context, String token , String team_id);
    }
}
