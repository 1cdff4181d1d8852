/*
 * Backs a script-writing form where the user picks field tags, enters props, an actor list and an
 * outline, then moves on to a splitting page and finally submits. init reads the page arguments
 * and builds the tag list. For script_type 0 it asks the presenter for tags and restores a local
 * draft; otherwise it renders the CreationScriptBean it was given. The tag list arrives in
 * scrip_field_screen and is merged with whatever tags are already shown. The isUpdate flag and
 * splittingList decide whether a change to tags or actors must first be confirmed, because
 * confirming throws away the existing split. EventBus events from the splitting page return the
 * split list or trigger submission, and the presenter reports success or failure back through
 * submit_shot_opera and error.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.ActorBean;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.bean.CreationScriptBean;
import com.brirolin.baselib.bean.ScriptSplittingBean;
import com.brirolin.baselib.bean.TaskBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.ACache;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.GsonUtils;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.CreationScriptListener;
import com.brirolin.goshow.ui.presenter.CreationScriptPresenter;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 创作剧本
 */
public class CreationScriptFragment extends BaseFragment implements CreationScriptListener.View {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_cre_field_rv)
    RecyclerView appCreFieldRv;
    @BindView(R.id.app_cre_prop_et)
    EditText appCrePropEt;
    @BindView(R.id.app_cre_actor_information_nrv)
    NoScrollRecyclerView appCreActorInformationNrv;
    @BindView(R.id.app_cre_script_outline_et)
    EditText appCreScriptOutlineEt;
    @BindView(R.id.app_cre_actor_add_tv)
    TextView appCreActorAddTv;
    @BindView(R.id.app_cre_submission_script_btn)
    TextView appCreSubmissionScriptBtn;
    @BindView(R.id.app_cre_submission_script_sv)
    ScrollView appCreSubmissionScriptSv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private String task_id;
    private String script_id;
    private int script_type;//0 新写(读取草稿) 1 修改
    /**
     * Holds the minimum and maximum actor and field counts that onViewClicked enforces; it comes
     * only from the arguments.
     */
    private CreaterNeedBean createrNeedBean;
    /**
     * Raw adapter for the field tag rows; saveDraft reads its current data, which may be fieldList
     * or the draft's own tags.
     */
    private BaseRecyclerAdapter recyclerAdapter;
    private BaseRecyclerAdapter<ActorBean> actorAdapter;
    /**
     * Presenter-supplied tags whose isSelect flags carry the user's choice; it stays null until
     * scrip_field_screen runs, and the submit and save paths read selections from it.
     */
    List<TeamMemberScreenBean.LabelListBean> fieldList;
    /**
     * A non-empty list while isUpdate is false means a split exists that a tag or actor change
     * would invalidate, so such changes go through setisUpdate.
     */
    List<ScriptSplittingBean> splittingList;//剧本拆分数据
    /**
     * Blocks a second agreement dialog while one submission is pending; it is reset on refusal, on
     * success, and on error code -1.
     */
    boolean isSave = false;//保存
    /**
     * While true, tag and actor edits apply without confirmation; splittingBack sets it back to
     * false.
     */
    private boolean isUpdate;//做过修改
    CreationScriptBean bean;

    @Override
    protected IPresent newP() {
        return new CreationScriptPresenter(this);
    }

    @Override
    protected CreationScriptListener.Presenter getP() {
        return (CreationScriptListener.Presenter) super.getP();
    }

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_creationscript;
    }

    /**
     * The bundle keys must match what init reads; client_id is not read in init but fetched from
     * the arguments again when the splitting page is opened.
     */
    public static void start(Activity activity, String task_id, String script_id, int script_type, CreationScriptBean bean, CreaterNeedBean createrNeedBean, String client_id) {
        Bundle bundle = new Bundle();
        bundle.putString("task_id", task_id);
        bundle.putString("script_id", script_id);
        bundle.putString("client_id", client_id);
        bundle.putInt("script_type", script_type);
        bundle.putSerializable("scriptBean", bean);
        bundle.putSerializable("createrNeedBean", createrNeedBean);
        CorePageManager.getInstance().addActivity(activity,new CorePage(CreationScriptFragment.class,bundle));
    }

    /**
     * The order matters: the arguments must be read before the type branch, and the tag adapter
     * must exist before setView or scrip_field_screen call setData on it.
     */
    @Override
    public void init() {
        task_id = getArguments().getString("task_id");
        script_id = getArguments().getString("script_id");
        script_type = getArguments().getInt("script_type");
        bean = (CreationScriptBean) getArguments().getSerializable("scriptBean");
        createrNeedBean = (CreaterNeedBean) getArguments().getSerializable("createrNeedBean");
        actionBar.setLeftViewListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });
        // When the root shrinks, for example behind the soft keyboard, the submit button's height
        // drops to 0; when the root grows again the button gets back the px_90 height.
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            if (bottom < oldBottom) {//被遮挡了oldBottom-bottom
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
                appCreSubmissionScriptBtn.setLayoutParams(layoutParams1);
            } else if (bottom > oldBottom) {//遮挡移除
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) ResourcesUtils.getDimension(R.dimen.px_90));
                appCreSubmissionScriptBtn.setLayoutParams(layoutParams1);
            }
        });
        appCreFieldRv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity, false, false));
        // The tag list reuses TeamMemberFragment's row holder for LabelListBean items.
        recyclerAdapter = new BaseRecyclerAdapter(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new TeamMemberFragment.TeamMemberItem();
            }
        };
        recyclerAdapter.setOnRecyclerItemClickListener((view, position) -> {
            // Clicks do nothing until the presenter list has arrived, even if setView is showing
            // the draft's own tags.
            if (EmptyUtils.isNotEmpty(fieldList) && fieldList.size() > 0) {
                // A toggle needs no confirmation when edits are already flagged or no split
                // exists; otherwise confirming clears splittingList before the toggle is applied.
                if (isUpdate || splittingList == null || splittingList.size() <= 0) {
                    fieldList.get(position).setSelect(!fieldList.get(position).isSelect());
                    recyclerAdapter.setData(fieldList);
                    isUpdate = true;
                } else {
                    setisUpdate(new OnDialogListener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onDetermine(Object o) {
                            splittingList = null;
                            fieldList.get(position).setSelect(!fieldList.get(position).isSelect());
                            recyclerAdapter.setData(fieldList);
                            isUpdate = true;
                        }
                    });
                }
            }
        });
        appCreFieldRv.setAdapter(recyclerAdapter);
        // Both known types reset this to false after setup; any other script_type keeps it true,
        // skips the title and tag request, and only renders the passed bean.
        isUpdate = true;
        // For a new script, setInit creates an empty actor adapter first, and getDraft may replace
        // it through setView if the draft contains actors.
        if (script_type == 0) {
            actionBar.setTitleText(R.string.Writing_script);
            setInit();
            getP().scrip_field_screen(getPageName());
            isUpdate = false;
            getDraft();
        } else {
            if (script_type == 1) {
                isUpdate = false;
                actionBar.setTitleText("修改剧本");
                getP().scrip_field_screen(getPageName());
            }
            // loaData does no fetch of its own: it shows the loading state and at once renders the
            // bean from the arguments via opera_details.
            loading.setRetryListener(v -> loaData());
            loaData();
        }

    }

    public void loaData() {
        loading.showLoading();
        opera_details(bean);
    }

    public void setInit() {
        loading.showContent();
        appCreSubmissionScriptBtn.setVisibility(View.VISIBLE);
        appCreActorInformationNrv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
        actorAdapter = new BaseRecyclerAdapter<ActorBean>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                // Each actor row gets a delete listener that sends the clicked view to
                // removeActor, which reads the row position from its tag.
                return new ActorItem2(v -> removeActor(v));
            }
        };
        appCreActorInformationNrv.setAdapter(actorAdapter);
    }

    /**
     * Removes the actor whose row position the view's tag holds. Once the script has been split,
     * the removal asks first and drops the split rows.
     */
    private void removeActor(View v) {
        if (isUpdate || splittingList == null || splittingList.size() <= 0) {
            // The tag is the Integer position stored in ActorItem2.handleData, turned back into an
            // index through its string form.
            actorAdapter.remove(Integer.parseInt(v.getTag().toString()));
            isUpdate = true;
        } else {
            setisUpdate(new OnDialogListener() {
                @Override
                public void onCancel() {
                }

                @Override
                public void onDetermine(Object o) {
                    splittingList = null;
                    actorAdapter.remove(Integer.parseInt(v.getTag().toString()));
                    isUpdate = true;
                }
            });
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        back();
        return true;
    }

    /**
     * Choosing save writes the draft and then leaves the page; the other button leaves without
     * saving.
     */
    public void back() {
        SystemDialog dialog = new SystemDialog(activity);
        dialog.setString(null, "当前内容是否需要存入草稿 ？", "保存", "不需要", true);
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onCancel() {
                popPage();
            }

            @Override
            public void onDetermine(Object o) {
                saveDraft();
                popPage();
            }
        });
        dialog.show();
    }

    @OnClick({R.id.app_cre_actor_add_tv, R.id.app_cre_submission_script_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_cre_actor_add_tv:
                // Adding is allowed only while the count is below the maximum; with a maximum of 4
                // and 4 actors listed, the toast shows the allowed range instead. Results with
                // request code 200 are handled in onActivityResult.
                if (actorAdapter.getCount() < createrNeedBean.getMax_peoplenum()) {
                    EditScriptFragment.start(fragment, actorAdapter.getData());
                } else {
                    ToastUtils.toastShort("演员数量为" + createrNeedBean.getSmall_peoplenum() + "-" + createrNeedBean.getMax_peoplenum() + "人");
                }
                break;
            case R.id.app_cre_submission_script_btn:
                List<ActorBean> actorBeanList = actorAdapter.getData();
                // Each selected tag is copied with its index in fieldList as id, and only the
                // first copy is flagged selected: for tags A, B, C with B and C chosen this gives
                // ("1", B, true) and ("2", C, false).
                List<TeamMemberScreenBean.LabelListBean> fieldList2 = new ArrayList<>();
                if (EmptyUtils.isNotEmpty(fieldList) && fieldList.size() > 0) {
                    for (int i = 0; i < fieldList.size(); i++) {
                        if (fieldList.get(i).isSelect()) {
                            fieldList2.add(new TeamMemberScreenBean.LabelListBean("" + i, fieldList.get(i).getTitle(), fieldList2.size() == 0));
                        }
                    }
                }
                if (fieldList2.size() <= 0) {
                    ToastUtils.toastShort("场地不能为空");
                    return;
                }
                // The bounds are inclusive: with a range of 1 to 3, one, two or three selected
                // tags pass.
                if (fieldList2.size() > createrNeedBean.getMax_fieldnum() || fieldList2.size() < createrNeedBean.getSmall_fieldnum()) {//点击 判断提交
                    ToastUtils.toastShort("场地个数为" + createrNeedBean.getSmall_fieldnum() + "~" + createrNeedBean.getMax_fieldnum() + "个");
                    return;
                }
                if (EmptyUtils.isEmpty(appCrePropEt.getText().toString().trim())) {
                    ToastUtils.toastShort("道具不能为空");
                    return;
                }
                if (EmptyUtils.isEmpty(actorBeanList) || actorBeanList.size() < createrNeedBean.getSmall_peoplenum()) {
                    ToastUtils.toastShort("演员人数至少有" + createrNeedBean.getSmall_peoplenum() + "位");
                    return;
                }
                // userSize counts entries that EmptyUtils treats as empty. With a minimum of 3 and
                // 4 entries of which 1 is empty, the count check still passes (4 − 1 = 3), but the
                // userSize check that follows rejects the list.
                int userSize = 0;
                for (int i = 0; i < actorBeanList.size(); i++) {
                    if (EmptyUtils.isEmpty(actorBeanList.get(i))) {
                        userSize++;
                    }
                }
                if (actorBeanList.size() - userSize < createrNeedBean.getSmall_peoplenum()) {
                    ToastUtils.toastShort("演员人数至少有" + createrNeedBean.getSmall_peoplenum() + "位");
                    return;
                }
                if (userSize > 0) {
                    ToastUtils.toastShort("演员身份不能为空");
                    return;
                }
                if (EmptyUtils.isEmpty(appCreScriptOutlineEt.getText().toString().trim())) {
                    ToastUtils.toastShort("剧本纲要不能为空");
                    return;
                }
                // Outlines shorter than 30 characters after trimming are rejected, so exactly 30
                // characters passes.
                if (appCreScriptOutlineEt.getText().toString().trim().length() < 30) {
                    ToastUtils.toastShort("剧本纲要字数必须大于30");
                    return;
                }
                // The bean's saved split list is passed only when nothing has changed since it was
                // loaded and a bean exists; otherwise null goes instead. The current splittingList
                // is always passed as the last argument.
                ScriptSplittingFragment.start(activity, script_type, getArguments().getString("client_id"), createrNeedBean, fieldList2, actorBeanList, isUpdate || EmptyUtils.isEmpty(bean) ? null : bean.getScrip_mirror_list(), splittingList);
                break;
        }
    }

    //剧本拆FGM回来
    @Subscriber(tag = "SCRIPTSPLITTING2")
    public void splittingBack(List<ScriptSplittingBean> splittingList1) {
        // Returning from the splitting page marks the form as unchanged, so later edits to tags or
        // actors will ask first.
        isUpdate = false;
        splittingList = splittingList1;
    }

    /**
     * A non-cancellable confirmation dialog; the listener passed in decides what happens, and
     * every caller clears splittingList in onDetermine before applying its change.
     */
    public void setisUpdate( OnDialogListener listener) {
        SystemDialog dialog = new SystemDialog(activity);
        dialog.setString(null, "剧本的场地与人物设定发生修改，将清空剧本详情中所有内容！\n确认修改吗？", "确定", "取消", true);
        dialog.setCancelable(false);
        dialog.setOnDialogListener(listener);
        dialog.show();
    }

    //剧本拆提交
    @Subscriber(tag = "SCRIPTSPLITTING")
    public void save(List<ScriptSplittingBean> beans) {
        // Only the agree button leads to the presenter call; refusing re-arms the guard so another
        // SCRIPTSPLITTING event can show the dialog again.
        if (!isSave) {
            isSave = true;
            SystemDialog dialog = new SystemDialog(activity);
            dialog.setString("授权声明", "当您提交的作品在审核通过并获得约定佣金时，即授权给星演作为商业化使用。\n包括不限于作品内的创意，文字，图片，声音，视频，人物肖像等形式的内容。\n作品内任何元素因非您原创而产生的任何侵权纠纷，星演不为您承担任何责任。", "同意", "拒绝", true);
            dialog.show();
            dialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onCancel() {
                    isSave = false;
                }

                @Override
                public void onDetermine(Object o) {
                    List<ActorBean> actorBeanList = actorAdapter.getData();
                    List<Actor> actorList = new ArrayList<>();
                    for (int i = 0; i < actorBeanList.size(); i++) {
                        // Each actor must carry a non-null sex and age label, since their ids are
                        // read unchecked to build the JSON payload.
                        actorList.add(new Actor(actorBeanList.get(i).getName(), actorBeanList.get(i).getSex().getId(), actorBeanList.get(i).getAge().getId()));
                    }
                    // Selected titles are joined with commas in list order, so choosing A and C
                    // gives "A,C"; this uses fieldList, which must have arrived by now.
                    String field = "";
                    for (int i = 0; i < fieldList.size(); i++) {
                        if (fieldList.get(i).isSelect()) {
                            if (EmptyUtils.isEmpty(field)) {
                                field = fieldList.get(i).getTitle();
                            } else {
                                field = field + "," + fieldList.get(i).getTitle();
                            }
                        }
                    }
                    getP().submit_shot_opera(activity, getPageName(), task_id, script_id, script_type, field
                            , appCrePropEt.getText().toString().trim(), new Gson().toJson(actorList), appCreScriptOutlineEt.getText().toString().trim(), new Gson().toJson(beans));

                }
            });
        }
    }

    @Override
    public void submit_shot_opera() {
        isSave = false;
        ToastUtils.toastShort("剧情提交成功");
        // Overwriting the draft key with an empty string retires the draft, because getDraft skips
        // empty values.
        ACache.getInstance().put(task_id + "_" + script_id + "_" + UserInfoManager.getInstance().getUserId(), "");
        EventBus.getDefault().post(task_id, "SUBMIT_WORKS");
        EventBus.getDefault().post(5, "submit_sign_order");
        // The split page is still on this activity's back stack (the events above arrive later), so
        // popPage() would only pop it and leave this form open: close the activity with both.
        activity.finish();
    }

    public void opera_details(CreationScriptBean bean) {
        // Replaces the current bean, and setView then rebuilds the whole form from it.
        this.bean = bean;
        setView();
    }


    //存入草稿
    private void saveDraft() {
        // A fresh bean replaces the current one, so a later submit from this page no longer sees
        // the mirror list of the bean that was loaded.
        bean = new CreationScriptBean();
        List<TeamMemberScreenBean.LabelListBean> tags = recyclerAdapter.getData();
        String field = "";
        for (int i = 0; i < tags.size(); i++) {
            if (tags.get(i).isSelect()) {
                if (EmptyUtils.isEmpty(field)) {
                    field = tags.get(i).getTitle();
                } else {
                    field = field + "," + tags.get(i).getTitle();
                }
            }
        }
        bean.setField(field);
        bean.setProp(appCrePropEt.getText().toString().trim());
        if (actorAdapter.getCount() > 0) {
            List<TaskBean.TaskActorBean> actor_list = new ArrayList<>();
            for (int i = 0; i < actorAdapter.getCount(); i++) {
                TaskBean.TaskActorBean taskActorBean = new TaskBean.TaskActorBean();
                taskActorBean.setUseravatar(actorAdapter.getItem(i).getUseravatar());
                taskActorBean.setAge(actorAdapter.getItem(i).getAge());
                taskActorBean.setNickname(actorAdapter.getItem(i).getName());
                // The sex label id is stored as an int; setView maps 1 back to one label and any
                // other value to the other.
                taskActorBean.setSex(Integer.parseInt(actorAdapter.getItem(i).getSex().getId()));
                actor_list.add(taskActorBean);
            }
            bean.setActor_list(actor_list);
        }
        bean.setPlot_content(appCreScriptOutlineEt.getText().toString().trim());
        bean.setScrip_mirror_list(splittingList);
        // The key joins task, script and user id with underscores; task "7", script "3" and user
        // "u1" give "7_3_u1", so each user keeps one draft per task and script.
        ACache.getInstance().put(task_id + "_" + script_id + "_" + UserInfoManager.getInstance().getUserId(), new Gson().toJson(bean));
    }

    public void getDraft() {
        // Reads the same key that saveDraft writes and submit_shot_opera empties; an empty or
        // missing value leaves the form blank.
        String string = ACache.getInstance().getAsString(task_id + "_" + script_id + "_" + UserInfoManager.getInstance().getUserId());
        if (EmptyUtils.isNotEmpty(string)) {
            bean = GsonUtils.parseJsonWithGson(string, CreationScriptBean.class);
            if (EmptyUtils.isNotEmpty(bean))
                setView();
        }
    }

    public void setView() {
        loading.showContent();
        appCrePropEt.setText(bean.getProp());
        appCreScriptOutlineEt.setText(bean.getPlot_content());
        appCreActorInformationNrv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
        // The actor adapter is rebuilt only when the bean lists actors, turning each stored
        // TaskActorBean back into an ActorBean for the rows.
        if (EmptyUtils.isNotEmpty(bean.getActor_list())) {
            actorAdapter = new BaseRecyclerAdapter<ActorBean>(activity) {
                @Override
                public ViewHolderItme setItme(int viewType) {
                    return new ActorItem2(v -> removeActor(v));
                }
            };
            appCreActorInformationNrv.setAdapter(actorAdapter);
            List<ActorBean> actorBeans = new ArrayList<>();
            for (int i = 0; i < bean.getActor_list().size(); i++) {
                ActorBean actorBean = new ActorBean();
                actorBean.setName(bean.getActor_list().get(i).getNickname());
                // The sex label is rebuilt from the stored number: its id is that number as a
                // string, and its title is one label for 1 and the other for any other value.
                actorBean.setSex(new TeamMemberScreenBean.LabelListBean("" + bean.getActor_list().get(i).getSex(), bean.getActor_list().get(i).getSex() == 1 ? "男" : "女", false));
                actorBean.setAge(bean.getActor_list().get(i).getAge());
                actorBean.setUseravatar(bean.getActor_list().get(i).getUseravatar());
                actorBeans.add(actorBean);
            }
            actorAdapter.setData(actorBeans);
        }

        if (bean.getScrip_mirror_list() != null && bean.getScrip_mirror_list().size() > 0) {
            // Copies the list, so later changes to splittingList do not touch the bean's list.
            splittingList = new ArrayList(bean.getScrip_mirror_list());
        }

        // Each stored title is matched against fieldList. With "A,B" stored and fieldList [A, C],
        // A becomes selected and B stays unmatched. If fieldList has not arrived yet, the stored
        // titles themselves are shown, all selected, and scrip_field_screen merges them later.
        if (EmptyUtils.isNotEmpty(bean.getField())) {
            String[] s = bean.getField().split(",");
            List<TeamMemberScreenBean.LabelListBean> fieldList2 = new ArrayList<>();
            if (s != null && s.length > 0) {
                for (int i = 0; i < s.length; i++) {
                    boolean isSelect = true;
                    if (EmptyUtils.isNotEmpty(fieldList) && fieldList.size() > 0) {
                        isSelect = false;
                        for (int j = 0; j < fieldList.size(); j++) {
                            if (fieldList.get(j).getTitle().equals(s[i])) {
                                isSelect = true;
                                fieldList.get(j).setSelect(true);
                                break;
                            }
                        }
                    }
                    fieldList2.add(new TeamMemberScreenBean.LabelListBean("" + i, s[i], isSelect));
                }
                if (EmptyUtils.isNotEmpty(fieldList) && fieldList.size() > 0)
                    recyclerAdapter.setData(fieldList);
                else
                    recyclerAdapter.setData(fieldList2);
            }
            // The next button is shown and relabelled only when the bean has a non-empty field
            // string.
            appCreSubmissionScriptBtn.setVisibility(View.VISIBLE);
            appCreSubmissionScriptBtn.setText(R.string.next);
        }



    }

    /**
     * The submission shape for one actor; Gson writes it using the field names nickname, sex and
     * age as keys, and sex and age carry label ids.
     */
    class Actor {
        private String nickname;
        private String sex;
        private String age;
        public Actor(String nickname, String sex, String age) {
            this.nickname = nickname;
            this.sex = sex;
            this.age = age;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getAge() {
            return age;
        }

        public void setAge(String age) {
            this.age = age;
        }
    }

    @Override
    public void scrip_field_screen(List<TeamMemberScreenBean.LabelListBean> beans) {

        // Any title in fieldList that equals any title now in the tag adapter is marked selected,
        // without checking whether that adapter item was itself selected. This carries over draft
        // tags rendered before the list arrived.
        fieldList = beans;
        if (EmptyUtils.isNotEmpty(fieldList) && fieldList.size() > 0) {
            List<TeamMemberScreenBean.LabelListBean> tags = recyclerAdapter.getData();
            if (tags != null && tags.size() > 0) {
                for (int i = 0; i < tags.size(); i++) {
                    for (int j = 0; j < fieldList.size(); j++) {
                        if (fieldList.get(j).getTitle().equals(tags.get(i).getTitle())) {
                            fieldList.get(j).setSelect(true);
                            break;
                        }
                    }
                }
            }
            recyclerAdapter.setData(fieldList);
        }
    }

    @Override
    public void error(int code) {
        // Code -1 only re-arms the submit guard so the user can try again; any other code switches
        // the page to its error layout.
        if (code == -1) {
            isSave = false;
        } else loading.showError();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A returned actor needs confirmation only when a split exists and nothing has been
        // changed since; confirming drops the split before adding.
        if (resultCode == Activity.RESULT_OK && requestCode == 200) {
            if (isUpdate || splittingList == null || splittingList.size() <= 0) {
                addActorBean(data);
            } else {
                setisUpdate(new OnDialogListener() {
                    @Override
                    public void onCancel() {
                    }

                    @Override
                    public void onDetermine(Object o) {
                        splittingList = null;
                        addActorBean(data);
                    }
                });
            }
        }
    }

    public void addActorBean(Intent data) {
        // Setting isUpdate first means later edits in this session skip the confirmation.
        isUpdate = true;
        TeamMemberScreenBean.LabelListBean sex = (TeamMemberScreenBean.LabelListBean) data.getSerializableExtra("sex");
        TeamMemberScreenBean.LabelListBean age = (TeamMemberScreenBean.LabelListBean) data.getSerializableExtra("age");
        String name = data.getStringExtra("name");
        ActorBean actorBean = new ActorBean();
        actorBean.setName(name);
        actorBean.setSex(sex);
        actorBean.setAge(age);
        actorAdapter.add(actorBean);
    }

    /**
     * Row holder for one actor; its four views are wired by the matching _ViewBinding class.
     */
    class ActorItem2 extends ViewHolderItme<ActorBean> {
        @BindView(R.id.app_item_performer_tv)
        TextView appItemPerformerTv;
        @BindView(R.id.app_item_performer_name_tv)
        TextView appItemPerformerNameTv;
        @BindView(R.id.app_item_performer_delete_tv)
        ImageView appItemPerformerDeleteTv;
        @BindView(R.id.app_item_performer_iv)
        ImageView appItemPerformerIv;
        View.OnClickListener clickListener;

        public ActorItem2(View.OnClickListener clickListener) {
            this.clickListener = clickListener;
        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_actor2;
        }

        @Override
        public void handleData(ActorBean data, int pos, int itemType) {
            // The number text is the 1-based position, and it is shown only for actors without an
            // avatar.
            appItemPerformerTv.setText(String.valueOf(pos + 1));
            String s = "";
            s += data.getName();
            // With an avatar, the row shows a round image and "name/age". Without one, it shows
            // the number and "name/sex/age", so name N, sex title S and age title A give "N/S/A".
            if (EmptyUtils.isNotEmpty(data.getUseravatar())) {
                appItemPerformerIv.setVisibility(View.VISIBLE);
                appItemPerformerTv.setVisibility(View.GONE);
                ImageUtils.loadImageCircle(GlideApp.with(getContext()), data.getUseravatar(), appItemPerformerIv, "/100x100");
            } else {
                appItemPerformerIv.setVisibility(View.GONE);
                appItemPerformerTv.setVisibility(View.VISIBLE);
                s += "/" + data.getSex().getTitle();
            }
            s += "/" + data.getAge().getTitle();
            appItemPerformerNameTv.setText(s);
            // Stores the position as the tag, which removeActor parses to find the row to delete.
            appItemPerformerDeleteTv.setTag(pos);
            appItemPerformerDeleteTv.setOnClickListener(clickListener);
            appItemPerformerDeleteTv.setVisibility(View.VISIBLE);
        }
    }

}
