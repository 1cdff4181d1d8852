/*
 * Shows one page of questions and answers as an expandable list, with an optional video banner
 * above it. The data comes from a UserMustReadItemPresenter for the "type" in the arguments. init
 * disables load-more, installs a listener that requests that type, and refreshes; the presenter
 * answers through setData or error. setData builds the banner once, opens the first question, and
 * hands the questions to the list. JZVideoPlayer.goOnPlayOnPause() is called when the page is
 * hidden, on fragment pause, on activity pause or destroy, and on banner page change.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.JZVideoPlayer;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.QuestionBean;
import com.brirolin.baselib.bean.VideoBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.VideoLoader;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.UserMustReadItemListener;
import com.brirolin.goshow.ui.presenter.UserMustReadItemPresenter;
import com.youth.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class UserMustReadItemFragment extends BaseFragment implements UserMustReadItemListener.View {


    @BindView(R.id.app_homesub_mrv)
    MyRecyclerView<QuestionBean.QlistBean> appUmustMrv;
    /**
     * Question category read from the "type" argument and sent with every request.
     */
    private int type;
    /**
     * Header banner. It stays null until a response carries at least one video, and is then built
     * once.
     */
    private Banner banner;

    @Override
    protected IPresent newP() {
        return new UserMustReadItemPresenter(this);
    }

    @Override
    protected UserMustReadItemListener.Presenter getP() {
        return (UserMustReadItemListener.Presenter) super.getP();
    }

    /**
     * Only the transition to hidden pauses playback; becoming visible does nothing extra.
     */
    @Override
    protected void onVisible(boolean isVisibleToUser) {
        super.onVisible(isVisibleToUser);
        if (!isVisibleToUser) {
            JZVideoPlayer.goOnPlayOnPause();
        }
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.myrecyclerview;
    }

    @Override
    public void init() {
        type = getArguments().getInt("type");
        appUmustMrv.setEnableLoadMore(false);

        appUmustMrv.setOnRecyclerViewListener(new MyRecyclerView.OnRecyclerViewListener() {
            @Override
            public ViewHolderItme onItem() {
                return new ItemUserMustRead();
            }

            @Override
            public void ladData(boolean isLoadMore) {
                // The isLoadMore flag is ignored here: every load requests the same type again.
                getP().question_lists(getPageName(), type);
            }
        });

        appUmustMrv.getAdapter().setOnRecyclerItemClickListener((view, position) -> {
            // Flips the row's shown flag. handleData reads that flag, so notifyItemChanged redraws
            // the row expanded or collapsed.
            appUmustMrv.getAdapter().getItem(position).setShow(!appUmustMrv.getAdapter().getItem(position).isShow());
            appUmustMrv.getAdapter().notifyItemChanged(position);

        });
        appUmustMrv.autoRefresh();
    }

    public void initHead(List<QuestionBean.VlistBean> vlist) {
        // Builds the banner only on the first response with a non-empty video list. Later
        // responses, such as a refresh, leave the banner and its images as they were.
        if (banner == null && vlist != null && vlist.size() > 0) {
            banner = (Banner) View.inflate(activity, R.layout.app_head_usermustreaditem, null);
            // Full width, px_371 tall, with px_30 margins on all four sides.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ResourcesUtils.getDimension(R.dimen.px_371));
            layoutParams.leftMargin = layoutParams.rightMargin = layoutParams.bottomMargin = layoutParams.topMargin = (int) ResourcesUtils.getDimension(R.dimen.px_30);
            banner.setLayoutParams(layoutParams);
            appUmustMrv.getAdapter().addHeaderView(banner);


            List<VideoBean> videoBeans = new ArrayList<>();
            for (int i = 0; i < vlist.size(); i++) {
                // Each VideoBean receives its index in vlist before going to the banner, so the
                // first video has pos 0.
                vlist.get(i).getData().setPos(i);
                videoBeans.add(vlist.get(i).getData());
            }
            banner.setImageLoader(new VideoLoader(activity));
            banner.setImages(videoBeans);
            banner.start();
            // Switching banner pages pauses playback, so a video does not keep playing off screen.
            banner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    JZVideoPlayer.goOnPlayOnPause();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        }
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
        JZVideoPlayer.goOnPlayOnPause();

    }

    @Override
    public void setData(QuestionBean listBean) {
        initHead(listBean.getVlist());
        // Opens the first question by default. A null or empty list skips this and is passed to
        // the list unchanged.
        if (listBean.getQlist() != null && listBean.getQlist().size() > 0)
            listBean.getQlist().get(0).setShow(true);
        appUmustMrv.setData(listBean.getQlist());
    }

    @Override
    public void error(int code) {
        appUmustMrv.error(code);
    }

    class ItemUserMustRead extends ViewHolderItme<QuestionBean.QlistBean> {
        @BindView(R.id.app_item_mus_title_tv)
        TextView appItemMusTitleTv;
        @BindView(R.id.app_item_mus_title_iv)
        ImageView appItemMusTitleIv;
        @BindView(R.id.app_item_mus_content_tv)
        TextView appItemMusContentTv;

        @Override
        public void handleData(QuestionBean.QlistBean data, int pos, int itemType) {
            appItemMusTitleTv.setText(data.getTitle());
            // Doubling each newline turns single line breaks in the answer into blank-line gaps
            // between paragraphs.
            appItemMusContentTv.setText(data.getData().replace("\n", "\n\n"));
            // Expanded rows show the answer with the jian icon. Collapsed rows use GONE, which
            // also removes the answer's space, and show the jia icon.
            if (data.isShow()) {
                appItemMusContentTv.setVisibility(View.VISIBLE);
                appItemMusTitleIv.setImageResource(R.drawable.ic_usermustread_jian);
            } else {
                appItemMusContentTv.setVisibility(View.GONE);
                appItemMusTitleIv.setImageResource(R.drawable.ic_usermustread_jia);
            }
        }

        @Override
        public int getContentViewId() {
            return R.layout.app_item_usermustreaditem;
        }
    }
}
