/*
 * Plays one video full screen. start packs a VideoBean and an optional id into the arguments and
 * opens the page in FullscreenActivity. init reads them back and gives the bean to the player
 * view, which starts playing through a deferred tap on its start button; when an id is given, the
 * presenter's courseClick is also sent. All Jzvd videos are reset when the fragment pauses, when
 * its activity pauses, or when its activity is destroyed, so playback stops once the page leaves
 * the screen.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.FullscreenActivity;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.VideoBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.VideoPlayListener;
import com.brirolin.goshow.ui.presenter.VideoPlayPresenter;

public class VideoPlayFragment extends BaseFragment implements VideoPlayListener.View {

    @BindView(R.id.back2)
    ImageView back2;
    @BindView(R.id.app_video_preview)
    MyPLVideoView appVideoPreview;

    private VideoBean bean;
    private String id;

    public static void start(Activity activity, VideoBean bean, String id) {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance().addActivity(activity, FullscreenActivity.class, new CorePage(VideoPlayFragment.class, bundle), null);
    }

    @Override
    protected IPresent newP() {
        return new VideoPlayPresenter(this);
    }

    @Override
    protected VideoPlayListener.Presenter getP() {
        return (VideoPlayListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_videoplay;
    }

    @Override
    public void init() {
        FileUtils.gcAndFinalize();
        back2.setOnClickListener(v -> popPage());
        bean = (VideoBean) getArguments().getSerializable("bean");
        id = getArguments().getString("id");
        initShortVideo();
    }

    private void initShortVideo() {
        appVideoPreview.setView(bean);
        // post puts the tap on the button's message queue, so it runs after init returns rather
        // than in the middle of setup.
        appVideoPreview.getViewPlvtv().startButton.post(() -> appVideoPreview.getViewPlvtv().startButton.performClick());
        // Only pages opened with a non-empty id report the click.
        if (EmptyUtils.isNotEmpty(id))
            getP().courseClick(getPageName(), id);
    }

    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        Jzvd.resetAllVideos();
    }

    @Override
    public void onPause() {
        super.onPause();
        Jzvd.resetAllVideos();
    }

    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        Jzvd.resetAllVideos();
    }
}
