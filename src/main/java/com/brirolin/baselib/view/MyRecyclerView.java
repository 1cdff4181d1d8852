/*
 * Presents a paged list inside a pull-to-refresh layout, with a loading/empty/error view, as a
 * self-contained list page. Pull-down, pull-up, retry and autoRefresh all route through ladData,
 * which gives the isLoadMore flag to the registered OnRecyclerViewListener. The caller replies
 * with setData, addData or error, which update the adapter and settle the footer and the loading
 * view. init puts the inner list into normal measuring and touch handling, and setOnMeasure(true)
 * can switch it back. The listener also builds the row holders, so it should be set before rows
 * bind.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brirolin.baselib.R;
import com.brirolin.baselib.listener.BaseListener;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MyRecyclerView<T> extends FrameLayout implements BaseListener {

    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    /**
     * Total from the last ListBean that replaced the rows; only that branch updates it, and it is
     * compared with the adapter size to decide whether another page exists.
     */
    private int count;
    private BaseRecyclerAdapter<T> adapter;

    /**
     * Marks the pending request as a next-page load; onLoadMore sets it, onRefresh and autoRefresh
     * clear it, and setLoadMore can force it.
     */
    private boolean isLoadMore;

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public int layoutViewId() {
        return R.layout.recyclerview;
    }

    @Override
    public void init() {
        inflate(getContext(), layoutViewId(), this);
        // The page's own id is also R.id.recyclerView: clear it while binding, so the inner list is found, not this view.
        int id = getId();
        setId(NO_ID);
        ButterKnife.bind(this);
        setId(id);
        // Turns off the content-height measuring and touch blocking that NoScrollRecyclerView has
        // by default, so this list scrolls by itself inside the refresh layout.
        setOnMeasure(false);
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getContext()));
        // Every viewType takes its row holder from the listener's onItem; with no listener,
        // setItme returns null.
        adapter = new BaseRecyclerAdapter<T>(getContext(), new ArrayList<T>()) {
            @Override
            public ViewHolderItme<T> setItme(int viewType) {
                return listener != null ? listener.onItem() : null;
            }
        };

        recyclerView.setAdapter(adapter);
        setOnRefreshLoadMore();
        // Retry from the error view repeats a full refresh with the loading view shown.
        loading.setRetryListener(v -> autoRefresh());
    }

    /**
     * One flag drives both switches: true measures every row and ignores touches, false restores
     * normal behaviour; nothing happens while recyclerView is null.
     */
    public void setOnMeasure(boolean isOnMeasure) {
        if (null != recyclerView) {
            recyclerView.setOnMeasure(isOnMeasure);
            recyclerView.setNoTouchEvent(isOnMeasure);
        }
    }

    public void setOnRefreshLoadMore() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                isLoadMore = false;
                ladData();
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                // With no rows yet, load-more only stops the footer animation, so a next page is
                // never asked for before a first page.
                if (adapter != null && adapter.getCount() > 0) {
                    isLoadMore = true;
                    ladData();
                } else {
                    refreshlayout.finishLoadMore();
                }

            }
        });
    }

    /**
     * ladData applies these again before each request, but setData and error switch load-more off
     * on refreshLayout directly, so a true mEnableLoadMore re-enables it on the next request.
     */
    private boolean mEnableLoadMore = true;
    private boolean mEnableRefresh = true;

    public void ladData() {
        setEnableRefresh(mEnableRefresh);
        setEnableLoadMore(mEnableLoadMore);
        if (listener != null) {
            // Only setData or error finish the running animation, so the listener should end with
            // one of them.
            listener.ladData(isLoadMore);
        } else {
            // With no listener, refresh and load-more end as failed, the loading view gives way to
            // the content and the no-more-data footer shows.
            loading.showContent();
            refreshLayout.finishRefresh(false);
            refreshLayout.finishLoadMore(false);
            refreshLayout.setNoMoreData(true);
        }
    }

    /**
     * 设置没更多数据
     *
     * @param list
     */
    public void setData(List<T> list) {
        // Replaces the rows, ends the refresh and turns load-more off, which fits a list with no
        // further pages.
        loading.showContent();
        adapter.setData(list);
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        refreshLayout.setEnableLoadMore(false);
    }

    /**
     * 设置没更多数据
     *
     * @param list
     */
    public void addData(List<T> list) {
        // Appends the rows, stops the load-more animation and then switches load-more off.
        loading.showContent();
        adapter.addAll(list);
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
    }


    public void setData(ListBean<T> listBean) {
        loading.showContent();
        // Appends only when a page load is pending and rows exist; otherwise it replaces the rows
        // and stores the new total.
        if (adapter.getCount() > 0 && isLoadMore) {
            adapter.addAll(listBean.getList());
        } else {
            count = listBean.getCount();
            adapter.setData(listBean.getList());
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example, count 25 with pages of 10: after page one, 25 > 10 keeps load-more live; after
        // page three, 25 <= 25 and 25 >= 10 give the no-more-data footer. Count 6 with a page of 6
        // has 6 < 10, so load-more is simply switched off.
        if (count <= adapter.getCount()) {
            //判断每页返回10条,小于则不可上拉加载
            if (adapter.getCount() < 10) {
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        } else {
            refreshLayout.setNoMoreData(false);
        }
    }

    /**
     * Stops both animations. With rows shown, 301002 gives the no-more-data footer, 301001 the
     * empty view, and other codes keep the rows. With no rows, an adapter header keeps the content
     * visible; otherwise 301001 shows the empty view and any other code the error view.
     */
    public void error(int errorCode) {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (adapter != null && adapter.getCount() > 0) {
            loading.showContent();
            if (errorCode == 301002) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else if (errorCode == 301001) {
                loading.showEmpty();
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (adapter != null && adapter.getHeaderLayout() != null) {
                loading.showContent();
                refreshLayout.setEnableLoadMore(false);
            } else {
                refreshLayout.setEnableLoadMore(false);
                if (errorCode == 301001) {
                    loading.showEmpty();
                } else {
                    loading.showError();
                }
            }

        }
    }

    public BaseRecyclerAdapter<T> getAdapter() {
        return adapter;
    }

    public void autoRefresh() {
        autoRefresh(true);
    }

    /**
     * @param isShowLoading 是否加载
     */
    public void autoRefresh(boolean isShowLoading) {
        isLoadMore = false;
        if (isShowLoading) {
            loading.showLoading();
        }
        // The delay of 500 ms runs on a Handler bound to the caller's Looper, so this must be
        // called on a thread with one.
        new Handler().postDelayed(() -> {
            if (refreshLayout != null) {
                ladData();
            }
        }, 500);
    }

    /**
     * Lets a caller mark the next ladData as a page load or a refresh; onRefresh, onLoadMore and
     * autoRefresh overwrite it.
     */
    public void setLoadMore(boolean isLoadMore) {
        this.isLoadMore = isLoadMore;
    }

    public boolean isLoadMore() {
        return isLoadMore;
    }

    public MySmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public LoadingLayout getLoading() {
        return loading;
    }

    /**
     * 设置	是否启用上拉加载更多(默认true)
     *
     * @param enabled
     */
    public void setEnableLoadMore(boolean enabled) {
        // The flag is stored even while refreshLayout is null, and every ladData call applies it
        // again.
        mEnableLoadMore = enabled;
        if (refreshLayout != null) {
            refreshLayout.setEnableLoadMore(enabled);
        }
    }

    /**
     * 设置	是否启用下拉刷新(默认true)
     *
     * @param enabled
     */
    public void setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        if (refreshLayout != null) {
            refreshLayout.setEnableRefresh(enabled);
        }
    }

    /**
     * onItem builds the row holder, and ladData performs the load with false for a refresh and
     * true for the next page.
     */
    public interface OnRecyclerViewListener {
        ViewHolderItme onItem();

        void ladData(boolean isLoadMore);

    }

    private OnRecyclerViewListener listener;

    public void setOnRecyclerViewListener(OnRecyclerViewListener listener) {
        this.listener = listener;
    }
}
