/*
 * Runs the screen where a creator submits a finished work against a requirement in
 * CreaterNeedBean: it shows the requirement's size, format, duration and file-size limits, lets
 * the user pick one video and four stills, uploads them and then submits through the presenter.
 * The field index says which slot the current pick or upload belongs to (0 is the video, 1 to 4
 * are stills), and the shared upload callback reads it to decide how to treat the result. The
 * video must be uploaded first, because its address in video is what the submission sends. Stills
 * are uploaded only when the user taps submit, and the upload callback then shows the consent
 * dialog. video_thumb2 caches the uploaded still addresses, so a second tap can skip re-uploading
 * them.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.OnClick;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUploadManager;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.PictureUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.SubmissionWorkListener;
import com.brirolin.goshow.ui.presenter.SubmissionWorkPresenter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.qiniu.android.storage.UploadOptions;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 提交作品
 */
public class SubmissionWorkFragment extends BaseFragment implements SubmissionWorkListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.loading)
    LoadingLayout loading;
    @BindView(R.id.app_sub_iv1)
    ImageView appSubIv1;
    @BindViews({R.id.app_sub_video_thumb_iv1, R.id.app_sub_video_thumb_iv2, R.id.app_sub_video_thumb_iv3, R.id.app_sub_video_thumb_iv4})
    List<ImageView> ivVideoThumb;
    @BindView(R.id.app_taskinfo_video_size_tv)
    TextView appTaskinfoVideoSizeTv;
    @BindView(R.id.app_taskinfo_video_format_tv)
    TextView appTaskinfoVideoFormatTv;
    @BindView(R.id.app_taskinfo_video_time_length_tv)
    TextView appTaskinfoVideoTimeLengthTv;
    @BindView(R.id.app_taskinfo_file_size_tv)
    TextView appTaskinfoFileSizeTv;
    @BindView(R.id.app_sub_et)
    EditText appSubEt;
    @BindView(R.id.app_sub_confirmation_submission_tv)
    TextView appSubConfirmationSubmissionTv;

    /**
     * Target slot for the next pick or upload: 0 for the video, 1 to 4 for the still slots. It is
     * written before the picker opens and read later in the result callbacks, so the slot must be
     * stored here rather than passed along.
     */
    private int index;
    /**
     * Uploaded video address, taken from the first element of the upload callback's list. The
     * submit button refuses to continue while this is empty.
     */
    private String video;
    /**
     * Local still paths, one per still slot. An empty string marks an unfilled slot, which
     * setImgView shows as an add icon and the submit button rejects.
     */
    List<String> video_thumb;// 剧照
    /**
     * Stays null until the stills are uploaded, and is reset to null whenever a still is replaced.
     * This stops stale uploaded addresses from being submitted with the new stills.
     */
    List<String> video_thumb2;// 上传后的剧照地址
    CreaterNeedBean createrNeedBean;
    private int task_type;
    private String works_id;
    /**
     * Optional local video path from start; when present, sign_order_details checks it and uploads
     * it with no user pick.
     */
    private String path;

    @Override
    protected IPresent newP() {
        return new SubmissionWorkPresenter(this);
    }

    @Override
    protected SubmissionWorkListener.Presenter getP() {
        return (SubmissionWorkListener.Presenter) super.getP();
    }

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_submissionwork;
    }

    /**
     * @param path             如果是直接提交作品过来的，这里要上传path路径
     */
    public static void start(Activity activity, int task_type, String works_id, CreaterNeedBean createrNeedBean, String path, ArrayList<String> video_thumb) {
        Bundle bundle = new Bundle();
        bundle.putInt("task_type", task_type);
        bundle.putString("works_id", works_id);
        bundle.putSerializable("bean", createrNeedBean);
        bundle.putStringArrayList("intent_media_object", video_thumb);
        if (EmptyUtils.isNotEmpty(path)) {
            bundle.putString("path", path);
        }
        CorePageManager.getInstance().addActivity(activity, new CorePage(SubmissionWorkFragment.class, bundle));
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> {
            popPage();
        });
        task_type = getArguments().getInt("task_type");
        works_id = getArguments().getString("works_id");
        path = getArguments().getString("path");
        createrNeedBean = (CreaterNeedBean) getArguments().getSerializable("bean");
        video_thumb = getArguments().getStringArrayList("intent_media_object");
        // With no stills passed in (null or empty list), four empty slots are created so that
        // positions 0 to 3 exist for set(index - 1, ...). A non-empty list of another length is
        // kept as it is.
        if (video_thumb == null || video_thumb.size() <= 0) {
            video_thumb = new ArrayList<>();
            video_thumb.add("");
            video_thumb.add("");
            video_thumb.add("");
            video_thumb.add("");
        }
        // sign_order_details switches straight to content, so the loading state lasts only for
        // this synchronous call.
        loading.showLoading();
        sign_order_details();
        UserInfoManager.getInstance().qiniuToken();

        // 键盘打开时为了保证EditText完整显示，改变确认提交按钮为0高度，隐藏。键盘关闭时还原
        rootView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                LogUtils.e("addOnLayoutChangeListener", "addOnLayoutChangeListener:" + getActivity().getWindow().getAttributes().softInputMode);
                // The layout shrinks when the soft keyboard opens, so the submit button's height
                // is set to 0 to keep the EditText visible. It goes back to px_90 when the layout
                // grows again; an unchanged bottom changes nothing.
                if (bottom < oldBottom) { // 键盘显示时
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0);
                    appSubConfirmationSubmissionTv.setLayoutParams(layoutParams);
                } else if (bottom > oldBottom) { // 键盘关闭时
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) ResourcesUtils.getDimension(R.dimen.px_90));
                    appSubConfirmationSubmissionTv.setLayoutParams(layoutParams);
                }
            }
        });
    }

    @OnClick({R.id.app_sub_iv1, R.id.app_sub_video_thumb_iv1, R.id.app_sub_video_thumb_iv2, R.id.app_sub_video_thumb_iv3, R.id.app_sub_video_thumb_iv4, R.id.app_sub_confirmation_submission_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_sub_iv1:// 上传视频
                // Each tapped view passes its slot number: 0 for the video, 1 to 4 for the
                // matching still.
                onGranted(0);
                break;
            case R.id.app_sub_video_thumb_iv1:
                onGranted(1);
                break;
            case R.id.app_sub_video_thumb_iv2:
                onGranted(2);
                break;
            case R.id.app_sub_video_thumb_iv3:
                onGranted(3);
                break;
            case R.id.app_sub_video_thumb_iv4:
                onGranted(4);
                break;
            case R.id.app_sub_confirmation_submission_tv:// 确认提交
                // Ignores rapid repeated taps so the dialog and the upload are not started twice.
                if (ToastUtils.isFastClick()) {
                    return;
                }
                // The ad copy must have at least 15 characters after trimming; for example, 14
                // characters shows the input hint and stops here.
                if (EmptyUtils.isEmpty(appSubEt.getText().toString().trim())
                        || appSubEt.getText().toString().trim().length() < 15) {
                    ToastUtils.toastShort(R.string.input_advertising_copy);
                    return;
                }
                if (EmptyUtils.isEmpty(video)) {
                    ToastUtils.toastShort("作品不能为空");
                    return;
                }
                // All four still slots must be filled; a single empty string anywhere blocks
                // submission.
                if (EmptyUtils.isEmpty(video_thumb) || video_thumb.size() < 4) {
                    ToastUtils.toastShort("剧照不能为空");
                    return;
                }
                for (int i = 0; i < video_thumb.size(); i++) {
                    if (EmptyUtils.isEmpty(video_thumb.get(i))) {
                        ToastUtils.toastShort("剧照不能为空");
                        return;
                    }
                }
                // If the stills were already uploaded (four or more addresses cached), the consent
                // dialog is shown right away and agreeing submits. Otherwise setSubmitImg uploads
                // them first, and its callback shows the same dialog. Refusing in either dialog
                // does nothing.
                if (video_thumb2 != null && video_thumb2.size() >= 4) {
                    SystemDialog systemDialog = new SystemDialog(activity);
                    systemDialog.setString("授权声明", "当您提交的作品在审核通过并获得约定佣金时，即授权给够秀作为商业化使用。\n" +
                            "包括不限于作品内的创意，文字，图片，声音，视频，人物肖像等形式的内容。\n" +
                            "作品内任何元素因非您原创而产生的任何侵权纠纷，够秀不为您承担任何责任。", "同意", "拒绝", true);
                    systemDialog.show();
                    systemDialog.setOnDialogListener(new OnDialogListener() {
                        @Override
                        public void onDetermine(Object object) {
                            getP().submit_words(activity, getPageName(), works_id, video, appSubEt.getText().toString().trim(), video_thumb2);
                        }

                        @Override
                        public void onCancel() {

                        }
                    });
                } else {
                    setSubmitImg(video_thumb);
                }
                break;
        }
    }

    /**
     * 选择相册
     */
    public void onGranted(int index) {
        // Stored on the field because the picker result arrives later in onActivityResult, which
        // needs to know the slot.
        this.index = index;
        String[] premission = {"android.permission.WRITE_EXTERNAL_STORAGE"};
        AcpUtils.request(activity, new AcpListener() {
            @Override
            public void onGranted() {
                if (index == 0) {
                    PictureUtils.setVideo(fragment, 1, 1, null);
                } else {
                    // The requirement size is "WxH"; for example, "1080x1920" passes 1080 and 1920
                    // to the album picker.
                    String[] size = createrNeedBean.getSize().split("x");
                    PictureUtils.setAlbum(fragment, 1, 1, true, Integer.parseInt(size[0]), Integer.parseInt(size[1]), true, false, null);
                }
            }

            @Override
            public void onDenied(List<String> permissions) {
                ToastUtils.toastShort(R.string.refusal_permissions);
            }
        }, premission);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 图片选择结果回调
        if (resultCode == Activity.RESULT_OK && requestCode == 188) {
            List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
            if (!EmptyUtils.isEmpty(localMedia) && localMedia.size() > 0) {
                if (index == 0) {// 视频
                    // A video that fails isMatching is dropped; isMatching has already shown the
                    // reason as a toast.
                    if (isMatching(createrNeedBean, localMedia.get(0))) {// 判断是否匹配
                        onActivityResult(localMedia, "." + createrNeedBean.getFormat());
                    }
                } else {// 剧照
                    // Slots 1 to 4 map to list positions 0 to 3, and the compressed path is
                    // stored. The cached uploaded addresses are cleared so the changed set is
                    // uploaded again on submit.
                    video_thumb.set(index - 1, localMedia.get(0).getCompressPath());
                    video_thumb2 = null;
                    setImgView();
                }
            }
        }
    }

    /**
     * 上传视频或图片
     *
     * @param suffix     文件后缀
     */
    public void onActivityResult(List<LocalMedia> localMedia, String suffix) {
        // Upload progress is shown as a whole percent; for example, 0.457 is cast to 45 and shown
        // as "进度45%".
        FileUploadManager.getInstance(activity).setOptions(new UploadOptions(null, null, false, (key, percent) -> {
            FileUploadManager.getInstance(activity).getProgressDialog().setMessage("进度" + (int) (percent * 100) + "%");
        }, null));
        PictureUtils.onActivityResult(activity, localMedia, null, suffix, new OnDialogListener() {
            @Override
            public void onDetermine(Object object) {
                // The callback object is cast to a list of uploaded addresses, and index decides
                // whether it is the video or the stills.
                if (EmptyUtils.isNotEmpty(object)) {
                    if (index == 0) {//上传视频
                        ToastUtils.toastShort("上传成功");
                        // 显示视频首帧作为封面
                        video = ((List<String>) object).get(0);
                        // The frame query is appended to the uploaded video address, and the
                        // resulting bitmap is shown with FIT_CENTER in the preview.
                        ImageUtils.loadImageAsBitmap(GlideApp.with(fragment), video + "?vframe/png/offset/0", new SimpleTarget<Bitmap>() {

                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                appSubIv1.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                appSubIv1.setImageBitmap(resource);
                            }
                        });

                    } else {//上传图片
                        // Uploaded still addresses are used only once a video exists; otherwise
                        // they are not kept and no dialog appears. The submit button checks for
                        // the video before uploading stills, so this is the normal path.
                        if (!EmptyUtils.isEmpty(video)) {
                            video_thumb2 = (List<String>) object;
                            SystemDialog systemDialog = new SystemDialog(activity);
                            systemDialog.setString("授权声明", "当您提交的作品在审核通过并获得约定佣金时，即授权给够秀作为商业化使用。\n" +
                                    "包括不限于作品内的创意，文字，图片，声音，视频，人物肖像等形式的内容。\n" +
                                    "作品内任何元素因非您原创而产生的任何侵权纠纷，够秀不为您承担任何责任。", "同意", "拒绝", true);
                            systemDialog.show();
                            systemDialog.setOnDialogListener(new OnDialogListener() {
                                @Override
                                public void onDetermine(Object object) {
                                    getP().submit_words(activity, getPageName(), works_id, video, appSubEt.getText().toString().trim(), video_thumb2);
                                }

                                @Override
                                public void onCancel() {

                                }
                            });
                        }
                    }
                }
            }

            @Override
            public void onCancel() {
                // Failure or cancel of the upload only shows a retry toast; video and video_thumb2
                // stay unchanged.
                ToastUtils.toastShort("上传失败，请重试");
            }
        });
    }

    /**
     * 判断是否匹配库成员需求
     */
    public boolean isMatching(CreaterNeedBean createrNeedBean, LocalMedia media) {
        // Width and height come from the file's metadata and must equal the requirement exactly,
        // otherwise it returns false at once. Any exception while reading metadata is only
        // printed, which skips the remaining metadata checks and keeps the duration from
        // media.getDuration(). The finally block releases the retriever on every path.
        String[] size = createrNeedBean.getSize().split("x");
        long duration = media.getDuration();
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(media.getPath());
            if (!(Integer.parseInt(size[0]) == Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)))) {
                ToastUtils.toastShort("文件宽度不匹配，请重新选择");
                return false;
            }

            if (!(Integer.parseInt(size[1]) == Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)))) {
                ToastUtils.toastShort("文件高度不匹配，请重新选择");
                return false;
            }

            duration = Integer.parseInt(mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION));
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                mmr.release();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The path must end with the required format or ".m". The size limit is file_size_b bytes
        // when that is positive, otherwise file_size times 1024; for example, a file_size of 51200
        // allows up to 52428800 bytes.
        if (media.getPath().endsWith(createrNeedBean.getFormat()) || media.getPath().endsWith(".m")) {
            long videoSize = new File(media.getPath()).length();
            long videoMaxSize = 0;
            if (createrNeedBean.getFile_size_b() > 0) {
                videoMaxSize = createrNeedBean.getFile_size_b();
            } else {
                videoMaxSize = createrNeedBean.getFile_size() * 1024L;
            }
            if (videoSize > videoMaxSize) {
                ToastUtils.toastShort("文件大小不匹配，请重新选择");
                return false;
            }
        } else {
            ToastUtils.toastShort("文件格式不匹配，请重新选择");
            return false;
        }
        // video_time is "minxmax" in seconds and is compared in milliseconds; for example, "15x60"
        // accepts 15000 to 60000 ms. The duration check is skipped when the duration is not
        // positive or video_time has no 'x'.
        if (duration > 0) {
            String[] videoTime = createrNeedBean.getVideo_time().split("x");
            if (EmptyUtils.isNotEmpty(videoTime) && videoTime.length > 1) {
                int videoTimeMin = Integer.parseInt(videoTime[0]);
                int videoTimeMax = Integer.parseInt(videoTime[1]);
                if (duration < videoTimeMin * 1000) {
                    ToastUtils.toastShort("时长不能小于" + videoTimeMin + "秒");
                    return false;
                }
                if (duration > videoTimeMax * 1000) {
                    ToastUtils.toastShort("时长不能大于" + videoTimeMax + "秒");
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void submit_words() {
        // Presenter success handler: posts an empty event tagged SUBMIT_WORKS for other screens,
        // then closes this page.
        EventBus.getDefault().post("", "SUBMIT_WORKS");
        popPage();
    }

    @Override
    public void error(int code) {
        // Any presenter error code just switches the layout to its error state.
        loading.showError();
    }

    /**
     * 显示需求详情并设置布局
     */
    public void sign_order_details() {
        loading.showContent();
        appTaskinfoVideoSizeTv.setText(createrNeedBean.getSize());
        appTaskinfoVideoFormatTv.setText(createrNeedBean.getFormat());
        // Strips "时长" from the requirement's other field so only the value is shown.
        appTaskinfoVideoTimeLengthTv.setText(createrNeedBean.getOther().replace("时长", ""));
        appTaskinfoFileSizeTv.setText(FileUtils.getFilesKB(createrNeedBean.getFile_size_b() > 0 ? createrNeedBean.getFile_size_b() : createrNeedBean.getFile_size() * 1024L));

        // The video preview fills the screen width minus px_60 at 16:9; for example, 1080 - 60 =
        // 1020 wide gives 573 high.
        int width = (int) (UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_60));
        int height = (int) (width * 9f / 16f);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        appSubIv1.setLayoutParams(layoutParams);

        // Each still gets a quarter of (screen width minus px_150), with height following the
        // requirement's aspect ratio. For example, a width of 232 with "1080x1920" gives 232 *
        // 1920 / 1080 = 412.
        int widthImg = (int) (UiUtil.getDisplayWidth() - ResourcesUtils.getDimension(R.dimen.px_150)) / 4;
        String[] size = createrNeedBean.getSize().split("x");
        int heightImg = ((int) (widthImg * 1.0f * Integer.parseInt(size[1]) / Integer.parseInt(size[0])));
        for (int i = 0; i < ivVideoThumb.size(); i++) {
            LinearLayout.LayoutParams layoutParamsImg = new LinearLayout.LayoutParams(widthImg, heightImg);
            // The first still has no left margin; the other three are spaced by px_30.
            if (i != 0) {
                layoutParamsImg.leftMargin = (int) ResourcesUtils.getDimension(R.dimen.px_30);
            }
            ivVideoThumb.get(i).setLayoutParams(layoutParamsImg);
        }
        setImgView();

        // Runs after the layout is sized, so a path passed to start is checked and uploaded as
        // soon as the page opens.
        if (EmptyUtils.isNotEmpty(path)) {
            setSubmitVideo(path);
        }
    }

    /**
     * 设置剧照图
     */
    public void setImgView() {
        // Only image views that have a matching list entry are updated; filled slots load their
        // path, empty ones show the add icon.
        for (int i = 0; i < ivVideoThumb.size(); i++) {
            if (video_thumb != null && video_thumb.size() > i) {
                if (EmptyUtils.isNotEmpty(video_thumb.get(i))) {
                    ImageUtils.loadImage(GlideApp.with(fragment), video_thumb.get(i), ivVideoThumb.get(i));
                } else {
                    ivVideoThumb.get(i).setImageResource(R.drawable.ic_add_submissionwork);
                }
            }
        }
    }

    /**
     * 设置提交视频路径
     *
     * @param path 路径
     */
    public void setSubmitVideo(String path) {
        // Setting index to 0 makes the shared upload callback treat the result as the video. The
        // requirement's width and height are put on the LocalMedia, but isMatching still reads the
        // real values from the file's metadata.
        index = 0;
        String[] size = createrNeedBean.getSize().split("x");
        LocalMedia localMedia = new LocalMedia();
        localMedia.setPath(path);
        localMedia.setWidth(Integer.parseInt(size[0]));
        localMedia.setHeight(Integer.parseInt(size[1]));
        List<LocalMedia> localMediaList = new ArrayList<>();
        localMediaList.add(localMedia);
        if (isMatching(createrNeedBean, localMediaList.get(0))) {
            onActivityResult(localMediaList, "." + createrNeedBean.getFormat());
        }
    }

    /**
     * 上传剧照
     *
     * @param solve 剧照路径
     */
    public void setSubmitImg(List<String> solve) {
        // Setting index to 1 routes the callback into the still branch. All four paths are
        // uploaded together with a ".png" suffix, whatever their real type.
        index = 1;
        List<LocalMedia> localMediaList = new ArrayList<LocalMedia>();
        for (int i = 0; i < solve.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(solve.get(i));
            localMediaList.add(localMedia);
        }
        onActivityResult(localMediaList, ".png");
    }
}
