/*
 * Runs audio mix and cut jobs on an RxJava io thread. Each source is decoded to a WAV file through
 * DecodeEngine, loaded as an Audio, and handed to AudioEditUtil. A blocking progress dialog is
 * shown before each job and closed from the main-thread observer. The result path goes to
 * listener.onDetermine, and any failure goes to listener.onCancel. The singleton keeps one context
 * and one dialog, so the dialog is built with the context from the latest getInstance call.
 */
package com.brirolin.baselib.qiniu;

import android.content.Context;
import android.os.Build;

import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.MyProgressDialog;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.LogUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioEditManager {
    private static AudioEditManager instance;
    private MyProgressDialog progressDialog;

    Context context;

    private AudioEditManager() {
    }

    /**
     * Lazily creates the single instance. Every call replaces context, so dialogs built afterwards
     * use the context passed most recently.
     */
    public static AudioEditManager getInstance(Context context) {
        if (instance == null) {
            instance = new AudioEditManager();
        }
        instance.context = context;
        return instance;
    }

    /**
     * 音频混音
     *
     * @param list
     * @param delayTime
     * @param listener
     */
    public void mixAudio(List<FrameListView.SectionItem> list, long delayTime, final OnDialogListener listener) {
        // A null or empty list cancels at once, before any dialog is shown.
        if (EmptyUtils.isEmpty(list) || list.size() <= 0) {
            listener.onCancel();
            return;
        }
        //开启Dialog
        setProgressDialog(true);
        //释放内存
        FileUtils.gcAndFinalize();
        //混音主流程
        Observable.<String>create(emitter -> {
            List<Audio> audioList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                //音频转码
                File outFile = FileUtils.getAudioPath(i + AudioConstant.SUFFIX_WAV);
                String outPath = outFile.getAbsolutePath();
                //转码
                boolean decodeCode = decodeAudio(list.get(i).getmVideoPath(), outPath);
                LogUtils.e(list.get(i).getmVideoPath(), decodeCode);
                if (decodeCode) {
                    //获取Audio
                    Audio audio = getAudioFromPath(outPath);
                    if (EmptyUtils.isNotEmpty(audio)) {
                        //设置延时
                        audio.setDelayTime(list.get(i).getDelayTime());
                        audioList.add(audio);
                    }
                } else {
                    // The first failed decode ends the job with an error, and the remaining items
                    // are not decoded.
                    emitter.onError(new Throwable("音频转码失败"));
                    return;
                }
            }
            // A decoded file that yields no Audio is skipped without an error, so this count check
            // is what turns it into a failure.
            if (audioList.size() == list.size()) {
                //按照原设置混音
                Audio outEntity = new Audio();
                // The mix always writes to out.wav, so each mix replaces the previous result file.
                String outPath = FileUtils.getAudioPath("out" + AudioConstant.SUFFIX_WAV).getAbsolutePath();
                outEntity.setPath(outPath);
                boolean withSame = AudioEditUtil.insertAudioWithSame(audioList, delayTime, outEntity);
                if (withSame) {
                    emitter.onNext(outEntity.getPath());
                } else {
                    emitter.onError(new Throwable("音频转码失败"));
                }
            } else {
                emitter.onError(new Throwable("音频转码失败"));
            }
            // After onError, RxJava's emitter drops this onComplete. After onNext, it reaches the
            // observer and closes the dialog a second time.
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        // observeOn delivers these callbacks on the main thread, where the dialog
                        // is closed before the listener runs.
                        setProgressDialog(false);
                        listener.onDetermine(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setProgressDialog(false);
                        LogUtils.e("onError", e.getMessage());
                        listener.onCancel();
                    }

                    @Override
                    public void onComplete() {
                        setProgressDialog(false);
                    }
                });
    }

    /**
     * 音频裁剪
     *
     * @param path
     * @param startSecond
     * @param endSecond
     * @param volume
     * @param listener
     */
    public void cutAudio(String path, float startSecond, float endSecond, float volume, final OnDialogListener listener) {
        if (EmptyUtils.isEmpty(path)) {
            listener.onCancel();
            return;
        }
        //开启Dialog
        setProgressDialog(true);
        //音频裁剪流程
        Observable.<String>create(emitter -> {
            //音频转码
            File outFile = FileUtils.getAudioPath("cut" + System.currentTimeMillis() + AudioConstant.SUFFIX_WAV);
            String outPath = outFile.getAbsolutePath();
            //转码
            boolean decodeCode = decodeAudio(path, outPath);
            LogUtils.e("cut", decodeCode);
            if (decodeCode) {
                //获取Audio
                Audio audio = getAudioFromPath(outPath);
                if (EmptyUtils.isNotEmpty(audio)) {
                    // Start and end are given in seconds along with a volume. On success, the
                    // emitted path is the one held by the decoded Audio.
                    boolean cutAudio = AudioEditUtil.cutAudio(audio, startSecond, endSecond, volume);
                    if (cutAudio) {
                        emitter.onNext(audio.getPath());
                    } else {
                        emitter.onError(new Throwable("音频裁剪失败"));
                    }
                } else {
                    emitter.onError(new Throwable("音频裁剪失败"));
                }
            } else {
                emitter.onError(new Throwable("音频转码失败"));
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<String>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(String o) {
                        setProgressDialog(false);
                        listener.onDetermine(o);
                    }

                    @Override
                    public void onError(Throwable e) {
                        setProgressDialog(false);
                        LogUtils.e("onError", e.getMessage());
                        listener.onCancel();
                    }

                    @Override
                    public void onComplete() {
                        setProgressDialog(false);
                    }
                });
    }

    /**
     * 转码为wav格式的音频
     *
     * @param path    源文件地址
     * @param outPath 生成文件地址
     * @return
     */
    private boolean decodeAudio(String path, String outPath) {
        // Any file already at outPath is deleted before converting. The returned value is
        // DecodeEngine's boolean, which both callers treat as the decode outcome.
        if (new File(outPath).exists()) {
            new File(outPath).delete();
        }
        return DecodeEngine.getInstance().convertMusicFileToWaveFile(path, outPath);
    }

    /**
     * 获取Audio
     *
     * @param path
     * @return
     */
    private Audio getAudioFromPath(String path) {
        Audio audio = null;
        // Returns null for an empty path, a missing file, API levels below JELLY_BEAN, or any
        // exception thrown while reading the file. Both callers check for null.
        if (EmptyUtils.isEmpty(path) || !new File(path).exists()) {
            return null;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            try {
                audio = Audio.createAudioFromFile(new File(path));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return audio;
    }

    /**
     * 加载中Dialog
     */
    public void setProgressDialog(boolean type) {
        // false with no dialog does nothing; true dismisses any earlier dialog still showing, then
        // builds a new dialog and replaces the field.
        if (type || progressDialog != null) {
            try {
                if (type) {
                    if (progressDialog != null && progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                    progressDialog = (new MyProgressDialog(context, "音频文件处理中...")).getDialog();
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                } else {
                    // Dismissing leaves the object in the field, so a repeated false call only
                    // checks isShowing.
                    if (progressDialog.isShowing()) {
                        progressDialog.dismiss();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
