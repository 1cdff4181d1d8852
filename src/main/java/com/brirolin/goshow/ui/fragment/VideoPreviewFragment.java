/*
 * Previews a local video file in a MyPLVideoView and reports the user's choice to other pages over
 * EventBus. The static start packs its arguments into a Bundle, and init reads them back under the
 * same keys before setting up the player. Init also adds an optional save action and warns when
 * the file is larger than the limit in the CreaterNeedBean. The save action posts the path tagged
 * "SLICE_TAIL", and the submit button posts it tagged "SUBMIT_VIDEO"; this page closes in both
 * cases. Jzvd's static calls pause playback on pause and reset all players when the activity is
 * destroyed.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.bean.VideoBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.goshow.R;

import java.io.File;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

//视频预览
public class VideoPreviewFragment extends BaseFragment {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_video_preview)
    MyPLVideoView appVideoPreview;
    @BindView(R.id.app_video_preview_btn)
    TextView appVideoPreviewBtn;
    @BindView(R.id.app_video_preview_ll)
    View appVideoPreviewLl;

    private CreaterNeedBean bean;
    private String path;
    private boolean isSubmint;
    private boolean save;

    /**
     * isSubmint controls whether the submit row is shown, and save controls whether a save action
     * is added; the bean must be non-null, because init reads the size limit and the player size
     * from it.
     */
    public static void start(Activity activity, String path, CreaterNeedBean bean, boolean isSubmint, boolean save) {
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        bundle.putBoolean("isSubmint", isSubmint);
        bundle.putBoolean("save", save);
        bundle.putSerializable("bean", bean);
        CorePageManager.getInstance().addActivity(activity, new CorePage(VideoPreviewFragment.class, bundle));
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_videopreview;
    }

    @Override
    public void init() {
        FileUtils.gcAndFinalize();

        actionBar.setLeftViewListener(v -> popPage());
        path = getArguments().getString("path");
        isSubmint = getArguments().getBoolean("isSubmint");
        save = getArguments().getBoolean("save");
        bean = (CreaterNeedBean) getArguments().getSerializable("bean");



        if (save) {
            actionBar.addRightTextView(R.string.save);
            // Saving writes nothing here; it hands the path to listeners on "SLICE_TAIL" and
            // closes the preview.
            actionBar.setRightViewListener(v->{
                EventBus.getDefault().post(path, "SLICE_TAIL");
                popPage();
            });
        }
        if (EmptyUtils.isNotEmpty(path)) {
            long videoSize = new File(path).length();
            long fileSize = 0;
            // A positive file_size_b is used as the limit in bytes; otherwise file_size is scaled
            // by 1024, so 2048 gives 2,097,152 bytes and a 3,000,000-byte file gets the toast. The
            // warning does not block the preview.
            if (bean.getFile_size_b() > 0) {
                fileSize = bean.getFile_size_b();
            } else
                fileSize = bean.getFile_size() * 1024L;
            if (videoSize > fileSize) {
                ToastUtils.toastShort("该视频已超出作品限制(" + FileUtils.getFilesKB(fileSize) + ")大小");

            }
        }

        initIndex();

        //视频
        initShortVideo();
    }

    private void initIndex() {
        if (isSubmint)
            appVideoPreviewLl.setVisibility(View.VISIBLE);
        else
            appVideoPreviewLl.setVisibility(View.GONE);
    }

    //视频
    private void initShortVideo() {
        appVideoPreview.setView(new VideoBean(0, path, bean.getSize(), "0"));
    }


    @OnClick({R.id.app_video_preview_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.app_video_preview_btn:
                // The file is passed to FileUtils.updataMedia as video/mp4 before its path is
                // posted.
                FileUtils.updataMedia(activity,path,"video/mp4");
                EventBus.getDefault().post(path, "SUBMIT_VIDEO");
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    protected void onActivityPause() {
        super.onActivityPause();
        Jzvd.goOnPlayOnPause();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing the fragment or its activity uses the same static Jzvd call; players are reset
        // only when the activity is destroyed.
        Jzvd.goOnPlayOnPause();
    }



    @Override
    protected void onActivityDestroy() {
        super.onActivityDestroy();
        Jzvd.resetAllVideos();
    }

    /**
     * The page closes on its own "SUBMIT_VIDEO" post, and WorkFragment's handler for the same tag
     * opens the submission page.
     */
    @Subscriber(tag = "SUBMIT_VIDEO")
    public void setSubmitVideo(String data) {
        popPage();
    }
}
