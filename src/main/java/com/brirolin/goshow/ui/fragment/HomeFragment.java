/*
 * Shows a full-screen home feed of HomeBean works, one item per screen, with a video player in
 * each row. MyLinearLayoutManager snaps items into place, starts the snapped row's video by
 * clicking its start view, and reports the settled page. The fragment then calls loaData for the
 * next page once one of the last two items is reached. loaData asks the presenter's
 * home_works_list for a page; the answer returns through setData or error, and the static
 * isLoaData flag blocks new requests in between. Lifecycle and visibility hooks pause or reset all
 * Jzvd players.
 */
package com.brirolin.goshow.ui.fragment;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.FontUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.HomeListener;
import com.brirolin.goshow.ui.listener.PlaceholderListener;
import com.brirolin.goshow.ui.presenter.HomePresenter;
import com.gyf.barlibrary.ImmersionBar;

import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements HomeListener.View {

    /**
     * Created in setImmersionBar and released in onDestroy; it stays null if setImmersionBar
     * returned early or failed.
     */
    private ImmersionBar immersionBar;
    /**
     * Optional callback, run at the end of init and whenever the fragment is shown again; it is
     * set through setBackgrounColor.
     */
    private PlaceholderListener.OnBackgrounColor backgrounColor;
    private MyLinearLayoutManager myLinearLayoutManager;
    @BindView(R.id.recyclerView)
    MyRecyclerView<HomeBean> recyclerView;
    @BindView(R.id.base_view)
    View baseView;
    /**
     * Static, so it is shared by every HomeFragment and read directly by MyLinearLayoutManager. It
     * is true from loaData until setData or error clears it. While it is true, neither page
     * selection nor MyRecyclerView's ladData starts a request.
     */
    public static boolean isLoaData = false;

    @Override
    public int layoutViewId() {
        return R.layout.app_fragnemt_home;
    }

    @Override
    protected int bgColor() {
        return R.color.c000000;
    }

    @Override
    protected IPresent newP() {
        return new HomePresenter(this);
    }

    @Override
    protected HomeListener.Presenter getP() {
        return (HomeListener.Presenter) super.getP();
    }

    @Override
    protected void onVisible(boolean isVisible) {
        super.onVisible(isVisible);
        if (!isVisible) {
            Jzvd.goOnPlayOnPause();
        }

    }

    @Override
    public void init() {
        setImmersionBar();
        ImmersionBar.setTitleBar(getActivity(), baseView);

        recyclerView.setEnableLoadMore(false);
        myLinearLayoutManager = new MyLinearLayoutManager(activity);
        myLinearLayoutManager.setOnViewPagerListener(new MyLinearLayoutManager.OnViewPagerListener() {
            @Override
            public void onPageRelease(boolean isNext, int position) {

            }

            @Override
            public void onPageSelected(int position, boolean isBottom) {
                //加载数据
                if (isBottom && !isLoaData) {
                    loaData(true);
                }
            }

            @Override
            public void onLayoutComplete() {

            }
        });

        // Set on the inner RecyclerView so that the manager's onAttachedToWindow attaches the snap
        // helper to it.
        recyclerView.getRecyclerView().setLayoutManager(myLinearLayoutManager);

        recyclerView.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new HomeItem();
            }

            // Requests from MyRecyclerView are dropped while a load is pending, so a refresh made
            // during a page load is lost, not queued.
            @Override
            public void ladData(boolean isLoad) {
                if (!isLoaData) {
                    loaData(isLoad);
                }
            }
        });
        recyclerView.autoRefresh();

        if (backgrounColor != null) {
            backgrounColor.setBackgrounColor();
        }
    }

    /**
     * With isLoad true, the last adapter item's pageid is sent as the cursor, so the adapter must
     * hold at least one item. With false, an empty pageid asks for the first page. The flag is set
     * before the request, so triggers arriving meanwhile are ignored.
     */
    public void loaData(boolean isLoad) {
        isLoaData = true;
        recyclerView.setLoadMore(isLoad);
        if (isLoad) {
            getP().home_works_list(getPageName(), ((HomeBean) recyclerView.getAdapter().getItem(recyclerView.getAdapter().getCount() - 1)).getPageid());
        } else {
            getP().home_works_list(getPageName(), "");
        }

    }

    public void setBackgrounColor(PlaceholderListener.OnBackgrounColor backgrounColor) {
        this.backgrounColor = backgrounColor;
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }


    /**
     * Playback is paused both from the base class's activity-pause hook and from this fragment's
     * own onPause.
     */
    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        Jzvd.resetAllVideos();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding resets every player rather than just pausing it; showing again only reapplies the
        // background color.
        if (hidden) {
            Jzvd.resetAllVideos();
        } else {
            if (backgrounColor != null) {
                backgrounColor.setBackgrounColor();
            }

        }

    }

    /**
     * 首页全屏沉浸式
     */
    public void setImmersionBar() {
        // Setup is skipped when the host activity is absent or finishing. Any exception from
        // ImmersionBar is printed and swallowed, so init carries on.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(false, 0.2f)
                    .init();

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setData(ListBean<HomeBean> s) {
        // A fresh load, as opposed to an append, resets positionIdle to -1. The next layout pass
        // then auto-starts the first snapped item of the new list.
        if (!recyclerView.isLoadMore()) {
            myLinearLayoutManager.positionIdle = -1;
        }
        isLoaData = false;
        recyclerView.setData(s);
    }

    @Override
    public void error(int code) {
        isLoaData = false;
        recyclerView.error(code);
    }

    /**
     * Its PagerSnapHelper settles one item per screen, and positionIdle records which item was
     * last auto-started so that it is not clicked again.
     */
    static class MyLinearLayoutManager extends LinearLayoutManager {
        PagerSnapHelper mPagerSnapHelper = new PagerSnapHelper();
        private OnViewPagerListener mOnViewPagerListener;
        private RecyclerView mRecyclerView;
        /**
         * Adapter position of the item last started; -1 means none, which lets onLayoutCompleted
         * start one.
         */
        public int positionIdle = -1;

        public MyLinearLayoutManager(Context context) {
            super(context);
        }

        public MyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
            super(context, orientation, reverseLayout);
        }

        public MyLinearLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
            super(context, attrs, defStyleAttr, defStyleRes);
        }


        @Override
        public void onAttachedToWindow(RecyclerView view) {
            super.onAttachedToWindow(view);
            //绑定recyclerView
            mPagerSnapHelper.attachToRecyclerView(view);
            mRecyclerView = view;
        }

        /**
         * 当 RecyclerView 不滚动时
         */
        @Override
        public void onScrollStateChanged(int state) {
            super.onScrollStateChanged(state);
            // Only settled scrolls count here. If the snapped item differs from positionIdle, its
            // start view is clicked. For example, with positionIdle 3, settling on 4 clicks item
            // 4, while settling back on 3 clicks nothing. onPageSelected is skipped while a load
            // is pending.
            if (state == RecyclerView.SCROLL_STATE_IDLE) {

                View view = mPagerSnapHelper.findSnapView(this);
                int position = getPosition(view);
                if (positionIdle != position) {
                    view.findViewById(R.id.start).performClick();
                }
                positionIdle = position;
                if (mOnViewPagerListener != null && !isLoaData) {
                    mOnViewPagerListener.onPageSelected(positionIdle, positionIdle >= getItemCount() - 2);
                }
            }

        }

        /**
         * 数据全部加载完 选中第一个
         */
        @Override
        public void onLayoutCompleted(RecyclerView.State state) {
            super.onLayoutCompleted(state);
            // Acts only while positionIdle is -1, that is on the first layout or after a fresh
            // load, so layouts caused by appended pages do not restart playback.
            if (positionIdle == -1) {
                View view = mPagerSnapHelper.findSnapView(this);
                //没有子项时无可选中的页面
                if (view == null) {
                    return;
                }
                view.findViewById(R.id.start).performClick();
                positionIdle = getPosition(view);
                if (mOnViewPagerListener != null) {
                    mOnViewPagerListener.onLayoutComplete();
                }
            }
        }

        @Override
        public boolean onAddFocusables(RecyclerView recyclerView, ArrayList<View> views, int direction, int focusableMode) {
            return super.onAddFocusables(recyclerView, views, direction, focusableMode);
        }

        /**
         * 页面选择监听
         */
        interface OnViewPagerListener {
            /**
             * 释放
             */
            void onPageRelease(boolean isNext, int position);

            /**
             * 选中
             */
            void onPageSelected(int position, boolean isBottom);

            /**
             * 完成
             */
            void onLayoutComplete();
        }

        public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
            mOnViewPagerListener = onViewPagerListener;
        }
    }

    /**
     * Inner, not static, so it can reach the fragment's activity and fragment for navigation and
     * image loading.
     */
    class HomeItem extends ViewHolderItme<HomeBean> {
        @BindView(R.id.app_item_home_mpv)
        MyPLVideoView appItemHomeMpv;
        @BindView(R.id.app_item_home_customer_tv)
        TextView appItemHomeCustomerTv;
        @BindView(R.id.app_item_home_video_iv)
        ImageView appItemHomeVideoIv;
        @BindView(R.id.app_item_home_script_iv)
        ImageView appItemHomeScriptIv;
        @BindView(R.id.app_item_home_head_iv)
        ImageView appItemHomeHeadIv;
        @BindView(R.id.app_item_home_name_tv)
        TextView appItemHomeNameTv;
        @BindView(R.id.app_item_home_money_tv)
        TextView appItemHomeMoneyTv;
        @BindView(R.id.app_item_home_tv)
        TextView appItemHomeTv;

        @Override
        public int getContentViewId() {
            return R.layout.app_item_home;
        }

        @Override
        public void handleData(HomeBean data, int pos, int itemType) {

            appItemHomeMpv.setControls(true);
            // The row position is stored on the video address object before the player receives
            // it.
            data.getVideo_works_address().setPos(pos);
            appItemHomeMpv.setView(data.getVideo_works_address());

            //底部进度条需要自己设置
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, (int) ResourcesUtils.getDimension(R.dimen.px_2));
            // The progress bar becomes a full-width strip px_2 high, pinned to the parent's bottom
            // and lifted by a px_100 bottom margin.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, RelativeLayout.TRUE);
            layoutParams.bottomMargin = (int) ResourcesUtils.getDimension(R.dimen.px_100);
            appItemHomeMpv.getViewPlvtv().bottomProgressBar.setLayoutParams(layoutParams);
            // case_type 1 hides both the script and video icons; otherwise each icon shows only
            // when its own status equals 1.
            if (data.getCase_type() == 1) {
                appItemHomeVideoIv.setVisibility(View.GONE);
                appItemHomeScriptIv.setVisibility(View.GONE);
            } else {
                if (data.getScript_status() == 1) {
                    appItemHomeScriptIv.setVisibility(View.VISIBLE);
                } else {
                    appItemHomeScriptIv.setVisibility(View.GONE);
                }
                if (data.getActor_status() == 1) {
                    appItemHomeVideoIv.setVisibility(View.VISIBLE);
                } else {
                    appItemHomeVideoIv.setVisibility(View.GONE);
                }
            }

            appItemHomeCustomerTv.setText("" + data.getClient_name());
            ImageUtils.loadImageCircle(GlideApp.with(HomeFragment.this.fragment), data.getUseravatar(), appItemHomeHeadIv, "/100x100");
            // Listeners are replaced on every bind, so a recycled row always acts on its current
            // data. Avatar taps do nothing for case_type 1; otherwise MyWorkFragment opens only
            // when isLogIn returns true.
            appItemHomeHeadIv.setOnClickListener(v -> {
                if (data.getCase_type() != 1) {
                    if (UserInfoManager.getInstance().isLogIn(HomeFragment.this.activity, LoginFragment.class)) {
                        MyWorkFragment.startWork(HomeFragment.this.activity, data.getUserid());
                    }
                }
            });
            appItemHomeScriptIv.setOnClickListener(v -> {
                TaskInfo2Fragment.start(HomeFragment.this.activity, data.getClient_id());
            });
            appItemHomeVideoIv.setOnClickListener(v -> TaskInfo3Fragment.start(HomeFragment.this.activity, data.getActor_type()));

            appItemHomeNameTv.setText(data.getNickname());
            // The amount gets a ￥ prefix and is wrapped by FontUtils with colour #ff9900.
            // Html.fromHtml then renders that markup after a label chosen by case_type; for
            // example, case_type 1 with money 20 shows 可获佣金 followed by ￥20.
            String tmpDataString = FontUtils.setFontColorRED("￥" + data.getCreater_money(), "#ff9900");
            appItemHomeMoneyTv.setText(Html.fromHtml((data.getCase_type() == 1 ? "可获佣金" : "获得佣金") + tmpDataString));
            appItemHomeTv.setText(data.getAdv_copy());

        }
    }
}
