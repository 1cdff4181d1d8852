// Stand-in for RxEasyHttp's DownloadRequest (com.zhouyou.http.request): GET the URL into savePath/saveName, reporting progress.
package com.zhouyou.http.request;

import com.zhouyou.http.callback.DownloadProgressCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

public class DownloadRequest extends BaseRequest<DownloadRequest> {
    private String savePath;
    private String saveName;

    public DownloadRequest(String url) {
        super(url);
    }

    public DownloadRequest savePath(String savePath) {
        this.savePath = savePath;
        return this;
    }

    public DownloadRequest saveName(String saveName) {
        this.saveName = saveName;
        return this;
    }

    @Override
    Request.Builder newRequest(HttpUrl httpUrl) {
        return new Request.Builder().url(httpUrl).get();
    }

    /** Writes the body to the file; update() about every 200 ms, then update(.., true) and onComplete(path). */
    @Override
    <T> void onBody(HttpCall<T> call, ResponseBody body) throws IOException {
        // savePath and saveName are used exactly as given, with no default folder or file name
        // when either is unset, unlike RxEasyHttp, which supplies defaults for both.
        File file = new File(savePath, saveName);
        File dir = file.getParentFile();
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        DownloadProgressCallBack<T> callBack = (DownloadProgressCallBack<T>) call.callBack;
        long total = body.contentLength();
        long read = 0;
        long last = 0;
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1 && !call.isDisposed()) {
                out.write(buffer, 0, n);
                read += n;
                long now = System.currentTimeMillis();
                if (now - last >= 200) {
                    last = now;
                    long bytes = read;
                    call.post(() -> callBack.update(bytes, total, false));
                }
            }
        }
        long bytes = read;
        String path = file.getAbsolutePath();
        call.post(() -> {
            callBack.update(bytes, total < 0 ? bytes : total, true);
            callBack.onComplete(path);
        });
    }
}
