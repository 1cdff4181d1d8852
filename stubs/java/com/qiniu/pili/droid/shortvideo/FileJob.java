// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: a file job (save/trim/transcode) that copies its input to its output off the main thread, without re-encoding.
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Callbacks always arrive on the main thread. */
final class FileJob implements Runnable {
    /** The callers show 16 as "not supported on this device": jobs that need an encoder end with it. */
    static final int ERROR_UNSUPPORTED = 16;
    /** The callers show 14 as "source and destination must differ". */
    static final int ERROR_SAME_PATH = 14;
    static final int ERROR_IO = -1;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String src;
    private final String dst;
    private final PLVideoSaveListener listener;
    private volatile boolean canceled;

    private FileJob(String src, String dst, PLVideoSaveListener listener) {
        this.src = src;
        this.dst = dst;
        this.listener = listener;
    }

    static FileJob copy(String src, String dst, PLVideoSaveListener listener) {
        FileJob job = new FileJob(src, dst, listener);
        if (src == null || dst == null) {
            fail(listener, ERROR_IO);
        } else if (new File(src).getAbsolutePath().equals(new File(dst).getAbsolutePath())) {
            fail(listener, ERROR_SAME_PATH);
        } else {
            new Thread(job, "PLFileJob").start();
        }
        return job;
    }

    static void fail(PLVideoSaveListener listener, int errorCode) {
        if (listener != null) MAIN.post(() -> listener.onSaveVideoFailed(errorCode));
    }

    void cancel() {
        canceled = true;
    }

    @Override
    public void run() {
        File in = new File(src);
        File out = new File(dst);
        long total = in.length();
        long done = 0;
        int lastPercent = -1;
        if (out.getParentFile() != null) out.getParentFile().mkdirs();
        try (InputStream is = new FileInputStream(in); OutputStream os = new FileOutputStream(out)) {
            byte[] buffer = new byte[64 * 1024];
            int n;
            while (!canceled && (n = is.read(buffer)) > 0) {
                os.write(buffer, 0, n);
                done += n;
                int percent = total > 0 ? (int) (done * 100 / total) : 100;
                if (percent != lastPercent && listener != null) {
                    lastPercent = percent;
                    MAIN.post(() -> listener.onProgressUpdate(percent / 100f));
                }
            }
        } catch (IOException e) {
            out.delete();
            fail(listener, ERROR_IO);
            return;
        }
        if (listener == null) return;
        if (canceled) {
            out.delete();
            MAIN.post(listener::onSaveVideoCanceled);
        } else {
            MAIN.post(() -> listener.onSaveVideoSuccess(dst));
        }
    }
}
