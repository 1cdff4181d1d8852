// Stand-in for RxEasyHttp's request subscription (com.zhouyou.http.request): one OkHttp call as a Disposable, with retries and main-thread delivery.
package com.zhouyou.http.request;

import android.os.Handler;
import android.os.Looper;

import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.exception.ApiException;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

class HttpCall<T> implements Disposable, Callback {
    private final BaseRequest<?> request;
    final CallBack<T> callBack;
    private volatile Call call;
    private volatile boolean disposed;
    private int retries;

    HttpCall(BaseRequest<?> request, CallBack<T> callBack) {
        this.request = request;
        this.callBack = callBack;
    }

    void start(Call call, int retries) {
        this.call = call;
        this.retries = retries;
        call.enqueue(this);
    }

    @Override
    public void onFailure(Call failed, IOException e) {
        if (disposed) {
            return;
        }
        // Connect and timeout failures are tried again, up to the retry count.
        if (retries-- > 0) {
            // Each retry starts at once on a clone of the failed call, with no pause between
            // tries, unlike RxEasyHttp, which waits its configured retry delay before trying
            // again.
            start(failed.clone(), retries);
            if (disposed) {
                call.cancel();
            }
            return;
        }
        fail(e);
    }

    @Override
    public void onResponse(Call c, Response response) {
        try (ResponseBody body = response.body()) {
            if (!response.isSuccessful()) {
                throw new ApiException(new Throwable("HTTP " + response.code() + " " + response.message()), response.code());
            }
            request.onBody(this, body);
        } catch (Throwable e) {
            fail(e);
        }
    }

    void fail(Throwable e) {
        ApiException exception = ApiException.handleException(e);
        post(() -> callBack.onError(exception));
    }

    /** Runs on the main thread unless disposed by then. */
    void post(Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!disposed) {
                runnable.run();
            }
        });
    }

    @Override
    public void dispose() {
        disposed = true;
        Call c = call;
        if (c != null) {
            c.cancel();
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
