package com.brirolin.baselib.utils;

import android.net.Uri;

import com.brirolin.baselib.bean.DownloadBean;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.DownloadProgressCallBack;
import com.zhouyou.http.exception.ApiException;

import org.simple.eventbus.EventBus;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * 音乐下载管理: keeps the download records (by id, saved in ACache so they survive restarts),
 * downloads into the download dir and posts each state change of a record under "DOWN_FILE".
 */
public class DownloadManager {

    private static final String KEY = "DOWNLOAD_LIST";
    public static final String TAG = "DOWN_FILE";

    private static DownloadManager instance;
    private final Map<String, DownloadBean> records = new LinkedHashMap<>();

    private DownloadManager() {
        Object saved = ACache.getInstance().getAsObject(KEY);
        if (saved instanceof List) {
            for (Object o : (List) saved) {
                if (o instanceof DownloadBean) {
                    DownloadBean bean = (DownloadBean) o;
                    // a download cut off by the app's end did not finish
                    if (bean.getType() == 0) {
                        bean.setType(-1);
                    }
                    records.put(bean.getId(), bean);
                }
            }
        }
    }

    public static synchronized DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        return instance;
    }

    /**
     * Every record, oldest first.
     */
    public synchronized List<DownloadBean> getList() {
        return new ArrayList<>(records.values());
    }

    /**
     * The record of this id, or null.
     */
    public synchronized DownloadBean getList(String id) {
        return records.get(id);
    }

    public synchronized void remove(String id) {
        if (records.remove(id) != null) {
            save();
        }
    }

    /**
     * Starts downloading bean.getUrl() (a record already downloading is left alone). The record is
     * type 0 meanwhile, then 1 with the local path, or -1 after a failure.
     */
    public void download(DownloadBean bean) {
        if (bean == null || EmptyUtils.isEmpty(bean.getId())) return;
        synchronized (this) {
            DownloadBean old = records.get(bean.getId());
            if (old != null && old.getType() == 0) return;
            records.put(bean.getId(), bean);
        }
        if (EmptyUtils.isEmpty(bean.getUrl())) {
            update(bean, -1, bean.getPath());
            return;
        }
        update(bean, 0, bean.getPath());
        String name = Uri.parse(bean.getUrl()).getLastPathSegment();
        name = bean.getId() + "_" + (EmptyUtils.isEmpty(name) ? "music" : name);
        EasyHttp.downLoad(bean.getUrl())
                .savePath(FileUtils.getDownloadDir().getAbsolutePath())
                .saveName(name)
                .execute(new DownloadProgressCallBack<String>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void update(long bytesRead, long contentLength, boolean done) {
                    }

                    @Override
                    public void onComplete(String path) {
                        DownloadManager.this.update(bean, 1, path);
                    }

                    @Override
                    public void onError(ApiException e) {
                        DownloadManager.this.update(bean, -1, bean.getPath());
                        ToastUtils.toastShort("下载失败");
                    }
                });
    }

    private void update(DownloadBean bean, int type, String path) {
        synchronized (this) {
            bean.setType(type);
            bean.setPath(path);
            save();
        }
        EventBus.getDefault().post(bean, TAG);
    }

    private void save() {
        ACache.getInstance().put(KEY, new ArrayList<>(records.values()));
    }
}
