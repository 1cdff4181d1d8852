/*
 * Uploads local files to Qiniu storage through one shared UploadManager and reports their public
 * URLs to an OnDialogListener. getInstance binds the singleton to the calling Activity, and the
 * progress dialog is built on that Activity. The binding is cleared when that Activity is
 * destroyed. putUpload sends one file asynchronously through put. putUploads sends a list one file
 * at a time through syncPut on an RxJava io thread and delivers the result on the main thread.
 * Both read the token and URL prefix from UserInfoManager at call time, share the optional
 * UploadOptions, and request a new token after a failure.
 */
package com.brirolin.baselib.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.brirolin.baselib.APP;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.MyProgressDialog;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 上传文件工具类
 */

public class FileUploadManager {
    /**
     * Created lazily by getInstance and never reset by this class, so the lifecycle callback below
     * is registered only once.
     */
    private static FileUploadManager sInstance;

    /**
     * Activity the progress dialog is built on; each getInstance call replaces it, and it becomes
     * null when that Activity is destroyed.
     */
    Activity context;

    /**
     * Passed to every put and syncPut; set through setOptions and dropped together with the dialog
     * when the bound Activity is destroyed.
     */
    UploadOptions options;

    private UploadManager uploadManager;

    public final static String suffix_jpg = ".jpg";

    public final static String suffix_mp4 = ".mp4";

    private MyProgressDialog progressDialog;

    private FileUploadManager() {
        // goshow.server, when set, also takes the uploads (form upload to its host)
        String server = System.getProperty("goshow.server");
        uploadManager = server == null ? new UploadManager() : new UploadManager(new Configuration.Builder()
                .zone(new FixedZone(new String[]{java.net.URI.create(server).getAuthority()})).build());
    }

    /**
     * Callbacks are registered on the Application of the first Activity passed in; later calls
     * only rebind context, so the most recent caller owns the dialog.
     */
    public static FileUploadManager getInstance(Activity context) {
        if (sInstance == null) {
            sInstance = new FileUploadManager();
            context.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Only the currently bound Activity clears state; destroying an Activity that
                    // a later getInstance call already replaced changes nothing.
                    if (sInstance != null && sInstance.context == activity) {
                        sInstance.context = null;
                        // An upload still running keeps its dialog and options until it ends.
                        if (sInstance.progressDialog == null || !sInstance.progressDialog.isShowing()) {
                            sInstance.progressDialog = null;
                            sInstance.options = null;
                        }
                    }
                }
            });
        }
        sInstance.context = context;
        return sInstance;
    }

    /**
     * @param filePath 文件路径
     * @param name     图片存储名
     * @param suffix   文件后缀
     * @param listener
     */
    public void putUpload(String filePath, String name, String suffix, OnDialogListener listener) {
        // An empty path returns without calling the listener.
        if (EmptyUtils.isEmpty(filePath)) {
            return;
        } else {
            // Without a token bean no upload is tried: a retry toast is shown, a new token is
            // requested, and the listener again gets no callback.
            if (EmptyUtils.isEmpty(UserInfoManager.getInstance().getQiniuTokenBean())) {
                ToastUtils.toastShort("上传失败，请重试");
                UserInfoManager.getInstance().qiniuToken();
                return;
            } else {
                // A blank name is generated from the prefix video_ for .mp4 (img_ otherwise), the
                // user id and the current millis, plus the suffix, e.g. user 7, millis 1000 and
                // .jpg give img_7_1000.jpg.
                if (EmptyUtils.isEmpty(name)) {
                    if (suffix.equals(suffix_mp4)) {
                        name = "video_" + UserInfoManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + suffix;
                    } else {
                        name = "img_" + UserInfoManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + suffix;
                    }
                }
            }
        }
        setProgressDialog(true);
        // Captured now so the failure path posts to the Activity current at call time, even if
        // context is rebound or cleared before the SDK calls back.
        Activity activity = context;
        put(filePath, name, (key, info, response) -> {
            //res包含hash、key等信息，具体字段取决于上传策略的设置
            LogUtils.e("put", "info:" + info.error);
            setProgressDialog(false);
            // The URL is the token bean's prefix plus the key, so prefix P and key img_7_1000.jpg
            // give P + "img_7_1000.jpg"; the picker cache is deleted only on success.
            if (info.isOK()) {
                PictureFileUtils.deleteCacheDirFile(APP.getInstance());
                List<String> list = new ArrayList<>();
                list.add(UserInfoManager.getInstance().getQiniuTokenBean().getUrl() + key);
                listener.onDetermine(list);
            } else {
                // The failure path requests a new token and then cancels on the UI thread;
                // onCancel receives no error detail.
                activity.runOnUiThread(() -> {
                    UserInfoManager.getInstance().qiniuToken();
                    listener.onCancel();
                });
            }
        });
    }

    /**
     * @param filePaths   文件路径
     * @param names       文件存储名
     * @param suffix      文件后缀
     * @param listener
     */
    public void putUploads(List<String> filePaths, List<String> names, String suffix, OnDialogListener listener) {
        FileUtils.gcAndFinalize();
        // An empty list, or a missing token bean, returns without any listener call; the second
        // case also shows a toast and requests a token.
        if (EmptyUtils.isEmpty(filePaths) || filePaths.size() <= 0) {
            return;
        } else {
            if (EmptyUtils.isEmpty(UserInfoManager.getInstance().getQiniuTokenBean())) {
                ToastUtils.toastShort("上传失败，请重试");
                UserInfoManager.getInstance().qiniuToken();
                return;
            }
        }
        setProgressDialog(true);

        Observable.create((ObservableOnSubscribe<List<String>>) e -> {
            List<String> list = new ArrayList<>();
            // Files go one at a time through syncPut, so the URL at each index of the result
            // belongs to the file at the same index.
            for (int i = 0; i < filePaths.size(); i++) {
                String name;
                if (suffix.equals(suffix_mp4)) {
                    name = "video_" + UserInfoManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + suffix;
                } else {
                    name = "img_" + UserInfoManager.getInstance().getUserId() + "_" + System.currentTimeMillis() + suffix;
                }
                // A caller name at index i overrides the generated one; a shorter or empty names
                // list leaves the remaining names generated.
                if (EmptyUtils.isNotEmpty(names) && names.size() > i) {
                    name = names.get(i);
                }
                ResponseInfo responseInfo = syncPut(filePaths.get(i), name);
                if (responseInfo.isOK()) {
                    list.add(UserInfoManager.getInstance().getQiniuTokenBean().getUrl() + name);
                } else {
                    // The raw "expired token" text is kept so onError can tell it apart from other
                    // failures, which get a prefix; the return stops the loop at the first failed
                    // file.
                    if ("expired token".equals(responseInfo.error)) {
                        e.onError(new Throwable(responseInfo.error));
                    } else {
                        e.onError(new Throwable("上传失败:" + responseInfo.error));
                    }
                    return;
                }
            }

            // The cache is deleted and the list emitted only when every file produced a URL.
            if (list.size() == filePaths.size()) {
                PictureFileUtils.deleteCacheDirFile(APP.getInstance());
                e.onNext(list);
            } else {
                e.onError(new Throwable("上传失败"));
            }
            e.onComplete();
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<String> list) {
                        setProgressDialog(false);
                        listener.onDetermine(list);
                    }

                    @Override
                    public void onError(Throwable e) {
                        LogUtils.e("onError", "onError:" + e.getMessage());
                        // An expired token is renewed; if renewal succeeds, the whole batch is
                        // retried from the first file with the same arguments. If renewal fails,
                        // the token is requested once more and the listener is cancelled.
                        if ("expired token".equals(e.getMessage())) {
                            UserInfoManager.getInstance().qiniuToken(new OnDialogListener() {
                                @Override
                                public void onCancel() {
                                    setProgressDialog(false);
                                    UserInfoManager.getInstance().qiniuToken();
                                    listener.onCancel();
                                }

                                @Override
                                public void onDetermine(Object o) {
                                    setProgressDialog(false);
                                    putUploads(filePaths, names, suffix, listener);
                                }

                            });
                        } else {
                            // Any other error dismisses the dialog, requests a fresh token and
                            // cancels without passing the message on.
                            setProgressDialog(false);
                            UserInfoManager.getInstance().qiniuToken();
                            listener.onCancel();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Also runs after onNext; setProgressDialog(false) then finds the dialog
                        // no longer showing and does nothing.
                        setProgressDialog(false);
                    }
                });
    }

    /**
     * Both helpers read the token on every call, so a token renewed between files of a batch is
     * used for the next syncPut.
     */
    private void put(String filePath, String name, UpCompletionHandler handler) {
        uploadManager.put(filePath, name, UserInfoManager.getInstance().getQiniuTokenBean().getToken(), handler, options);
    }

    private ResponseInfo syncPut(String filePath, String name) {
        return uploadManager.syncPut(filePath, name, UserInfoManager.getInstance().getQiniuTokenBean().getToken(), options);
    }

    /**
     * Showing always builds a new non-cancelable dialog on the current context. Hiding does
     * nothing when there is no dialog or it is already hidden. Exceptions from building, showing
     * or dismissing are printed and swallowed, so the upload goes on without a dialog.
     */
    public void setProgressDialog(boolean isShow) {
        if (!isShow && progressDialog == null) {
            return;
        }
        try {
            if (isShow) {
                progressDialog = new MyProgressDialog(context, "文件上传中...").getDialog();
                progressDialog.setCancelable(false);
            }
            if (isShow) {
                progressDialog.show();
            } else if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public MyProgressDialog getProgressDialog() {
        return progressDialog;
    }

    /**
     * Applies to uploads started afterwards, until it is cleared when the bound Activity is
     * destroyed while no dialog is showing.
     */
    public void setOptions(UploadOptions options) {
        this.options = options;
    }
}
