/*
 * Shows a video-making guide with six tabs and two buttons. Each tab sets an info text and moves
 * an indicator line. Each button, once storage, audio and camera permissions are granted, opens
 * either the shooting page or VideoMosaicFragment with the same bean. The buttons record their
 * choice in the index field before the permission request, and the grant callback reads it back.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

import java.util.List;

import org.simple.eventbus.Subscriber;

public class VideoProductionFragment extends BaseFragment {

    public static void start(Activity activity, CreaterNeedBean bean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance().addActivity(activity, new CorePage(VideoProductionFragment.class, bundle));
    }


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindViews({R.id.app_video_shoot_ll, R.id.app_video_pruning_ll, R.id.app_video_lines_ll, R.id.app_video_subtitle_ll, R.id.app_video_sound_effect_ll, R.id.app_video_sound_sticker_ll})
    List<View> appVideoViewlls;
    @BindView(R.id.app_video_tv)
    TextView appVideoTv;
    @BindView(R.id.app_video_view)
    View appVideoView;
    @BindView(R.id.app_video_view2)
    View appVideoView2;
    @BindView(R.id.app_video_shoot_btn)
    TextView appVideoShootBtn;
    @BindView(R.id.app_video_trim_btn)
    TextView appVideoTrimBtn;

    /**
     * Set only by the two buttons (1 for shoot, 2 for trim) and read in onGranted. setIndex's
     * parameter shadows it, so tab clicks leave it unchanged; its default of 0 leads to the
     * shooting page.
     */
    private int index;

    private CreaterNeedBean bean;

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_videoproduction;
    }

    @Override
    public void init() {
        bean = (CreaterNeedBean) getArguments().getSerializable("bean");
        actionBar.setLeftViewListener(v -> popPage());
        // Selects the first tab on open without changing the info text.
        setIndex(0);
    }


    @OnClick({R.id.app_video_shoot_ll, R.id.app_video_subtitle_ll, R.id.app_video_pruning_ll, R.id.app_video_lines_ll, R.id.app_video_sound_effect_ll, R.id.app_video_sound_sticker_ll, R.id.app_video_shoot_btn, R.id.app_video_trim_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_video_shoot_ll:
                appVideoTv.setText(R.string.shoot_info);
                setIndex(0);
                break;
            case R.id.app_video_subtitle_ll:
                appVideoTv.setText(R.string.subtitle_info);
                setIndex(3);
                break;
            case R.id.app_video_pruning_ll:
                appVideoTv.setText(R.string.pruning_info);
                setIndex(1);
                break;
            case R.id.app_video_lines_ll:
                appVideoTv.setText(R.string.lines_info);
                setIndex(2);
                break;
            case R.id.app_video_sound_effect_ll:
                appVideoTv.setText(R.string.sound_effect_info);
                setIndex(4);
                break;
            case R.id.app_video_sound_sticker_ll:
                appVideoTv.setText(R.string.sticker_info);
                setIndex(5);
                break;
            case R.id.app_video_shoot_btn:
                index = 1;
                onGranted();
                break;
            case R.id.app_video_trim_btn:
                index = 2;
                onGranted();
                break;

        }
    }


    /**
     * Marks only the given tab as selected and moves the indicator to the middle of that tab among
     * six equal slots.
     */
    public void setIndex(int index) {
        for (int i = 0; i < appVideoViewlls.size(); i++) {
            appVideoViewlls.get(i).setSelected(index == i);
        }
        // For example, a 1080 px display gives w = 180, and index 2 gives 3*180 - 90 = 450, the
        // centre of the third slot. The horizontal line spans to that point and the vertical tick
        // is offset by the same amount.
        int w = UiUtil.getDisplayWidth() / 6;
        FrameLayout.LayoutParams params1 = new FrameLayout.LayoutParams((index + 1) * w - w / 2, 1);
        params1.topMargin = (int) ResourcesUtils.getDimension(R.dimen.px_18);
        appVideoView.setLayoutParams(params1);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(1, (int) ResourcesUtils.getDimension(R.dimen.px_24));
        params2.leftMargin = (index + 1) * w - w / 2;
        appVideoView2.setLayoutParams(params2);

    }


    public void onGranted() {
        String[] premission = new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA
        };

        // The grant callback runs after the request finishes, so index must already hold the
        // button's choice; any value but 2 opens the shooting page.
        AcpUtils.request(activity, new AcpListener() {
            @Override
            public void onGranted() {
                if (index == 2) {
                    VideoMosaicFragment.start(activity, bean);
                } else {
                    VideoShotFragment.start(activity, bean);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastShort(R.string.refusal_permissions);
            }
        }, premission);
    }


    /**
     * Closes this page when an event tagged SUBMIT_VIDEO is posted, as VideoMosaicFragment also
     * does.
     */
    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String s) {
        popPage();
    }
}
