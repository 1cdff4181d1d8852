// Stand-in for the video-editing SDK's ThreadPoolUtils (background executor).
package com.rd.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class ThreadPoolUtils {
    /**
     * One worker: tasks run one after another in submission order, so a task that submits
     * others finishes before they start.
     */
    private static final ExecutorService POOL = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "rd-worker");
            t.setDaemon(true);
            return t;
        }
    });

    public static void executeEx(Runnable runnable) {
        POOL.execute(runnable);
    }

    /**
     * onBackground runs on a pool thread, then onEnd on the main thread.
     */
    public abstract static class ThreadPoolRunnable implements Runnable {
        public abstract void onBackground();

        public abstract void onEnd();

        @Override
        public final void run() {
            onBackground();
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    onEnd();
                }
            });
        }
    }
}
