/*
 * Shows a paged list inside a pull-to-refresh layout, with a loading/empty/error view and a frame
 * for a header supplied by the caller. Pull-down, pull-up, retry and autoRefresh all go through
 * ladData, which passes the isLoadMore flag to the registered OnRecyclerViewListener. The caller
 * answers later through setData, addData or error, which fill the adapter and settle the refresh
 * footer and the loading view. The listener also builds the row holders, so it should be set
 * before rows bind. This class never calls setOnMeasure, so the inner list keeps
 * NoScrollRecyclerView's defaults: it measures its full content height and ignores touches.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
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

public class MyHeadRecyclerView<T> extends FrameLayout implements BaseListener {

    @BindView(R.id.recyclerView)
    NoScrollRecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    MySmartRefreshLayout refreshLayout;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.recycler_head)
    FrameLayout recyclerHead;
    /**
     * Total item count from the last ListBean that replaced the rows; only the replacing branch of
     * setData(ListBean) updates it, and it is compared with the adapter size to decide whether
     * more pages exist.
     */
    private int count;
    private BaseRecyclerAdapter<T> adapter;

    /**
     * True while the pending request is for a next page; onLoadMore sets it, and onRefresh and
     * autoRefresh clear it, and setData(ListBean) reads it to choose between appending and
     * replacing.
     */
    private boolean isLoadMore;

    public MyHeadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public MyHeadRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public MyHeadRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @Override
    public int layoutViewId() {
        return R.layout.recyclerview2;
    }

    @Override
    public void init() {
        inflate(getContext(), layoutViewId(), this);
        // The page's own id is also R.id.recyclerView: clear it while binding, so the inner list is found, not this view.
        int id = getId();
        setId(NO_ID);
        ButterKnife.bind(this);
        setId(id);
        recyclerView.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(getContext()));
        // Every viewType gets its row holder from the listener's onItem; with no listener set,
        // setItme returns null.
        adapter = new BaseRecyclerAdapter<T>(getContext(), new ArrayList<T>()) {
            @Override
            public ViewHolderItme<T> setItme(int viewType) {
                return listener != null ? listener.onItem() : null;
            }
        };

        recyclerView.setAdapter(adapter);
        setOnRefreshLoadMore();
        // Retry from the error view runs a full refresh with the loading view shown again.
        loading.setRetryListener(v -> autoRefresh());
    }

    /**
     * Each call adds one more child to the header frame at full width and wrapped height; headers
     * added earlier stay in place.
     */
    public void setRecyclerHead(View view) {
        FrameLayout.LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        recyclerHead.addView(view, layoutParams);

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
                // On an empty list, load-more only closes the footer animation, so a next page is
                // never requested before a first page exists.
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
     * These flags are applied again by ladData before every request, while setData and error
     * switch load-more off directly on refreshLayout without changing them; so while
     * mEnableLoadMore is true, the next request turns load-more back on.
     */
    private boolean mEnableLoadMore = true;
    private boolean mEnableRefresh = true;

    public void ladData() {
        setEnableRefresh(mEnableRefresh);
        setEnableLoadMore(mEnableLoadMore);
        // The listener is expected to reply with setData or error, since only those calls finish
        // the refresh or load-more animation.
        if (listener != null) {
            listener.ladData(isLoadMore);
        } else {
            // With no listener, refresh and load-more end as failed, the loading view gives way to
            // the content and the no-more-data footer is shown.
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
        // Replaces all rows and ends the refresh, then switches load-more off, so this overload
        // shows one unpaged list.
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
        // Appends rows and ends the load-more animation, then switches load-more off as well.
        loading.showContent();
        adapter.addAll(list);
        refreshLayout.finishLoadMore();
        refreshLayout.setEnableLoadMore(false);
    }


    public void setData(ListBean<T> listBean) {
        loading.showContent();
        // Appends only when a page load is pending and rows already exist; otherwise it replaces
        // the rows and takes the new total from listBean.
        if (adapter.getCount() > 0 && isLoadMore) {
            adapter.addAll(listBean.getList());
        } else {
            count = listBean.getCount();
            adapter.setData(listBean.getList());
        }
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        // Example with pages of 10 and count 25: after page one, 25 > 10 keeps the loading footer;
        // after page three, 25 <= 25 and 25 >= 10 show the no-more-data footer. With count 6 and
        // one page of 6, 6 < 10 switches load-more off instead.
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
     * Ends both animations, then picks a view. With rows present, 301002 shows the no-more-data
     * footer, 301001 switches to the empty view, and any other code leaves the rows showing. With
     * no rows, an adapter header keeps the content visible; otherwise 301001 shows the empty view
     * and any other code the error view.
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
        // The request runs 500 ms later through a Handler on the calling thread's Looper, so the
        // call must come from a thread that has one.
        new Handler().postDelayed(() -> {
            if (refreshLayout != null) {
                ladData();
            }
        }, 500);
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
        // Both setters record the flag even while refreshLayout is null, and ladData applies it
        // again on every request.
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
     * onItem supplies the row holder, and ladData performs the load, with false for a refresh and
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
