/*
 * Wraps the short-video SDK's long-running save jobs (a centred-crop transcode, a transition save,
 * a multi-file compose, and audio or video section concatenation) behind static helpers that share
 * one blocking progress dialog. Each entry point stores the calling Activity in a static field,
 * opens the dialog through setProgressDialog, starts the SDK job, and relays the SDK's save
 * callbacks through runOnUiThread. There the dialog is closed and the OnDialogListener receives
 * either onDetermine with the output path or onCancel. Because the dialog and activity are static,
 * only one dialog is tracked at a time, and a new call replaces the previous one's.
 */
package com.brirolin.baselib.qiniu;

import android.app.Activity;

import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.qiniu.pili.droid.shortvideo.PLMediaFile;
import com.qiniu.pili.droid.shortvideo.PLShortAudioRecorder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoComposer;
import com.qiniu.pili.droid.shortvideo.PLShortVideoRecorder;
import com.qiniu.pili.droid.shortvideo.PLShortVideoTranscoder;
import com.qiniu.pili.droid.shortvideo.PLVideoEncodeSetting;
import com.qiniu.pili.droid.shortvideo.PLVideoSaveListener;

import java.util.List;

public class VideoUilts {

    /**
     * Set only by setProgressDialog and read by the progress callbacks, which change its message
     * only while it is showing.
     */
    private static MyProgressDialog progressDialog;
    /**
     * The Activity from the most recent entry-point call. setProgressDialog builds the dialog on
     * it, and the compose and concat callbacks post to this field rather than their own argument,
     * so a later call changes where earlier jobs deliver their results.
     */
    private static Activity context;

    //视频转码==================================================================

    public static void setTranscoding(Activity activity, String path, int width, int height, OnDialogListener listener) {
        // Runs even when path is empty. In that case nothing else happens: no dialog is shown and
        // the listener is never called.
        FileUtils.gcAndFinalize();
        if (!EmptyUtils.isEmpty(path)) {
            context = activity;
            setProgressDialog(true);
            // The output goes to a new file in the video directory whose name contains the current
            // millisecond timestamp, so successive calls write to distinct names.
            PLShortVideoTranscoder mShortVideoTranscoder = new PLShortVideoTranscoder(activity, path, FileUtils.getVideoPath("transcoded" + System.currentTimeMillis() + ".mp4").getAbsolutePath());
            PLMediaFile mMediaFile = new PLMediaFile(path);
            int videoWidth = mMediaFile.getVideoWidth();
            int videoHeight = mMediaFile.getVideoHeight();
            // A rotation other than 0 or 180 means the stored frame is sideways. The two blocks
            // below swap the stored width and height into clipWidth and clipHeight, giving the
            // displayed size.
            int videoRotation = mMediaFile.getVideoRotation();
            int clipWidth = 0;
            int clipHeight = 0;
            //视频真实宽度
            if (videoRotation == 0 || videoRotation == 180) {
                clipWidth = mMediaFile.getVideoWidth();
            } else {
                clipWidth = mMediaFile.getVideoHeight();
            }
            //视频真实高度
            if (videoRotation == 0 || videoRotation == 180) {
                clipHeight = mMediaFile.getVideoHeight();
            } else {
                clipHeight = mMediaFile.getVideoWidth();
            }
            int rectX = 0;
            int rectY = 0;
            // When the stored size already equals the request and there is no rotation, the
            // original path is returned without transcoding. A source rotated by 180 with a
            // matching stored size still goes through the crop path.
            if (videoWidth == width && videoHeight == height && videoRotation == 0) {
                setProgressDialog(false);
                listener.onDetermine(path);
            } else {
                // Crops to the target aspect ratio, centred: a wider target keeps the full width
                // and trims the height, otherwise the full height is kept and the width is
                // trimmed. Example with an unrotated 1080x1920 source and a 720x720 target: 1.0 >
                // 0.5625, so resultClipHeight = 1080*720/720 = 1080 and rectY = (1920-1080)/2 =
                // 420.
                if (((float) width * 1.0f / height * 1.0f) > ((float) clipWidth * 1.0f / clipHeight * 1.0f)) {
                    int resultClipHeight = (int) ((float) clipWidth * 1.0f * height / width);
                    // The offset comes from the stored dimension that is shown vertically: the
                    // stored height when unrotated, the stored width when sideways.
                    if (videoRotation == 0 || videoRotation == 180) {
                        rectY = (mMediaFile.getVideoHeight() - resultClipHeight) / 2;
                    } else {
                        rectY = (mMediaFile.getVideoWidth() - resultClipHeight) / 2;
                    }
                    clipHeight = resultClipHeight;
                } else {
                    // Example with an unrotated 1920x1080 source and a 720x720 target: 1.0 <
                    // 1.777, so resultClipWidth = 1080*720/720 = 1080 and rectX = (1920-1080)/2 =
                    // 420.
                    int resultClipWidth = (int) ((float) clipHeight * 1.0f * width / height);
                    if (videoRotation == 0 || videoRotation == 180) {
                        rectX = (mMediaFile.getVideoWidth() - resultClipWidth) / 2;
                    } else {
                        rectX = (mMediaFile.getVideoHeight() - resultClipWidth) / 2;
                    }
                    clipWidth = resultClipWidth;
                }
                // The offsets and sizes all come from the rotation-adjusted dimensions, so the
                // rectangle is expressed in the displayed orientation.
                mShortVideoTranscoder.setClipArea(rectX, rectY, clipWidth, clipHeight);
                int transcodeWidth = 0;
                int transcodeHeight = 0;
                // For a sideways source the requested size is passed swapped; for example, a
                // 720x1280 request becomes transcode(1280, 720, ...).
                if (videoRotation == 0 || videoRotation == 180) {
                    transcodeWidth = width;
                    transcodeHeight = height;
                } else {
                    transcodeWidth = height;
                    transcodeHeight = width;
                }
                try {
                    // Keeps the source bitrate. Every result is dropped entirely when the activity
                    // is null or finishing, so in that case the dialog stays up and the listener
                    // hears nothing.
                    mShortVideoTranscoder.transcode(transcodeWidth, transcodeHeight, mMediaFile.getVideoBitrate(), new PLVideoSaveListener() {
                        @Override
                        public void onSaveVideoSuccess(String s) {
                            if (activity != null && !activity.isFinishing()) {
                                activity.runOnUiThread(() -> {
                                    setProgressDialog(false);
                                    listener.onDetermine(s);
                                });
                            }
                        }

                        @Override
                        public void onSaveVideoFailed(int errorCode) {
                            if (activity != null && !activity.isFinishing()) {
                                activity.runOnUiThread(() -> {
                                    setProgressDialog(false);
                                    LogUtils.e("onSaveVideoFailed", "onSaveVideoFailed:" + errorCode);
                                    listener.onCancel();
                                });
                            }
                        }

                        // Cancellation neither closes the dialog nor notifies the listener.
                        @Override
                        public void onSaveVideoCanceled() {

                        }

                        @Override
                        public void onProgressUpdate(float v) {
                            if (activity != null && !activity.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                // The fraction v is truncated to a whole percent; for example,
                                // 0.456 shows as 45%.
                                activity.runOnUiThread(() -> progressDialog.setMessage("进度：" + (int) (v * 100) + "%"));
                            }
                        }
                    });
                } catch (Exception e) {
                    // A synchronous throw from transcode closes the dialog and reports onCancel,
                    // under the same finishing-activity check as the callbacks.
                    e.printStackTrace();
                    if (activity != null && !activity.isFinishing()) {
                        activity.runOnUiThread(() -> {
                            setProgressDialog(false);
                            listener.onCancel();
                        });
                    }
                }
            }
            // Reached whether the job was started or skipped; the crop and size values were
            // already read from the file.
            mMediaFile.release();
        }
    }

    //转场特效=================================================================

    public static void addTransition(Activity activity, TransitionBase transitionBase, String savePath, OnDialogListener listener) {
        FileUtils.gcAndFinalize();
        context = activity;
        setProgressDialog(true);
        // Unlike the other helpers, this one also closes the dialog and reports onCancel on
        // cancellation, while progress updates are ignored and the dialog message never changes.
        transitionBase.save(savePath, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        setProgressDialog(false);
                        listener.onDetermine(s);
                    });
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        setProgressDialog(false);
                        LogUtils.e("addTransition", "onSaveVideoFailed:" + errorCode);
                        listener.onCancel();
                    });
                }
            }

            @Override
            public void onSaveVideoCanceled() {
                if (activity != null && !activity.isFinishing()) {
                    activity.runOnUiThread(() -> {
                        setProgressDialog(false);
                        listener.onCancel();
                    });
                }
            }

            @Override
            public void onProgressUpdate(float v) {

            }
        });
    }

    //视频合成==============================================================

    public static void composeVideoAudio(Activity activity, List<String> fromList, int width, int height, String savePath, OnDialogListener listener) {
        FileUtils.gcAndFinalize();
        context = activity;
        PLVideoEncodeSetting setting = new PLVideoEncodeSetting(activity);
        setting.setEncodingBitrateMode(PLVideoEncodeSetting.BitrateMode.CONSTANT_QUALITY_PRIORITY);
        // 4 * 1024 * 1024 is 4194304 bits per second, applied under the constant-quality-priority
        // mode with hardware encoding at 30 fps.
        setting.setEncodingBitrate(4 * 1024 * 1024);
        setting.setEncodingFps(30);
        setting.setPreferredEncodingSize(width, height);
        setting.setHWCodecEnabled(true);
        PLShortVideoComposer mShortVideoComposer = new PLShortVideoComposer(activity);
        // The boolean result tells whether the SDK accepted the job. Its callbacks resolve through
        // the static context, not the activity argument.
        boolean b = mShortVideoComposer.composeVideos(fromList, savePath, setting, new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                if (context != null && !context.isFinishing()) {
                    context.runOnUiThread(() -> {
                        setProgressDialog(false);
                        listener.onDetermine(s);
                    });
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                if (context != null && !context.isFinishing()) {
                    context.runOnUiThread(() -> {
                        setProgressDialog(false);
                        LogUtils.e("onSaveVideoFailed", "onSaveVideoFailed:" + errorCode);
                        listener.onCancel();
                    });
                }
            }

            @Override
            public void onSaveVideoCanceled() {

            }

            @Override
            public void onProgressUpdate(float v) {
                if (context != null && !context.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    context.runOnUiThread(() -> progressDialog.setMessage("进度：" + (int) (v * 100) + "%"));
                }
            }
        });
        // The dialog opens only after the job is accepted. A refused start calls onCancel straight
        // away on the calling thread, and no dialog is ever shown.
        if (b) {
            setProgressDialog(true);
        } else {
            listener.onCancel();
        }
    }

    //声音拼接
    public static void concatSections(Activity activity, PLShortAudioRecorder mShortAudioRecorder, OnDialogListener listener) {
        context = activity;
        // Unlike the other helpers, there is no gcAndFinalize call before starting. The dialog
        // opens before the recorder is asked to join its sections.
        setProgressDialog(true);
        // The joined audio path arrives in onSaveVideoSuccess. Cancellation is ignored, as in
        // composeVideoAudio.
        mShortAudioRecorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                if (context != null && !context.isFinishing()) {
                    context.runOnUiThread(() -> {
                        setProgressDialog(false);
                        listener.onDetermine(s);
                    });
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                if (context != null && !context.isFinishing()) {
                    context.runOnUiThread(() -> {
                        setProgressDialog(false);
                        LogUtils.e("onSaveVideoFailed", "onSaveVideoFailed:" + errorCode);
                        listener.onCancel();
                    });
                }
            }

            @Override
            public void onSaveVideoCanceled() {

            }

            @Override
            public void onProgressUpdate(float v) {
                if (context != null && !context.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    context.runOnUiThread(() -> progressDialog.setMessage("进度：" + (int) (v * 100) + "%"));
                }
            }
        });
    }

    //视频拼接
    public static void concatSections(Activity activity, PLShortVideoRecorder mShortVideoRecorder, OnDialogListener listener) {
        context = activity;
        // Follows the same flow as the audio overload, but with the video recorder's sections.
        setProgressDialog(true);
        // Success, failure and progress handling match the audio overload. Callbacks post to the
        // static context, so a later entry-point call redirects them.
        mShortVideoRecorder.concatSections(new PLVideoSaveListener() {
            @Override
            public void onSaveVideoSuccess(String s) {
                if (context != null && !context.isFinishing()) {
                    context.runOnUiThread(() -> {
                        setProgressDialog(false);
                        listener.onDetermine(s);
                    });
                }
            }

            @Override
            public void onSaveVideoFailed(int errorCode) {
                if (context != null && !context.isFinishing()) {
                    context.runOnUiThread(() -> {
                        setProgressDialog(false);
                        LogUtils.e("onSaveVideoFailed", "onSaveVideoFailed:" + errorCode);
                        listener.onCancel();
                    });
                }
            }

            @Override
            public void onSaveVideoCanceled() {

            }

            @Override
            public void onProgressUpdate(float v) {
                if (context != null && !context.isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                    context.runOnUiThread(() -> progressDialog.setMessage("进度：" + (int) (v * 100) + "%"));
                }
            }
        });
    }

    /**
     * 显示或关闭加载进度条
     */
    public static void setProgressDialog(boolean isShow) {
        // Showing always proceeds, while closing before any dialog has been created does nothing.
        // Any exception thrown while handling the dialog is printed and swallowed, so callers
        // never see it.
        if (isShow || progressDialog != null) {
            try {
                if (isShow) {
                    // A new dialog is created on every show, after any earlier one still showing
                    // is dismissed.
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = new MyProgressDialog(context, "文件处理中...").getDialog();
                    // Not cancelable, so the back key cannot close it; only
                    // setProgressDialog(false) does.
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * May return null before the first show, or a dialog that has already been dismissed.
     */
    public static MyProgressDialog getProgressDialog() {
        return progressDialog;
    }
}
