/*
 * Decides whether a newer app version exists, then shows an update dialog, downloads the package
 * with EasyHttp and launches the system installer. Versions are compared as integers after
 * removing dots. An update is forced when the history entry for the installed version has a
 * different updateversion from the newest one. The confirm button downloads and then installs, and
 * the finished file path is cached in a static field so a later press installs without downloading
 * again. install checks the unknown-sources permission on Android 8.0 and later before
 * startInstall fires the install intent.
 */
package com.brirolin.baselib.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;

import com.brirolin.baselib.APP;
import com.brirolin.baselib.bean.NewestBean;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.dialog.VersionUpdateDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.File;
import java.util.List;

/**
 * 版本更新
 */
public class VersionUpdateUtils {

    /**
     * 判断是否需要版本更新
     *
     * @param newest
     * @return
     */
    public static boolean isVersionUpdate(NewestBean newest) {
        boolean isU = false;
        if (!EmptyUtils.isEmpty(newest)) {
            try {
                // Removes the dots and parses. For example, installed "1.2.3" becomes 123 and
                // newest "1.2.4" becomes 124, so an update is reported.
                int l1 = Integer.parseInt(DeviceInfoUtils.getAppVersionName().replace(".", ""));
                int l2 = Integer.parseInt(newest.getVersion().replace(".", ""));
                if (l2 > l1) {
                    isU = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return isU;
    }

    /**
     * 检测当前版本是否强制更新
     *
     * @param newest
     * @param log
     * @return
     */
    public static boolean isForceUpdate(NewestBean newest, List<NewestBean> log) {
        boolean isU = false;
        // log must be non-null once an update is available, because it is iterated without a
        // check.
        if (!EmptyUtils.isEmpty(newest) && isVersionUpdate(newest)) {
            String version = DeviceInfoUtils.getAppVersionName();
            // Only the first history entry matching the installed version is checked. If none
            // matches, the update is not forced.
            for (int i = 0; i < log.size(); i++) {
                if (version.equals(log.get(i).getVersion())) {
                    if (!newest.getUpdateversion().equals(log.get(i).getUpdateversion())) {//最新的更新版本号不等于当前历史记录的返回真
                        isU = true;
                    }
                    break;
                }
            }
        }
        return isU;
    }


    // 已下载完成的安装包路径
    private static String path = null;

    /**
     * 显示更新对话框
     *
     * @param newest
     */
    public static boolean showUpdate(Activity context, NewestBean newest, List<NewestBean> log, boolean show) {
        // Returns true when the dialog is shown and false when already up to date. show only
        // controls whether the up-to-date toast appears.
        boolean isDialog = true;
        if (isVersionUpdate(newest)) {
            boolean forceUpdate = isForceUpdate(newest, log);
            VersionUpdateDialog dialog = new VersionUpdateDialog(context);
            dialog.show();
            // A forced update can't be cancelled by the back key, and the same flag is passed to
            // the dialog's iscancel.
            dialog.setCancelable(!forceUpdate);
            dialog.iscancel(forceUpdate ? false : true);
            dialog.setContent(newest.getDesc());
            dialog.setOnDialogListener(new OnDialogListener() {
                @Override
                public void onCancel() {
                    if (null != dialog && dialog.isShowing()) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onDetermine(Object o) {
                    // A non-empty path means an earlier download in this process finished, so it
                    // installs directly.
                    if (EmptyUtils.isNotEmpty(path)) {
                        install(context, path);
                    } else {
                        // Disables confirm while downloading so repeated presses don't start extra
                        // downloads.
                        dialog.iscancel(false);
                        dialog.getTvDialogDetermine().setEnabled(false);

                        // Without a usable download directory, the method stops before any request
                        // is made.
                        if (EmptyUtils.isEmpty(FileUtils.getDownloadDir()) || !FileUtils.getDownloadDir().exists()) {
                            ToastUtils.toastShort("下载失败");
                            dialog.dismiss();
                            // For a forced update, a fresh dialog is opened by recursion so the
                            // user can't continue past it.
                            if (forceUpdate) {
                                if (null != context) {
                                    showUpdate(context, newest, log, show);
                                }
                            }
                            return;
                        }
                        // The file is named from the version. For example, "1.2.4" is saved as
                        // "1.2.4.pak". getName keeps only the last path segment.
                        EasyHttp.downLoad(newest.getUrl())
                                .savePath(FileUtils.getDownloadDir().getAbsolutePath())
                                .saveName(new File(newest.getVersion() + ".pak").getName())
                                .execute(new DownloadProgressCallBack<String>() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        ToastUtils.toastShort("下载失败");
                                        dialog.dismiss();
                                        if (forceUpdate) {
                                            if (null != context) {
                                                showUpdate(context, newest, log, show);
                                            }
                                        }
                                    }

                                    @Override
                                    public void update(long bytesRead, long contentLength, boolean done) {
                                        if (null != dialog) {
                                            // Passes bytes read and total length for the dialog's
                                            // progress display.
                                            dialog.setPbDialog(bytesRead, contentLength);
                                        }
                                    }

                                    @Override
                                    public void onComplete(String path) {
                                        // Caches the path, then re-enables confirm as the install
                                        // button. If install stops for permission, pressing it
                                        // again reuses the cached file.
                                        VersionUpdateUtils.path = path;
                                        dialog.getTvDialogDetermine().setEnabled(true);
                                        dialog.getTvDialogDetermine().setText("安装");
                                        install(context, path);
                                    }
                                });
                    }
                }
            });
        } else {
            if (show) {
                ToastUtils.toastShort("已是最新版本");
            }
            isDialog = false;
        }
        return isDialog;
    }

    /**
     * 安装程序
     *
     * @param path
     */
    public static void install(Activity context, String path) {
        // From Android 8.0 the app must hold the unknown-sources install permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            boolean b = context.getPackageManager().canRequestPackageInstalls();
            //权限已经获得
            if (b) {
                startInstall(context, path);
            } else {//权限没获得--要求权限
                SystemDialog dialog = new SystemDialog(context);
                // Confirming opens the settings page. After granting, the user presses install
                // again to retry.
                dialog.setString(null, "安装应用需开启“安装未知应用”权限", "去开启", null, true);
                dialog.show();
                dialog.setOnDialogListener(new OnDialogListener() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onDetermine(Object o) {
                        startInstallPermissionSettingActivity(context);
                    }
                });
            }
        } else {
            startInstall(context, path);
        }
    }

    /**
     * 安装事件触发
     */
    public static void startInstall(Activity context, String fileUri) {
        File apkfile = new File(fileUri);
        // Does nothing if the file is missing or context is null.
        if (apkfile.exists() && null != context) {
            Intent intent = new Intent(Intent.ACTION_INSTALL_PACKAGE);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // From Android 7.0 the file is shared as a content URI through FileProvider. The
            // authority is packageName + ".provider" and must match the provider declared for the
            // app.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Uri apkUri = FileProvider.getUriForFile(context, context.getPackageName() + ".provider", apkfile);//加载生成的file文件
                // Lets the installer read the content URI.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setDataAndType(apkUri, "application/vnd.android.package-archive");
            } else {
                Uri uri = Uri.fromFile(apkfile);
                intent.setDataAndType(uri, "application/vnd.android.package-archive");
            }
            context.startActivity(intent);
        }
    }

    /**
     * 要求未知来源安装应用权限
     *
     * @param context
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private static void startInstallPermissionSettingActivity(Activity context) {
        // Opens this app's entry in the unknown-sources settings page.
        Uri packageURI = Uri.parse("package:" + APP.getInstance().getPackageName());
        Intent intent = new Intent(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

}
