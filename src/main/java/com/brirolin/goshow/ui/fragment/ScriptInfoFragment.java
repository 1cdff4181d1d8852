package com.brirolin.goshow.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreationScriptBean;
import com.brirolin.baselib.bean.ScriptSplittingBean;
import com.brirolin.baselib.bean.TaskBean;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.item.ScriptSplittingItem;
import com.brirolin.goshow.ui.listener.ScriptInfoListener;
import com.brirolin.goshow.ui.presenter.ScriptInfoPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：剧本详情（只读）。Either opened as a page by start() (loads the script by id), or declared
 * in a host's layout (TaskInfo3Fragment), which then calls setActonbar() and opera_details().
 */
public class ScriptInfoFragment extends BaseFragment implements ScriptInfoListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.loading_layout)
    LoadingLayout loadingLayout;
    @BindView(R.id.app_scriptinfo_form_tv)
    TextView appScriptinfoFormTv;
    @BindView(R.id.app_scriptinfo_actor_tv)
    TextView appScriptinfoActorTv;
    @BindView(R.id.app_scriptinfo_field_tv)
    TextView appScriptinfoFieldTv;
    @BindView(R.id.app_scriptinfo_prop_tv)
    TextView appScriptinfoPropTv;
    @BindView(R.id.app_scriptinfo_outline_tv)
    TextView appScriptinfoOutlineTv;
    @BindView(R.id.app_scriptinfo_scene_tv)
    TextView appScriptinfoSceneTv;
    @BindView(R.id.app_scriptinfo_mrv)
    MyRecyclerView<ScriptSplittingBean> appScriptinfoMrv;

    private List<ScriptSplittingBean> sceneList = new ArrayList<>();
    private boolean isEmbed;//为true时由宿主页面提供剧本数据

    /**
     * @param task_type optional, sent as the request's task_type ("" when null)
     */
    public static void start(FragmentActivity activity, String script_id, Object task_type) {
        Bundle bundle = new Bundle();
        bundle.putString("script_id", script_id);
        bundle.putString("task_type", task_type == null ? "" : String.valueOf(task_type));
        CorePageManager.getInstance().addActivity(activity, new CorePage(ScriptInfoFragment.class, bundle));
    }

    @Override
    protected ScriptInfoListener.Presenter newP() {
        return new ScriptInfoPresenter(this);
    }

    @Override
    protected ScriptInfoListener.Presenter getP() {
        return (ScriptInfoListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_scriptinfo;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set up here rather than in init(): a host may hand over the script before this
        // fragment's own init() runs. The scene list grows to its full height inside the scroll.
        appScriptinfoMrv.setOnMeasure(true);
        appScriptinfoMrv.setEnableRefresh(false);
        appScriptinfoMrv.setEnableLoadMore(false);
        appScriptinfoMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                // type 1: read only, no edit icon
                return new ScriptSplittingItem(getActivity(), appScriptinfoMrv, 1, null);
            }

            @Override
            public void ladData(boolean isLoadMore) {
                appScriptinfoMrv.setData(new ArrayList<>(sceneList));
            }
        });
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        loadingLayout.setRetryListener(v -> loadData());
        // A page opened by start() loads its script; an embedded one (no arguments) waits for
        // the host.
        if (!isEmbed && getArguments() != null && EmptyUtils.isNotEmpty(getArguments().getString("script_id"))) {
            loadData();
        }
    }

    public void loadData() {
        loadingLayout.showLoading();
        getP().opera_details(getPageName(), "", getArguments().getString("script_id"), getArguments().getString("task_type"));
    }

    /**
     * @param isShow  false hides the action bar
     * @param isEmbed true when the host supplies the script through opera_details() and shows
     *                its own loading state
     */
    public void setActonbar(boolean isShow, boolean isEmbed) {
        this.isEmbed = isEmbed;
        actionBar.setVisibility(isShow ? View.VISIBLE : View.GONE);
        if (isEmbed) {
            loadingLayout.showContent();
        }
    }

    @Override
    public void opera_details(CreationScriptBean bean) {
        // The host may call this after the views are unbound.
        if (loadingLayout == null) {
            return;
        }
        loadingLayout.showContent();
        if (bean == null) {
            bean = new CreationScriptBean();
        }
        appScriptinfoFormTv.setText(bean.getCreative_form());
        appScriptinfoActorTv.setText(getActors(bean));
        appScriptinfoFieldTv.setText(bean.getField());
        appScriptinfoPropTv.setText(bean.getProp());
        appScriptinfoOutlineTv.setText(bean.getPlot_content());
        sceneList = bean.getScrip_mirror_list() == null ? new ArrayList<>() : new ArrayList<>(bean.getScrip_mirror_list());
        appScriptinfoSceneTv.setVisibility(sceneList.isEmpty() ? View.GONE : View.VISIBLE);
        appScriptinfoMrv.setVisibility(sceneList.isEmpty() ? View.GONE : View.VISIBLE);
        appScriptinfoMrv.setData(new ArrayList<>(sceneList));
    }

    /**
     * One line per actor, e.g. "1. 小李/男/18-25"; without an actor list the actor_type text.
     */
    private String getActors(CreationScriptBean bean) {
        if (EmptyUtils.isEmpty(bean.getActor_list())) {
            return bean.getActor_type();
        }
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < bean.getActor_list().size(); i++) {
            TaskBean.TaskActorBean actor = bean.getActor_list().get(i);
            if (i > 0) {
                s.append("\n");
            }
            s.append(i + 1).append(". ").append(actor.getNickname());
            s.append("/").append(actor.getSex() == 1 ? "男" : "女");
            if (actor.getAge() != null) {
                s.append("/").append(actor.getAge().getTitle());
            }
        }
        return s.toString();
    }

    @Override
    public void error(int code) {
        if (isEmbed || loadingLayout == null) {
            return;
        }
        if (code == 301001) {
            loadingLayout.showEmpty();
        } else {
            loadingLayout.showError();
        }
    }
}
