/*
 * Shows a filter screen with two grids of choices and returns the chosen pair to the calling
 * activity: creative types loaded from the presenter and three fixed sort orders. init reads the
 * tab index, the current order and the current creative_form from the arguments, builds both
 * adapters, preselects the matching sort and starts loading. The presenter answers through
 * creater_form_screen or error. The selected positions typeIndex and sortIndex are shared by the
 * click handlers, the title and each row's highlight. Tapping the action bar's right view sends
 * order and creative_form back with RESULT_OK and closes the page.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.TaskScreenBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.TaskScreenListener;
import com.brirolin.goshow.ui.presenter.TaskScreenPresenter;

import java.util.ArrayList;
import java.util.List;

public class TaskScreenFragment extends BaseFragment implements TaskScreenListener.View {
    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_taskscrenn_title_tv)
    TextView appTaskscrennTitleTv;
    @BindView(R.id.app_taskscrenn_type_rv)
    NoScrollRecyclerView appTaskscrennTypeRv;
    @BindView(R.id.app_taskscrenn_sort_rv)
    NoScrollRecyclerView appTaskscrennSortRv;
    @BindView(R.id.loading)
    LoadingLayout loading;
    private BaseRecyclerAdapter<TaskScreenBean> typeAdapter, sortAdapter;
    /**
     * typeIndex and sortIndex are positions in the two adapters. They start at 0, so the first
     * entry stays selected when no id matches. index picks the label from app_task_array and the
     * value sent to the presenter.
     */
    private int typeIndex = 0,
            sortIndex = 0,
            index = 0;
    private String order = "",
            creative_form = "";

    @Override
    protected IPresent newP() {
        return new TaskScreenPresenter(this);
    }

    @Override
    protected TaskScreenListener.Presenter getP() {
        return (TaskScreenListener.Presenter) super.getP();
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_taskscreen;
    }

    @Override
    public void init() {
        index = getArguments().getInt("index");
        order = getArguments().getString("order");
        creative_form = getArguments().getString("creative_form");

        actionBar.setRightViewListener(v -> {
            setResult();
        });
        actionBar.addLeftUserView("android.resource://" + activity.getPackageName() + "/mipmap/2131558400");
        actionBar.getLeftUserView().getLayoutParams().height = (int) ResourcesUtils.getDimension(R.dimen.px_120);
        actionBar.getLeftUserView().getLayoutParams().width = (int) ResourcesUtils.getDimension(R.dimen.px_120);

        appTaskscrennTypeRv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(activity, 3));
        typeAdapter = new BaseRecyclerAdapter<TaskScreenBean>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new TaskScrennItem(1);
            }
        };
        // Picking a type moves the highlight and refreshes the title, because the title shows the
        // count of the selected type.
        typeAdapter.setOnRecyclerItemClickListener((view, position) -> {
            typeIndex = position;
            setText();
            typeAdapter.notifyDataSetChanged();
        });
        appTaskscrennTypeRv.setAdapter(typeAdapter);

        appTaskscrennSortRv.setLayoutManager(LayoutManagerUtils.getGridLayoutManager(activity, 3));
        sortAdapter = new BaseRecyclerAdapter<TaskScreenBean>(activity) {
            @Override
            public ViewHolderItme setItme(int viewType) {
                return new TaskScrennItem(2);
            }
        };
        // A sort choice only changes the highlight; the title does not depend on it.
        sortAdapter.setOnRecyclerItemClickListener((view, position) -> {
            sortIndex = position;
            sortAdapter.notifyDataSetChanged();
        });
        appTaskscrennSortRv.setAdapter(sortAdapter);
        List<TaskScreenBean> sorts = new ArrayList<>();
        sorts.add(new TaskScreenBean("surplus_num", "", "默认", ""));
        sorts.add(new TaskScreenBean("add_time", "", "最新发布", ""));
        sorts.add(new TaskScreenBean("creater_money", "", "佣金最高", ""));
        // Preselects the sort whose id equals the passed order. For example, order "add_time"
        // gives sortIndex 1, and no match keeps 0.
        for (int i = 0; i < sorts.size(); i++) {
            if (sorts.get(i).getId().equals(order)) {
                sortIndex = i;
                break;
            }
        }
        sortAdapter.setData(sorts);
        loaData();
    }

    public void loaData() {
        loading.showLoading();
        appTaskscrennTitleTv.setVisibility(View.INVISIBLE);
        // The second argument counts down from the tab index: index 0 sends 2, and index 1 sends
        // 1. The title stays hidden until a result arrives.
        getP().creater_form_screen(getPageName(), 2 - index);
    }

    private void setResult() {
        Intent intent = new Intent();
        // Both getItem calls use the current indices. Until a type list has loaded, the passed
        // creative_form goes back unchanged.
        intent.putExtra("order", sortAdapter.getItem(sortIndex).getId());
        intent.putExtra("creative_form", typeAdapter.getData().isEmpty() ? creative_form : typeAdapter.getItem(typeIndex).getId());
        activity.setResult(Activity.RESULT_OK, intent);
        popPage();
    }

    @Override
    public void creater_form_screen(ListBean<TaskScreenBean> bean) {
        // Preselects the type whose id equals the passed creative_form. A null or empty list skips
        // the search and leaves typeIndex as it was.
        if (bean != null && bean.getList() != null && bean.getList().size() > 0) {
            for (int i = 0; i < bean.getList().size(); i++) {
                if (bean.getList().get(i).getId().equals(creative_form)) {
                    typeIndex = i;
                    break;
                }
            }
        }
        loading.showContent();
        typeAdapter.setData(bean != null ? bean.getList() : null);
        // With no types there is no count, so the title stays hidden.
        if (!typeAdapter.getData().isEmpty()) {
            setText();
        }
    }

    public void setText() {
        // Fills the Answer_sheet_task string with the tab label at index and with the selected
        // type's count inside a font tag, which Html.fromHtml renders in colour ff9900. For
        // example, a count of 12 becomes <font color=#ff9900>12</font>. It needs a non-empty type
        // list, since getItem(typeIndex) is read.
        String[] strings = ResourcesUtils.getStrings(R.array.app_task_array);
        String string = ResourcesUtils.getString(R.string.Answer_sheet_task,
                strings[index],
                "<font color=#ff9900>" + typeAdapter.getItem(typeIndex).getCount() + "</font>");

        appTaskscrennTitleTv.setText(Html.fromHtml(string));
        appTaskscrennTitleTv.setVisibility(View.VISIBLE);
    }

    @Override
    public void error(int code) {
        // The retry listener reruns the same request, which shows the loading state again.
        loading.setRetryListener(v -> {
            loaData();
        });
        loading.showError();
    }

    /**
     * An inner class, so handleData can read the fragment's typeIndex and sortIndex directly. Type
     * 1 rows follow the type grid, and type 2 rows follow the sort grid.
     */
    class TaskScrennItem extends ViewHolderItme<TaskScreenBean> {

        @BindView(R.id.app_item_taskscrenn_tv)
        TextView appItemTaskscrennTv;
        int type;

        public TaskScrennItem(int type) {
            this.type = type;
        }

        @Override
        public void handleData(TaskScreenBean data, int pos, int itemType) {
            appItemTaskscrennTv.setText(data.getTitle());
            // The row at the selected position gets white text on bg_cff9900_r2, and every other
            // row gets grey text on bg_cf9f9f9_r2. Both branches set both properties because
            // recycled rows keep their previous styling.
            if ((type == 1 && pos == typeIndex) ||
                    (type == 2 && pos == sortIndex)) {
                appItemTaskscrennTv.setTextColor(ResourcesUtils.getColor(R.color.cffffff));
                appItemTaskscrennTv.setBackgroundResource(R.drawable.bg_cff9900_r2);
            } else {
                appItemTaskscrennTv.setTextColor(ResourcesUtils.getColor(R.color.c666666));
                appItemTaskscrennTv.setBackgroundResource(R.drawable.bg_cf9f9f9_r2);
            }
        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_taskscrenn;
        }
    }
}
