// Stand-in for RxEasyHttp's BaseRequest (com.zhouyou.http.request): builds the OkHttp request (base URL, common headers, params) and runs it.
package com.zhouyou.http.request;

import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.model.HttpParams;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Map;

import io.reactivex.disposables.Disposable;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.ResponseBody;

@SuppressWarnings("unchecked")
public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected String baseUrl;
    protected final HttpParams params = new HttpParams();

    BaseRequest(String url) {
        this.url = url;
    }

    public R params(HttpParams httpParams) {
        if (httpParams != null) {
            params.urlParamsMap.putAll(httpParams.urlParamsMap);
        }
        return (R) this;
    }

    /** Only reaches dynamic interceptors in the library; the app registers none. */
    public R timeStamp(boolean timeStamp) {
        return (R) this;
    }

    public R baseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
        return (R) this;
    }

    /** The request for the resolved URL, without the common headers. */
    abstract Request.Builder newRequest(HttpUrl httpUrl);

    /**
     * Calls onStart() at once, sends the request off the main thread and posts onSuccess and onCompleted
     * (or onError) to the main thread. Disposing the result cancels the call and drops later callbacks.
     */
    public <T> Disposable execute(CallBack<T> callBack) {
        callBack.onStart();
        HttpCall<T> call = new HttpCall<>(this, callBack);
        if (callBack instanceof ProgressDialogCallBack) {
            ((ProgressDialogCallBack<T>) callBack).subscription(call);
        }
        try {
            String base = baseUrl != null ? baseUrl : EasyHttp.getInstance().getBaseUrl();
            HttpUrl httpUrl = HttpUrl.parse(url);
            if (httpUrl == null) {
                httpUrl = HttpUrl.get(base).resolve(url);
            }
            Request.Builder builder = newRequest(httpUrl);
            for (Map.Entry<String, String> header : EasyHttp.getInstance().getCommonHeaders().entrySet()) {
                builder.header(header.getKey(), header.getValue());
            }
            call.start(EasyHttp.getInstance().getOkHttpClient().newCall(builder.build()),
                    EasyHttp.getInstance().getRetryCount());
        } catch (Exception e) {
            call.fail(e);
        }
        return call;
    }

    /** Parses the body to the callback's type argument; a String callback gets the body as it is. */
    <T> void onBody(HttpCall<T> call, ResponseBody body) throws IOException {
        String string = body.string();
        Type type = call.callBack.getType();
        T result = type == String.class ? (T) string : new Gson().fromJson(string, type);
        call.post(() -> {
            call.callBack.onSuccess(result);
            call.callBack.onCompleted();
        });
    }
}
