/*
 * Lets the user add an actor by name, sex and age group, and returns the choice to the screen that
 * opened it. start passes the existing actors and opens this page for a result with request code
 * 200. Sex options are fixed; age options come from the presenter's team_member_screen callback,
 * and both tag rows act as single-choice selectors. save checks the inputs, rejects names already
 * in the passed list, and returns the "sex", "name" and "age" extras. The other
 * TeamMemberListener.View callbacks are left empty.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.ActorBean;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.TagLinkView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TeamMemberListener;
import com.brirolin.goshow.ui.presenter.TeamMemberPresenter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EditScriptFragment extends BaseFragment implements TeamMemberListener.View {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_team_sex_tlv)
    TagLinkView appTeamSexTlv;
    @BindView(R.id.app_team_age_tlv)
    TagLinkView appTeamAgeTlv;
    @BindView(R.id.app_team_btn)
    TextView appTeamBtn;
    @BindView(R.id.app_team_name_et)
    EditText appTeamNameEt;

    /**
     * Holds the most recent age-option response from the presenter.
     */
    ListBean<TeamMemberScreenBean> screenBean;
    private List<TeamMemberScreenBean.LabelListBean> sexList;
    private List<TeamMemberScreenBean.LabelListBean> ageList;
    /**
     * The currently chosen sex and age entries; save refuses to finish while either is empty.
     */
    private TeamMemberScreenBean.LabelListBean sex;
    private TeamMemberScreenBean.LabelListBean age;

    /**
     * Actors already added, read from the arguments and used only for the duplicate-name check.
     */
    List<ActorBean> list;

    public static void start(Fragment from, List<ActorBean> list) {
        Bundle bundle = new Bundle();
        // The cast requires the runtime list to be Serializable, such as an ArrayList; any other
        // list type throws ClassCastException here.
        bundle.putSerializable("list", (Serializable) list);
        CorePageManager.getInstance().addActivityForResult(from
                , new CorePage(EditScriptFragment.class,bundle)
                , 200);
    }


    @Override
    protected IPresent newP() {
        return new TeamMemberPresenter(this);
    }

    @Override
    protected TeamMemberListener.Presenter getP() {
        return (TeamMemberListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_editscript;
    }

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        actionBar.setTitleText("编辑演员");
        list= (List<ActorBean>) getArguments().getSerializable("list");
        sexList = new ArrayList<>();
        // Fixed sex options with ids "1" and "2"; only the first starts with its selected flag
        // set.
        sexList.add(new TeamMemberScreenBean.LabelListBean("1", "男", true));
        sexList.add(new TeamMemberScreenBean.LabelListBean("2", "女", false));
        appTeamSexTlv.setListener(new TagLinkView.TagLinkListener<TeamMemberScreenBean.LabelListBean>() {
            @Override
            public ViewHolderItme<TeamMemberScreenBean.LabelListBean> setItem() {
                // Tags are drawn with the item class from TeamMemberFragment, so both screens
                // render labels the same way.
                return new TeamMemberFragment.TeamMemberItem();
            }

            @Override
            public View.OnClickListener onClick(int position) {
                return v -> {
                    // Single-choice logic: the tapped entry becomes the selection, every flag is
                    // reset to match it, and the whole row is redrawn. Tapping position 1 stores
                    // the entry with id "2" and leaves the flags false, true.
                    for (int i = 0; i < sexList.size(); i++) {
                        if (i == position) {
                            sex = sexList.get(i);
                        }
                        sexList.get(i).setSelect((i == position) ? true : false);
                    }
                    appTeamSexTlv.setTagAll(sexList);
                };
            }
        });
        // The sex row is drawn at once; the age row is drawn only after the presenter returns
        // options.
        appTeamSexTlv.setTagAll(sexList);
        appTeamAgeTlv.setListener(new TagLinkView.TagLinkListener<TeamMemberScreenBean.LabelListBean>() {
            @Override
            public ViewHolderItme<TeamMemberScreenBean.LabelListBean> setItem() {
                return new TeamMemberFragment.TeamMemberItem();
            }

            @Override
            public View.OnClickListener onClick(int position) {
                return v -> {
                    // Same single-choice logic as the sex row, applied to the age options loaded
                    // by team_member_screen.
                    for (int i = 0; i < ageList.size(); i++) {
                        if (i == position) {
                            age = ageList.get(i);
                        }
                        ageList.get(i).setSelect((i == position) ? true : false);
                    }
                    appTeamAgeTlv.setTagAll(ageList);
                };
            }
        });
        appTeamBtn.setOnClickListener(v -> save());
        // Requests the age options; the result arrives in team_member_screen.
        getP().team_member_screen(getPageName());
    }

    private void save() {
        // A blank name, or a missing sex or age, shows the "actor information cannot be empty"
        // toast.
        if (EmptyUtils.isEmpty(appTeamNameEt.getText().toString().trim())
                ||EmptyUtils.isEmpty(sex)
                ||EmptyUtils.isEmpty(age)
                ){
            ToastUtils.toastShort("演员信息不能为空");
        }else if(appTeamNameEt.getText().toString().trim().length()<2||appTeamNameEt.getText().toString().trim().length()>4){
            ToastUtils.toastShort("演员昵称为2-4个字符");
        }else {
            // Names are compared with exact, case-sensitive equality; a match returns early with
            // no result set.
            if (list!=null&&list.size()>0){
                for (int i = 0; i <list.size(); i++) {
                    if (list.get(i).getName().equals(appTeamNameEt.getText().toString().trim())){
                        ToastUtils.toastShort("不可与已添加角色昵称重复");
                        return;
                    }
                }
            }
            Intent intent=new Intent();
            // The caller receives the selected sex and age entries plus the trimmed name under the
            // keys "sex", "name" and "age".
            intent.putExtra("sex",sex);
            intent.putExtra("name",appTeamNameEt.getText().toString().trim());
            intent.putExtra("age",age);
            activity.setResult(Activity.RESULT_OK,intent);
            popPage();
        }
    }

    @Override
    public void team_member_screen(ListBean<TeamMemberScreenBean> bean) {
        screenBean = bean;
        // Each option keeps the response item's id and title, and only the first is marked
        // selected.
        ageList = new ArrayList<>();
        for (int i = 0; i < bean.getList().size(); i++) {
            ageList.add(new TeamMemberScreenBean.LabelListBean(bean.getList().get(i).getId(), bean.getList().get(i)
                    .getTitle(), (i == 0) ? true : false));
        }
        appTeamAgeTlv.setTagAll(ageList);
        // A sex the user has already tapped is kept; otherwise the first option is chosen to match
        // its preselected flag.
        if (sex == null) {
            sex = sexList.get(0);
        }
        // The age selection is reset to the first option, matching the selected flag set above.
        age = ageList.get(0);
    }

    /**
     * Member details, member addition and errors need no handling on this screen; after an error
     * the age row simply stays empty.
     */
    @Override
    public void team_member_details(TeamItemBean bean) {

    }

    @Override
    public void add_team_member() {

    }

    @Override
    public void error(int code) {

    }

}
