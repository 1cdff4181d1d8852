/*
 * Opens the PictureSelector camera or gallery for images, video or audio from an Activity or
 * Fragment, and later turns the picked media into uploads. Each public entry creates a
 * PictureSelector for its host and calls a private helper that chooses camera or gallery and the
 * media type. setPictureSelector then applies one shared configuration and starts the picker with
 * request code 188. The host must route its onActivityResult here. That method reads results only
 * for this code and either returns them or hands their paths to FileUploadManager: one file goes
 * through putUpload, several through putUploads.
 */
package com.brirolin.baselib.utils;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.brirolin.baselib.R;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.listener.OnDialogListener;
import com.luck.picture.lib.PictureSelectionModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureUtils {
    /**
     * 拍照
     *
     * @param activity
     * @param minNum    最小选择数量
     * @param maxNum    最大数量
     * @param enableCrop 是否开启裁剪
     */
    public static void setPhotograph(Activity activity, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                      int aspect_ratio_y, boolean compress, boolean freeStyleCropEnabled, List<LocalMedia> selectionMedia) {
        // The Activity and Fragment overloads differ only in the host given to
        // PictureSelector.create, which is where the picker result comes back.
        PictureSelector pictureSelector = PictureSelector.create(activity);
        setPhotograph(pictureSelector, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, compress, freeStyleCropEnabled, selectionMedia);
    }

    /**
     * 相册
     *
     * @param activity
     * @param minNum    最小选择数量
     * @param maxNum    最大数量
     * @param enableCrop 是否开启裁剪
     */

    public static void setAlbum(Activity activity, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                 int aspect_ratio_y, boolean compress, boolean freeStyleCropEnabled, List<LocalMedia> selectionMedia) {
        // Gallery counterpart of setPhotograph, with the same crop, ratio and compression
        // arguments.
        PictureSelector pictureSelector = PictureSelector.create(activity);
        setAlbum(pictureSelector, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, compress, freeStyleCropEnabled, selectionMedia);
    }

    /**
     * 拍照
     *
     * @param fragment
     * @param minNum    最小选择数量
     * @param maxNum    最大数量
     * @param enableCrop 是否开启裁剪
     */
    public static void setPhotograph(Fragment fragment, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                      int aspect_ratio_y, boolean compress, boolean freeStyleCropEnabled, List<LocalMedia> selectionMedia) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        setPhotograph(pictureSelector, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, compress, freeStyleCropEnabled, selectionMedia);
    }

    /**
     * 相册
     *
     * @param fragment
     * @param minNum    最小选择数量
     * @param maxNum    最大数量
     * @param enableCrop 是否开启裁剪
     */

    public static void setAlbum(Fragment fragment, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                 int aspect_ratio_y, boolean compress, boolean freeStyleCropEnabled, List<LocalMedia> selectionMedia) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        setAlbum(pictureSelector, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, compress, freeStyleCropEnabled, selectionMedia);
    }

    /**
     * 视频
     *
     * @param fragment
     * @param minNum   最小选择数量
     * @param maxNum   最大数量
     */

    public static void setVideo(Fragment fragment, int minNum, int maxNum, List<LocalMedia> selectionMedia) {
        // Video gallery with crop off, a 0 by 0 ratio and no compression.
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        setVideo(pictureSelector, minNum, maxNum, false, 0, 0, false, selectionMedia);
    }

    /**
     * 视频
     *
     * @param fragment
     */

    public static void setVideoPhotograph(Fragment fragment, List<LocalMedia> selectionMedia) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        // Camera video for exactly one item: min and max of 1 give single selection, and with crop
        // off the 1 by 1 ratio is only passed along.
        setVideoPhotograph(pictureSelector, 1, 1, false, 1, 1, false, selectionMedia);
    }

    /**
     * 音频
     *
     * @param fragment
     */
    public static void setAudio(Fragment fragment, int minNum, int maxNum, List<LocalMedia> selectionMedia) {
        PictureSelector pictureSelector = PictureSelector.create(fragment);
        // Audio gallery with crop and compression off.
        setAudio(pictureSelector, minNum, maxNum, false, 0, 0, false, selectionMedia);
    }

    /**
     * @param pictureSelector
     * @param minNum
     * @param maxNum
     * @param enableCrop      是否裁剪
     * @param aspect_ratio_x  裁剪比例
     * @param aspect_ratio_y  裁剪比例
     * @param compress        是否压缩
     */
    private static void setPhotograph(PictureSelector pictureSelector, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                       int aspect_ratio_y, boolean compress, boolean freeStyleCropEnabled, List<LocalMedia> selectionMedia) {
        // Camera for images only; the result still arrives through request code 188.
        PictureSelectionModel pictureSelectionModel = pictureSelector
                .openCamera(PictureMimeType.ofImage());

        // The true argument is previewVideo; the image, camera-video and video paths all pass
        // true.
        setPictureSelector(pictureSelectionModel, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, true, compress, freeStyleCropEnabled, selectionMedia);
    }

    private static void setVideoPhotograph(PictureSelector pictureSelector, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                            int aspect_ratio_y, boolean compress, List<LocalMedia> selectionMedia) {
        PictureSelectionModel pictureSelectionModel = pictureSelector
                .openCamera(PictureMimeType.ofVideo());

        // freeStyleCropEnabled is fixed to false for camera video.
        setPictureSelector(pictureSelectionModel, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, true, compress, false, selectionMedia);
    }

    private static void setAlbum(PictureSelector pictureSelector, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                  int aspect_ratio_y, boolean compress, boolean freeStyleCropEnabled, List<LocalMedia> selectionMedia) {
        // Gallery limited to images; the caller's crop and free-style flags pass through
        // unchanged.
        PictureSelectionModel pictureSelectionModel = pictureSelector
                .openGallery(PictureMimeType.ofImage());

        setPictureSelector(pictureSelectionModel, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, true, compress, freeStyleCropEnabled, selectionMedia);

    }

    private static void setVideo(PictureSelector pictureSelector, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                  int aspect_ratio_y, boolean compress, List<LocalMedia> selectionMedia) {
        PictureSelectionModel pictureSelectionModel = pictureSelector
                .openGallery(PictureMimeType.ofVideo());

        setPictureSelector(pictureSelectionModel, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, true, compress, false, selectionMedia);

    }

    private static void setAudio(PictureSelector pictureSelector, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                  int aspect_ratio_y, boolean compress, List<LocalMedia> selectionMedia) {
        PictureSelectionModel pictureSelectionModel = pictureSelector
                .openGallery(PictureMimeType.ofAudio());

        // Only audio passes false for previewVideo.
        setPictureSelector(pictureSelectionModel, minNum, maxNum, enableCrop, aspect_ratio_x, aspect_ratio_y, false, compress, false, selectionMedia);

    }

    public static void setPictureSelector(PictureSelectionModel pictureSelectionModel, int minNum, int maxNum, boolean enableCrop, int aspect_ratio_x,
                                           int aspect_ratio_y, boolean previewVideo, boolean compress, boolean freeStyleCropEnabled, List<LocalMedia> selectionMedia) {
        // Single selection is used exactly when minNum equals maxNum, e.g. 1 and 1 give SINGLE
        // while 1 and 9 give MULTIPLE. The code passed to forResult must stay equal to the case in
        // onActivityResult, or results are ignored.
        pictureSelectionModel
                .theme(R.style.picture_white_style)// 主题样式设置 具体参考 values/styles
                .maxSelectNum(maxNum)// 最大图片选择数量
                .minSelectNum(minNum)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .selectionMode(minNum == maxNum ? PictureConfig.SINGLE : PictureConfig.MULTIPLE)// 多选 or 单选
                .previewImage(true)// 是否可预览图片
                .previewVideo(previewVideo)// 是否可预览视频
                .enablePreviewAudio(false) // 是否可播放音频
                .isCamera(false)// 是否显示拍照按钮
                .imageFormat(".png")// 拍照保存图片格式后缀,默认jpeg
                .isZoomAnim(false)// 图片列表点击 缩放效果 默认true
                .sizeMultiplier(0.5f)// glide 加载图片大小 0~1之间 如设置 .glideOverride()无效
                .enableCrop(enableCrop)// 是否裁剪
                .compress(compress)// 是否压缩
                .glideOverride(160, 160)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
                .withAspectRatio(aspect_ratio_x, aspect_ratio_y)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
                .hideBottomControls(false)// 是否显示uCrop工具栏，默认不显示
                .isGif(false)// 是否显示gif图片
                .freeStyleCropEnabled(freeStyleCropEnabled)// 裁剪框是否可拖拽
                .circleDimmedLayer(false)// 是否圆形裁剪
                .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
                .showCropGrid(true)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
                .openClickSound(false)// 是否开启点击声音
                .selectionMedia(selectionMedia)// 是否传入已选图片
                .previewEggs(true)// 预览图片时 是否增强左右滑动图片体验(图片滑动一半即可看到上一张是否选中)
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)//同步true或异步false 压缩 默认同步
                .rotateEnabled(true)
                .scaleEnabled(true)
                .isDragFrame(true)
                .forResult(188);//结果回调onActivityResult code
    }

    /**
     * Returns the picked media only when isUload is false. It returns null for a non-OK result,
     * for any other request code, and after starting an upload.
     */
    public static List<LocalMedia> onActivityResult(Activity context, int requestCode, int resultCode, Intent data,
                                                   boolean isUload, boolean isHead, String suffix, OnDialogListener listener) {
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 188:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> localMedia = PictureSelector.obtainMultipleResult(data);
                    if (isUload) {
                        List<String> names = new ArrayList<>();
                        List<String> paths = new ArrayList<>();
                        for (int i = 0; i < localMedia.size(); i++) {
                            paths.add(localMedia.get(i).getCompressPath());
                            // Avatar names add the index to the current millis so names in one
                            // batch differ, e.g. millis 1000 for two files gives
                            // useravatar_7_1000.jpg and useravatar_7_1001.jpg; the .jpg extension
                            // is fixed whatever suffix is passed.
                            if (isHead) {
                                names.add("useravatar_" + UserInfoManager.getInstance().getUserId() + "_" + (System.currentTimeMillis() + i) + ".jpg");
                            }
                        }
                        // The overload below rebuilds the paths with a fallback to the original
                        // path. Without isHead, names stays empty and FileUploadManager generates
                        // the names.
                        onActivityResult(context, localMedia, names, suffix, listener);
                    } else {
                        // Without upload, the caller gets the raw LocalMedia list and reads the
                        // paths itself.
                        return localMedia;
                    }
                    break;
            }
        }
        return null;
    }

    /**
     * Builds one upload path per picked item and binds FileUploadManager to context, so the
     * progress dialog shows on that Activity.
     */
    public static void onActivityResult(Activity context, List<LocalMedia> localMedia, List<String> names, String suffix, OnDialogListener listener) {
        List<String> paths = new ArrayList<>();
        for (int i = 0; i < localMedia.size(); i++) {
            // The compressed path is preferred; when it is empty, the original file path is
            // uploaded.
            if (EmptyUtils.isEmpty(localMedia.get(i).getCompressPath())) {
                paths.add(localMedia.get(i).getPath());
            } else {
                paths.add(localMedia.get(i).getCompressPath());
            }
        }
        // More than one path goes through the sequential batch upload; a single path uses the
        // asynchronous single upload.
        if (paths.size() > 1) {
            FileUploadManager.getInstance(context).putUploads(paths, names, suffix, listener);
        } else {
            // Passes the first name when one exists, otherwise null, so putUpload generates a name
            // from the suffix.
            FileUploadManager.getInstance(context).putUpload(paths.get(0), EmptyUtils.isNotEmpty(names) && names.size() > 0 ? names.get(0) : null, suffix, listener);
        }
    }
}
