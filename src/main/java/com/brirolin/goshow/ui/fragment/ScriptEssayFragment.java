/*
 * Shows example scripts as a paged list and opens a tapped one read-only. init() wires the list's
 * load callback, which asks the presenter for a page. The presenter answers through
 * scriptCaseList() or error(), and both pass the result back to the list. Tapping a row that has a
 * script id starts ScriptInfoFragment with that id and the row's task type.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.ScriptEssayListener;
import com.brirolin.goshow.ui.presenter.ScriptEssayPresenter;

/**
 * 描述：剧本范文。Paged list of example scripts; a row opens the script in ScriptInfoFragment.
 */
public class ScriptEssayFragment extends BaseFragment implements ScriptEssayListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.recyclerView)
    MyRecyclerView<Creation2Bean> recyclerView;

    /**
     * Opens the list as a new page with no arguments.
     */
    public static void start(Activity activity) {
        CorePageManager.getInstance().addActivity(activity, new CorePage(ScriptEssayFragment.class));
    }

    @Override
    protected ScriptEssayListener.Presenter newP() {
        return new ScriptEssayPresenter(this);
    }

    /**
     * Narrows the base presenter so scriptCaseList() can be called without a cast at each use.
     */
    @Override
    protected ScriptEssayListener.Presenter getP() {
        return (ScriptEssayListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_scriptessay;
    }

    @Override
    protected int bgColor() {
        return R.color.ce5f2ff;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        recyclerView.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                // The work-bench row of a script work (index 5); type 1 hides its status and prompt.
                return new CreationSubitemFragment.ItemCreationSub(fragment, 5, 1);
            }

            @Override
            public void ladData(boolean isLoadMore) {
                // Loading more sends the last loaded item's pageid as the cursor.
                if (isLoadMore) {
                    // Assumes at least one item is already loaded, since the cursor is read at
                    // index count - 1. For example, with 20 rows loaded, item 19's pageid is sent.
                    getP().scriptCaseList(getPageName(), recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1).getPageid());
                } else {
                    getP().scriptCaseList(getPageName(), "");
                }
            }
        });
        recyclerView.getAdapter().setOnRecyclerItemClickListener((view, position) -> {
            Creation2Bean bean = recyclerView.getAdapter().getItem(position);
            // Rows without a script id ignore the tap.
            if (EmptyUtils.isNotEmpty(bean.getScript_id())) {
                // A null task type reaches the request as an empty string, because start()
                // converts it.
                ScriptInfoFragment.start(activity, bean.getScript_id(), bean.getTask_type());
            }
        });
        // Called last, after both listeners are set, so any load it starts finds them in place.
        recyclerView.autoRefresh();
    }

    @Override
    public void scriptCaseList(ListBean<Creation2Bean> bean) {
        recyclerView.setData(bean);
    }

    @Override
    public void error(int code) {
        // Failures go to the list together with their code.
        recyclerView.error(code);
    }
}
