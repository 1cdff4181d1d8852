/*
 * Shows a refreshable, paged list of works under a header that holds an image banner, an
 * auto-scrolling ticker of recent trends and four task shortcuts. A refresh asks the presenter for
 * both the header and the first page, and the presenter answers through home_header, setData or
 * error. Header data lives in a static field that the header holder's setData and click handlers
 * read, so home_header stores it before the holder is filled. Video playback pauses whenever the
 * fragment hides or pauses and is released when the activity is destroyed, and onDestroy removes
 * the ticker's timer.
 */
package com.brirolin.goshow.ui.fragment;

import android.content.Context;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.BaseViewHolder;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.HomeHeaderBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.GlideImageLoader;
import com.brirolin.baselib.utils.LayoutManagerUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.item.HomeSubitemItem;
import com.brirolin.goshow.ui.listener.HomeSubitemListener;
import com.brirolin.goshow.ui.presenter.HomeSubitemPresenter;
import com.youth.banner.Banner;

import org.simple.eventbus.EventBus;

public class HomeSubitemFragment extends BaseFragment implements HomeSubitemListener.View {

    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<HomeBean> appHomesubMrv;

    ViewHolder viewHolder;
    /**
     * Static, so the latest header data is shared by every instance of this fragment; it stays
     * null until the first home_header call.
     */
    public static HomeHeaderBean bean;


    @Override
    public int layoutViewId() {
        return R.layout.myrecyclerview;
    }

    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        // Pausing on hide keeps a video in a list item from playing on a page the user no longer
        // sees.
        if (!isVisibleToUser) {
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    protected IPresent newP() {
        return new HomeSubitemPresenter(this);
    }

    @Override
    protected HomeSubitemListener.Presenter getP() {
        return (HomeSubitemListener.Presenter) super.getP();
    }

    @Override
    public void init() {
        appHomesubMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new HomeSubitemItem(activity, 0);
            }

            @Override
            public void ladData(boolean isLoadMore) {
                JZVideoPlayer.goOnPlayOnPause();
                // Load more passes the id of the last loaded work as the cursor for the next page,
                // while a refresh reloads the header and passes an empty cursor to fetch the first
                // page.
                if (isLoadMore) {
                    getP().home_works_list(getPageName(), appHomesubMrv.getAdapter().
                            getItem(appHomesubMrv.getAdapter().getCount() - 1).getId());
                } else {
                    getP().home_header(getPageName());
                    getP().home_works_list(getPageName(), "");
                }
            }
        });
        appHomesubMrv.autoRefresh();
        appHomesubMrv.getAdapter().setOnRecyclerItemClickListener((view, i) ->
                WorkInfoFragment.start(activity, appHomesubMrv.getAdapter().getItem(i).getId()));

    }

    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        JZVideoPlayer.goOnPlayOnPause();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        JZVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onDestroy() {
        // Removing the ticker's pending callback keeps it from scrolling the header list after the
        // fragment is gone.
        if (viewHolder != null) {
            viewHolder.stop();
        }
        super.onDestroy();
    }

    @Override
    public void setData(ListBean<HomeBean> listBean) {
        appHomesubMrv.setData(listBean);
    }

    @Override
    public void home_header(HomeHeaderBean bean) {
        // Writes the static field, which the header holder reads in setData and in its click
        // handlers.
        this.bean = bean;
        // The header holder is built and added to the list only once; later refreshes reuse it and
        // just refill its views.
        if (viewHolder == null) {
            viewHolder = new ViewHolder(activity);
            appHomesubMrv.getAdapter().addHeaderView(viewHolder.getView());
        }
        viewHolder.setData();
    }

    @Override
    public void error(int code) {
        appHomesubMrv.error(code);
    }


    /**
     * Header view holder. Init wires the banner, shortcut and ticker listeners once, setData fills
     * the views from the static header bean, and start and stop drive the ticker's timed
     * scrolling.
     */
    class ViewHolder extends BaseViewHolder {
        @BindView(R.id.app_head_banner)
        Banner banner;
        @BindView(R.id.app_head_nrv)
        NoScrollRecyclerView appHeadNrv;
        @BindView(R.id.app_head_home_video_shooting_tv)
        TextView appHeadHomeVideoShootingTv;
        @BindView(R.id.app_head_home_video_clips_tv)
        TextView appHeadHomeVideoClipsTv;
        @BindView(R.id.app_head_home_picture_design_tv)
        TextView appHeadHomePictureDesignTv;
        @BindView(R.id.app_head_home_user_promotion_tv)
        TextView appHeadHomeUserPromotionTv;
        @BindView(R.id.app_head_home_video_shooting_ll)
        LinearLayout appHeadHomeVideoShootingLl;
        @BindView(R.id.app_head_home_video_clips_ll)
        LinearLayout appHeadHomeVideoClipsLl;
        @BindView(R.id.app_head_home_picture_design_ll)
        LinearLayout appHeadHomePictureDesignLl;
        @BindView(R.id.app_head_home_user_promotion_ll)
        LinearLayout appHeadHomeUserPromotionLl;
        private BaseRecyclerAdapter appHeadAdapter;

        public ViewHolder(Context context) {
            super(context);
        }

        @Override
        public int layoutViewId() {
            return R.layout.app_head_homesubitem;
        }

        @Override
        public void init() {
            PagerSnapHelper helper = new PagerSnapHelper();
            helper.attachToRecyclerView(appHeadNrv);
            banner.setOnBannerListener(position -> {
                // A click that comes before any header data arrives, or when there is no banner
                // list, is ignored.
                if (bean == null || bean.getBanner() == null) {
                    return;
                }
                // Url_type 1 opens an in-app page described by m_android, 2 hands the url to a
                // view intent, and any other value does nothing.
                if (bean.getBanner().get(position).getUrl_type() == 1) {
                    CorePageManager.getInstance().addActivity(activity, bean.getBanner().get(position).getM_android());
                } else if (bean.getBanner().get(position).getUrl_type() == 2) {
                    CorePageManager.getInstance().addIntentVIEW(activity, bean.getBanner().get(position).getUrl());
                }
            });
            // Each of these three shortcuts posts its index, 0, 1 or 2, under the "TASK" tag for
            // whatever subscriber handles that tag.
            appHeadHomeVideoShootingLl.setOnClickListener(v ->
                    EventBus.getDefault().post(0, "TASK"));
            appHeadHomeVideoClipsLl.setOnClickListener(v ->
                    EventBus.getDefault().post(1, "TASK"));
            appHeadHomePictureDesignLl.setOnClickListener(v ->
                    EventBus.getDefault().post(2, "TASK"));
            appHeadHomeUserPromotionLl.setOnClickListener(v -> {
                // The promotion page opens only when isLogIn returns true; the login fragment
                // class is passed to that check.
                if (UserInfoManager.getInstance().isLogIn(activity, LoginFragment.class)) {
                    CorePageManager.getInstance().addActivity(activity, new CorePage(MyPromotionFragment.class));
                }
            });
            appHeadNrv.setOnMeasure(false);
            appHeadNrv.setLayoutManager(LayoutManagerUtils.getLinearLayoutManager(activity));
            appHeadAdapter = new BaseRecyclerAdapter(activity) {
                @Override
                public ViewHolderItme setItme(int viewType) {
                    return new VerticalViewItem();
                }
            };
            appHeadAdapter.setOnRecyclerItemClickListener((view, i) -> {
                // Index i is checked against the trends list size, and the call is wrapped so that
                // a missing bean or a bad entry is logged instead of crashing the click.
                try {
                    if (EmptyUtils.isNotEmpty(bean.getTrends()) && bean.getTrends().size() > i) {
                        WorkInfoFragment.start(activity, bean.getTrends().get(i).getWorks_id());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            });
            appHeadNrv.setAdapter(appHeadAdapter);
        }

        public void setData() {
            // The banner gets its image loader, its images and a start on every setData call, so a
            // refresh restarts it with the new list.
            banner.setImageLoader(new GlideImageLoader());
            banner.setImages(bean.getBanner());
            banner.start();

            // repeat the first entry at the end so the auto scroll can wrap around smoothly
            if (EmptyUtils.isNotEmpty(bean.getTrends())) {
                bean.getTrends().add(bean.getTrends().get(0));
            }
            // For trends A, B, C the adapter now holds A, B, C, A, which is four rows, so the
            // ticker can reach a last row that shows the first entry.
            appHeadAdapter.setData(bean.getTrends());
            start();
            appHeadHomeVideoShootingTv.setText(bean.getTask_2());
            appHeadHomeVideoClipsTv.setText(bean.getTask_1());
            appHeadHomePictureDesignTv.setText(bean.getTask_3());
            appHeadHomeUserPromotionTv.setText(bean.getInvited_extract());
        }

        private Handler autoHandler = new Handler();
        private Runnable runnable;

        public void stop() {
            if (autoHandler != null && runnable != null) {
                autoHandler.removeCallbacks(runnable);
            }
        }

        public void start() {
            // Cancelling first keeps repeated start calls from queuing a second chain of
            // callbacks.
            stop();
            // With zero or one row there is nothing to cycle through, so no timer is set.
            if (appHeadAdapter != null && appHeadAdapter.getCount() > 1) {
                // The runnable is created once and kept, so stop can remove it by reference.
                if (runnable == null) {
                    runnable = () -> {
                        int current = ((LinearLayoutManager) appHeadNrv.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                        // Once the first fully visible row is the last one, index 3 in the
                        // four-row A, B, C, A example, the list jumps back to row 0 and shifts up
                        // by px_60 before the usual scroll.
                        if (current >= appHeadAdapter.getItemCount() - 1) {
                            appHeadNrv.getLayoutManager().scrollToPosition(0);
                            appHeadNrv.scrollBy(0, -(int) ResourcesUtils.getDimension(R.dimen.px_60));
                        }
                        // Each tick scrolls down by px_60 and reschedules itself 3000 ms later, so
                        // it keeps running until stop is called.
                        appHeadNrv.smoothScrollBy(0, (int) ResourcesUtils.getDimension(R.dimen.px_60));
                        autoHandler.postDelayed(runnable, 3000);
                    };
                }
                autoHandler.postDelayed(runnable, 3000);
            }
        }


        /**
         * One row of the trend ticker, showing the user's nickname, a task message and the
         * creator's money.
         */
        class VerticalViewItem extends ViewHolderItme<HomeHeaderBean.TrendsBean> {
            @BindView(R.id.app_item_ver_name_tv)
            TextView appItemVerNameTv;
            @BindView(R.id.app_item_ver_task_tv)
            TextView appItemVerTaskTv;
            @BindView(R.id.app_item_ver_money_tv)
            TextView appItemVerMoneyTv;

            @Override
            public void handleData(HomeHeaderBean.TrendsBean trendsBean, int i, int i1) {
                appItemVerNameTv.setText(trendsBean.getNickname());
                // Task types 1 and 2 get the video-task message ("complete the video task, earn
                // commission"), and every other type gets the picture-task message.
                if (trendsBean.getTask_type() == 1 || trendsBean.getTask_type() == 2) {
                    appItemVerTaskTv.setText("完成视频任务 , 获得佣金");
                } else {
                    appItemVerTaskTv.setText("完成图片任务 , 获得佣金");
                }
                // Appends 元 to the amount exactly as the bean returns it, with no formatting.
                appItemVerMoneyTv.setText(trendsBean.getCreater_money() + "元");
            }

            @Override
            public int getContentViewId() {
                return R.layout.app_item_vertical;
            }
        }


    }


}
