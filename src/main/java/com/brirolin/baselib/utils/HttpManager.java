package com.brirolin.baselib.utils;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 请求管理: keeps each request under the tag (page name) it was made for, so a page cancels its
 * requests when it is destroyed.
 */
public class HttpManager {
    private static HttpManager sInstance;

    private final Map<String, CompositeDisposable> disposables = new HashMap<>();

    private HttpManager() {
    }

    public static synchronized HttpManager getInstance() {
        if (sInstance == null) {
            sInstance = new HttpManager();
        }
        return sInstance;
    }

    public synchronized void addDisposed(String tag, Disposable disposable) {
        if (disposable == null) {
            return;
        }
        CompositeDisposable composite = disposables.get(tag);
        if (composite == null) {
            composite = new CompositeDisposable();
            disposables.put(tag, composite);
        }
        composite.add(disposable);
    }

    /**
     * Cancels every request made under tag.
     */
    public synchronized void cancelSubscription(String tag) {
        CompositeDisposable composite = disposables.remove(tag);
        if (composite != null) {
            composite.dispose();
        }
    }

    /**
     * Cancels every request of every tag.
     */
    public synchronized void onDestroy() {
        for (CompositeDisposable composite : disposables.values()) {
            composite.dispose();
        }
        disposables.clear();
    }
}
