/*
 * Shows a fixed list of courses that the caller hands over, on a list page without paging, and
 * opens the video player for a tapped course. start packs the list and a title into a Bundle and
 * asks CorePageManager to open this fragment as a page. init reads both back, sets up the action
 * bar and list, and then calls autoRefresh. The list's load callback puts the whole stored list on
 * screen, and each row is drawn by CourseItem from one CourseBean.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CourseBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;

import java.io.Serializable;
import java.util.List;

public class CourseFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    MyRecyclerView<CourseBean> recyclerView;
    @BindView(R.id.action_bar)
    ActionBar actionBar;

    List<CourseBean> list;

    public static void start(Activity activity, String title, List<CourseBean> list) {
        Bundle bundle = new Bundle();
        // The cast requires the given list to be a Serializable implementation such as ArrayList,
        // or a ClassCastException is thrown here.
        bundle.putSerializable("list", (Serializable) list);
        bundle.putString("title", title);
        CorePageManager.getInstance().addActivity(activity,
                new CorePage(CourseFragment.class, bundle));
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        // The layout must contain the recyclerView and action_bar ids bound above.
        return R.layout.app_fragment_messagelist;
    }

    @Override
    public void init() {
        // The arguments must come from start, because getArguments() returns null for a fragment
        // created any other way, and then this line throws.
        list = (List<CourseBean>) getArguments().getSerializable("list");
        actionBar.setTitleText(getArguments().getString("title"));
        actionBar.setLeftViewListener(v -> popPage());
        recyclerView.setEnableRefresh(false);
        recyclerView.setEnableLoadMore(false);
        recyclerView.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {

            @Override
            public ViewHolderItme onItem() {
                return new CourseItem();
            }

            @Override
            public void ladData(boolean isLoadMore) {
                // The isLoadMore flag is ignored, so every load shows the whole list. Pull refresh
                // and load more are switched off above.
                recyclerView.setData(list);
            }

        });
        // A tap reads the bean at the tapped adapter position and passes its data and id to the
        // video player page.
        recyclerView.getAdapter().setOnRecyclerItemClickListener((view, position) ->
                VideoPlayFragment.start(activity,
                        recyclerView.getAdapter().getItem(position).getData(),
                        recyclerView.getAdapter().getItem(position).getId()));
        recyclerView.autoRefresh();

    }

    /**
     * Row holder whose four view fields are filled by the generated binding before handleData
     * runs.
     */
    class CourseItem extends ViewHolderItme<CourseBean> {
        @BindView(R.id.app_item_class_tv)
        TextView appItemClassTv;
        @BindView(R.id.app_item_class_time_tv)
        TextView appItemClassTimeTv;
        @BindView(R.id.app_item_class_visit_tv)
        TextView appItemClassVisitTv;
        @BindView(R.id.app_item_class_roof_tv)
        TextView appItemClassRoofTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_course;
        }


        @Override
        public void handleData(CourseBean data, int pos, int itemType) {
            appItemClassTv.setText(data.getTitle());
            appItemClassTimeTv.setText(data.getDate_time());
            // The play count is shown after a fixed text label.
            appItemClassVisitTv.setText("播放量" + data.getPlay_num());
            // Any value other than 1 hides the pinned marker, not just 0. Both branches set
            // visibility because row views are reused.
            if (data.getIs_top() == 1) {//是否置顶：1置顶，0不置顶
                appItemClassRoofTv.setVisibility(View.VISIBLE);
            } else {
                appItemClassRoofTv.setVisibility(View.GONE);
            }
        }

    }

}
