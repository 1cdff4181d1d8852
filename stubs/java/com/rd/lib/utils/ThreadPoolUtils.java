// Stand-in for the video-editing SDK's ThreadPoolUtils (background executor).
package com.rd.lib.utils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolUtils {
    private static final ExecutorService POOL = Executors.newFixedThreadPool(3);
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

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
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    onEnd();
                }
            });
        }
    }
}
