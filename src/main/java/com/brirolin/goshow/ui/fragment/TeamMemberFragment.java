/*
 * Shows a form that adds a team member or, when an id argument is passed, edits or deletes an
 * existing one. init requests the age choices first; team_member_screen builds the age tags, then
 * either fetches the member's details or sets the first sex and age as defaults, and
 * team_member_details fills the form from that result. Taps on sex and age tags keep one entry of
 * each list selected and record its id, but only when no id is set. The avatar comes back from an
 * album or camera pick through onActivityResult into url. save sends name, url, sex and age to the
 * presenter, whose add_team_member callback posts a TEAMUPDATE event and closes the page.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.TeamItemBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.dialog.ImgSelectDialog;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.PictureUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.TagLinkView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TeamMemberListener;
import com.brirolin.goshow.ui.presenter.TeamMemberPresenter;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class TeamMemberFragment extends BaseFragment implements TeamMemberListener.View {

    @BindView(R.id.app_team_name_et)
    EditText appTeamNameEt;
    @BindView(R.id.app_team_sex_tlv)
    TagLinkView<TeamMemberScreenBean.LabelListBean> appTeamSexTlv;
    @BindView(R.id.app_team_age_tlv)
    TagLinkView<TeamMemberScreenBean.LabelListBean> appTeamAgeTlv;
    @BindView(R.id.app_team_btn1)
    TextView appTeamBtn1;
    @BindView(R.id.app_team_btn2)
    TextView appTeamBtn2;
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_team_head_iv)
    ImageView appTeamHeadIv;

    /**
     * Member id from the arguments. A non-empty id sets edit mode: it changes the title and button
     * text, leads to the delete button being shown, drops the avatar requirement in save, and
     * makes sex and age tag taps do nothing.
     */
    private String id;

    /**
     * Avatar path set in onActivityResult; save requires it only when adding a member.
     */
    private String url;
    /**
     * Ids of the chosen sex and age tags, passed unchanged by save. Set by tag taps, by the
     * defaults in team_member_screen or, for age only, by team_member_details.
     */
    private String sex;
    private String age;

    ListBean<TeamMemberScreenBean> screenBean;

    /**
     * The sex choices are fixed here with ids "1" and "2". The age choices are built from the
     * server list in team_member_screen, so ageList stays null until that callback runs.
     */
    private List<TeamMemberScreenBean.LabelListBean> sexList;
    private List<TeamMemberScreenBean.LabelListBean> ageList;

    private TeamItemBean bean;

    /**
     * Opens this page in a new activity through CorePageManager. Pass an empty or null id to add a
     * member, or an existing id to edit that member.
     */
    public static void start(Activity activity, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        CorePageManager.getInstance().addActivity(activity, new CorePage(TeamMemberFragment.class, bundle));
    }

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    @Override
    protected IPresent newP() {
        return new TeamMemberPresenter(this);
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_teammember;
    }

    @Override
    public void init() {
        // Reads the bundle that start builds, so the page must be opened through start for the
        // arguments to exist.
        id = this.getArguments().getString("id");
        actionBar.setLeftViewListener(v -> popPage());
        if (EmptyUtils.isNotEmpty(id)) {
            actionBar.setTitleText("编辑成员");
            appTeamBtn1.setText(R.string.save);
        } else {
            actionBar.setTitleText("添加成员");
            appTeamBtn1.setText(R.string.add);
        }
        // The screen request comes first. Its callback builds ageList and only then asks for
        // details, so details are never applied before the age tags exist.
        getP().team_member_screen(getPageName());
        sexList = new ArrayList<>();
        // The first sex starts selected, which matches the default sex that team_member_screen
        // sets for a new member.
        sexList.add(new TeamMemberScreenBean.LabelListBean("1", "男", true));
        sexList.add(new TeamMemberScreenBean.LabelListBean("2", "女", false));
        appTeamSexTlv.setListener(new TagLinkView.TagLinkListener<TeamMemberScreenBean.LabelListBean>() {
            @Override
            public ViewHolderItme<TeamMemberScreenBean.LabelListBean> setItem() {
                return new TeamMemberItem();
            }

            @Override
            public View.OnClickListener onClick(int index) {
                return v -> {
                    // Selection changes only when adding. In edit mode the tags show the saved
                    // values and ignore taps.
                    if (!EmptyUtils.isNotEmpty(id)) {
                        // Marks the tapped entry as selected and every other entry as unselected,
                        // then redraws. For example, tapping index 1 sets sex to "2" and the
                        // select flags to false, true.
                        for (int i = 0; i < sexList.size(); i++) {
                            if (i == index)
                                sex = sexList.get(i).getId();
                            sexList.get(i).setSelect(i == index);
                        }
                        appTeamSexTlv.setTagAll(sexList);
                    }
                };
            }
        });
        // Draws the fixed sex tags right away; the age tags are drawn when the screen response
        // arrives.
        appTeamSexTlv.setTagAll(sexList);
        appTeamAgeTlv.setListener(new TagLinkView.TagLinkListener<TeamMemberScreenBean.LabelListBean>() {
            @Override
            public ViewHolderItme<TeamMemberScreenBean.LabelListBean> setItem() {
                return new TeamMemberItem();
            }

            @Override
            public View.OnClickListener onClick(int index) {
                return v -> {
                    if (!EmptyUtils.isNotEmpty(id)) {
                        // The same single-choice update for age, over the list that
                        // team_member_screen built.
                        for (int i = 0; i < ageList.size(); i++) {
                            if (i == index)
                                age = ageList.get(i).getId();
                            ageList.get(i).setSelect(i == index);
                        }
                        appTeamAgeTlv.setTagAll(ageList);
                    }
                };
            }
        });
        UserInfoManager.getInstance().qiniuToken();
    }

    /**
     * One tag cell shared by both tag views. It shows the label title and switches the text colour
     * and background between the selected and unselected styles according to isSelect().
     */
    public static class TeamMemberItem extends ViewHolderItme<TeamMemberScreenBean.LabelListBean> {
        @BindView(R.id.app_item_teammember_tv)
        TextView appItemTeammemberTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_teammember;
        }

        @Override
        public void handleData(TeamMemberScreenBean.LabelListBean data, int pos, int itemType) {
            appItemTeammemberTv.setText(data.getTitle());
            if (data.isSelect()) {
                appItemTeammemberTv.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                appItemTeammemberTv.setBackgroundResource(R.drawable.bg_cff9900_r4);
            } else {
                appItemTeammemberTv.setTextColor(ResourcesUtils.getColor(R.color.ca1aab8));
                appItemTeammemberTv.setBackgroundResource(R.drawable.bg_cf2f2f2_r4);
            }
        }
    }

    /**
     * Checks the form and sends it. The trimmed name must be non-empty in both modes. Editing
     * sends the id and accepts an empty url; adding needs an avatar url and sends a null id. The
     * last two arguments are always empty strings.
     */
    private void save() {
        if (EmptyUtils.isEmpty(appTeamNameEt.getText().toString().trim())) {
            ToastUtils.toastShort("昵称不能为空");
        } else if (EmptyUtils.isNotEmpty(id)) {
            getP().add_team_member(activity, getPageName(), id, appTeamNameEt.getText().toString().trim(), url, sex, age, "", "");
        } else {
            if (EmptyUtils.isEmpty(url)) {
                ToastUtils.toastShort("头像不能为空");
            } else {
                getP().add_team_member(activity, getPageName(), null, appTeamNameEt.getText().toString().trim(), url, sex, age, "", "");
            }
        }
    }

    @Override
    protected TeamMemberListener.Presenter getP() {
        return (TeamMemberListener.Presenter) super.getP();
    }

    @Override
    public void team_member_screen(ListBean<TeamMemberScreenBean> bean) {
        // Builds the age tags from the response with only the first entry selected; for three
        // entries the flags are true, false, false.
        screenBean = bean;
        ageList = new ArrayList<>();
        for (int i = 0; i < bean.getList().size(); i++) {
            ageList.add(new TeamMemberScreenBean.LabelListBean(bean.getList().get(i).getId(), bean.getList().get(i).getTitle(), i == 0));
        }
        appTeamAgeTlv.setTagAll(ageList);
        // In edit mode the details are fetched next and overwrite the selection. Otherwise the
        // defaults are the first sex and the first age, matching what is drawn. ageList.get(0)
        // throws if the response list is empty.
        if (EmptyUtils.isNotEmpty(id)) {
            getP().team_member_details(getPageName(), id);
        } else {
            sex = sexList.get(0).getId();
            age = ageList.get(0).getId();
        }
    }

    @Override
    public void team_member_details(TeamItemBean bean) {
        this.bean = bean;
        // The delete button appears only after an existing member has loaded.
        appTeamBtn2.setVisibility(View.VISIBLE);

        ImageUtils.loadImageCircle(GlideApp.with(fragment), bean.getUseravatar(), appTeamHeadIv, "/100x100");
        appTeamNameEt.setText(bean.getNickname());
        // Selects the sex whose id equals the member's sex converted to text. For example, a sex
        // of 2 becomes "2" and selects the second tag.
        for (int i = 0; i < sexList.size(); i++) {
            sexList.get(i).setSelect(sexList.get(i).getId().equals(bean.getSex() + ""));
        }
        appTeamSexTlv.setTagAll(sexList);
        // index holds the position of the matching age. If no id matches, index stays 0, so age
        // takes the first id while no tag is shown as selected.
        int index = 0;
        for (int i = 0; i < ageList.size(); i++) {
            if (ageList.get(i).getId().equals(bean.getAge().getId()))
                index = i;
            ageList.get(i).setSelect(ageList.get(i).getId().equals(bean.getAge().getId()));
        }
        appTeamAgeTlv.setTagAll(ageList);
        age = ageList.get(index).getId();
    }

    @Override
    public void error(int code) {

    }

    @Override
    public void add_team_member() {
        // Posts an empty payload under the TEAMUPDATE tag so that subscribers can refresh, then
        // closes the form.
        EventBus.getDefault().post("", "TEAMUPDATE");
        popPage();
    }

    @OnClick({R.id.app_team_btn1, R.id.app_team_btn2, R.id.app_team_head_iv})
    public void onViewClicked(View view) {
        // Taps that ToastUtils.isFastClick() reports as too quick are dropped.
        if (!ToastUtils.isFastClick())
            switch (view.getId()) {
                case R.id.app_team_btn1:
                    save();
                    break;
                case R.id.app_team_btn2:
                    // Delete asks for confirmation first. Only onDetermine sends
                    // team_member_delete with the current id; cancelling does nothing.
                    SystemDialog systemDialog = new SystemDialog(activity);
                    systemDialog.show();
                    systemDialog.setString(null, "确定删除该团队成员吗？", "确定", "取消", true);
                    systemDialog.setOnDialogListener(new OnDialogListener() {
                        @Override
                        public void onCancel() {

                        }

                        @Override
                        public void onDetermine(Object object) {
                            getP().team_member_delete(activity, getPageName(), id);
                        }
                    });
                    break;
                case R.id.app_team_head_iv:
                    // Storage and camera permissions are requested before any pick; if they are
                    // denied, only a toast appears.
                    AcpUtils.request(activity, new AcpListener() {
                        @Override
                        public void onGranted() {
                            // Clears the picker's cache directory before each new pick.
                            PictureFileUtils.deleteCacheDirFile(activity);
                            ImgSelectDialog dialog = new ImgSelectDialog(activity);
                            dialog.show();
                            dialog.setOnDialogListener(new OnDialogListener() {
                                // In this dialog the cancel choice opens the album and the confirm
                                // choice opens the camera.
                                @Override
                                public void onCancel() {
                                    PictureUtils.setAlbum(fragment, 1, 1, true, 1, 1, true, false, null);
                                }

                                @Override
                                public void onDetermine(Object object) {
                                    PictureUtils.setPhotograph(fragment, 1, 1, true, 1, 1, true, false, null);
                                }
                            });
                        }

                        @Override
                        public void onDenied(List<String> permissions) {
                            ToastUtils.toastShort(R.string.refusal_permissions);
                        }
                    }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
                    break;
            }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a picker closed without a choice, leave url
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            PictureUtils.onActivityResult(activity, requestCode, resultCode, data, true, true, ".jpg", new OnDialogListener() {

                @Override
                public void onCancel() {
                    LogUtils.e("onCancel", "onCancel");
                }

                @Override
                public void onDetermine(Object object) {
                    LogUtils.e("onDetermine", object);
                    // The picker returns a list of paths. The first one becomes url and is shown
                    // as a circular avatar.
                    if (EmptyUtils.isNotEmpty(object)) {
                        List<String> list = (List<String>) object;
                        url = list.get(0);
                        ImageUtils.loadImageCircle(GlideApp.with(fragment), url, appTeamHeadIv, "/100x100");
                    }
                }
            });
        }
    }
}
