/*
 * Sends HTTP requests through EasyHttp and hands the decoded results to the app's own
 * SimpleCallBack. Map arguments for POST calls are stamped with a request time and a signing token
 * by publicMap and signRequest before they are sent; GET parameters go out unchanged. Each request
 * wraps the caller's callback in a library callback, with or without a progress dialog. Replies
 * then pass through success, which unwraps the BaseBean envelope, or through error, which shows a
 * toast before forwarding.
 */
package com.brirolin.baselib.network;

import android.content.Context;

import com.brirolin.baselib.R;
import com.brirolin.baselib.utils.DeviceInfoUtils;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.LogUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.google.gson.Gson;
import com.zhouyou.http.EasyHttp;
import com.zhouyou.http.callback.CallBack;
import com.zhouyou.http.callback.ProgressDialogCallBack;
import com.zhouyou.http.exception.ApiException;
import com.zhouyou.http.model.HttpParams;
import com.zhouyou.http.request.GetRequest;
import com.zhouyou.http.request.PostRequest;
import com.zhouyou.http.utils.Utils;

import io.reactivex.disposables.Disposable;

import java.net.URLDecoder;
import java.util.Set;
import java.util.TreeMap;

public class API {

    /**
     * A null map is replaced by an empty one. request_time is added before signing, so the
     * timestamp is covered by the token, while token itself is added afterwards and is not.
     */
    protected TreeMap<String, String> publicMap(TreeMap<String, String> map) {
        if (map == null) {
            map = new TreeMap<>();
        }
        map.put("request_time", String.valueOf(System.currentTimeMillis() / 1000));
        String token = signRequest(map, "YOUR_SIGN_SECRET");
        map.put("token", token);
        LogUtils.e("token", token);
        LogUtils.e("publicMap", map);
        return map;
    }

    // Concatenates the sorted key=value pairs followed by the secret and hashes the result with MD5.
    protected String signRequest(TreeMap<String, String> params, String sercet) {
        // TreeMap iterates keys in sorted order, so {b=2, a=1} yields "a=1b=2" followed by the
        // secret. Entries with an empty key are skipped.
        StringBuilder query = new StringBuilder();
        Set<String> keys = params.keySet();
        for (String key : keys) {
            String value = params.get(key);
            if (EmptyUtils.isNotEmpty(key)) {
                query.append(key + "=").append(value);
            }
        }
        LogUtils.e("signRequest", query);
        query.append(sercet);
        // The whole string, secret included, is URL-decoded before hashing, so percent-encoded
        // values are signed in their decoded form.
        return DeviceInfoUtils.md5(urlDecode(query.toString()));
    }

    public static String urlDecode(String input) {
        // If decoding throws, the exception is ignored and the input is returned unchanged.
        try {
            input = URLDecoder.decode(input, "UTF-8");
        } catch (Exception e) {
        }
        return input;
    }

    protected Disposable post(String url, Object map, SimpleCallBack callBack) {
        // Only a TreeMap is signed and sent as parameters; any other non-null object is ignored
        // and the POST goes out with no parameters.
        if (map != null && map instanceof TreeMap) {
            HttpParams params = new HttpParams();
            params.put(publicMap((TreeMap) map));
            return EasyHttp.post(url).params(params).timeStamp(true)
                    .execute(onCallBack(callBack));
        } else {
            return EasyHttp.post(url).timeStamp(true)
                    .execute(onCallBack(callBack));
        }
    }

    /**
     * Same as postDialog, but the request goes to the given baseUrl instead of the default one.
     */
    protected Disposable postBaseUrl(Context context, boolean isShowProgress, boolean isCancel, String baseUrl,
            String url, Object map, SimpleCallBack callBack) {
        if (map != null && map instanceof TreeMap) {
            HttpParams params = new HttpParams();
            params.put(publicMap((TreeMap) map));
            return EasyHttp.post(url).baseUrl(baseUrl).params(params).timeStamp(true)
                    .execute(onCallBackDialog(context, isShowProgress, isCancel, callBack));
        } else {
            return EasyHttp.post(url).baseUrl(baseUrl)
                    .timeStamp(true).execute(onCallBackDialog(context, isShowProgress, isCancel, callBack));
        }
    }

    /**
     * GET parameters are sent as given, without request_time or token.
     */
    protected Disposable get(String url, HttpParams params, SimpleCallBack callBack) {
        if (EmptyUtils.isEmpty(params)) {
            return EasyHttp.get(url)
                    .timeStamp(true)
                    .execute(onCallBack(callBack));
        } else {
            return EasyHttp.get(url).params(params)
                    .timeStamp(true)
                    .execute(onCallBack(callBack));
        }
    }

    protected Disposable postDialog(Context context, boolean isShowProgress, boolean isCancel, String url,
            Object map, SimpleCallBack callBack) {
        if (map != null && map instanceof TreeMap) {
            HttpParams params = new HttpParams();
            params.put(publicMap((TreeMap) map));
            return EasyHttp.post(url).params(params).timeStamp(true)
                    .execute(onCallBackDialog(context, isShowProgress, isCancel, callBack));
        } else {
            return EasyHttp.post(url).timeStamp(true)
                    .execute(onCallBackDialog(context, isShowProgress, isCancel, callBack));
        }
    }

    private CallBack onCallBack(SimpleCallBack callBack) {
        return new com.zhouyou.http.callback.SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
                error(e, callBack);
            }

            @Override
            public void onSuccess(String response) {
                success(response, this, callBack);
            }
        };
    }

    private CallBack onCallBackDialog(Context context, boolean isShowProgress, boolean isCancel,
            SimpleCallBack callBack) {
        // The progress dialog is created with an empty message.
        return new ProgressDialogCallBack<String>(new MyProgressDialog(context, ""), isShowProgress, isCancel) {
            @Override
            public void onError(ApiException e) {
                // super.onError runs before error, so the library's own error handling comes
                // before the toast and the caller's onError.
                super.onError(e);
                error(e, callBack);
            }

            @Override
            public void onSuccess(String response) {
                success(response, this, callBack);
            }

            @Override
            public void onCancelProgress() {
                super.onCancelProgress();
                // No null check here, so callBack must be non-null whenever the dialog can be
                // cancelled.
                callBack.onCancelProgress();
            }
        };
    }

    public void error(ApiException e, SimpleCallBack callBack) {
        // Codes of 300000 and above show no toast. From 200000 to 299999 the server message is
        // shown, and anything lower shows the generic error string. For example, 250001 shows the
        // message, 404 shows the generic text, and 300001 shows nothing.
        if (e.getCode() < 300000) {
            if (e.getCode() >= 200000 && EmptyUtils.isNotEmpty(e.getCode())) {
                ToastUtils.toastShort(e.getMessage());
            } else {
                ToastUtils.toastShort(R.string.error);
            }
        }
        if (callBack != null) {
            callBack.onError(e);
        }
    }

    public void success(String response, CallBack callBack, SimpleCallBack mCallBack) {
        try {
            // onCompleted runs before parsing, so it runs even when the body cannot be parsed.
            callBack.onCompleted();
            // Gson returns null for an empty body, which makes the baseBean.success check throw;
            // the catch below turns that into an error callback.
            BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
            if (baseBean.success) {
                // items is serialized back to JSON so it can be passed on raw or parsed into the
                // caller's target type.
                String json = new Gson().toJson(baseBean.items);
                LogUtils.e("http", json);
                if (mCallBack != null) {
                    // If the first generic argument of the caller's callback type is String, it
                    // receives the raw items JSON instead of a parsed object.
                    if (String.class.isAssignableFrom(Utils.getClass(mCallBack.getRawType(), 0))) {
                        mCallBack.onSuccess(json);
                    } else {
                        mCallBack.onSuccess(new Gson().fromJson(json, mCallBack.getType()));
                    }
                }
            } else {
                // A reply with success false is routed through callBack.onError, so it reaches
                // error() with the server's error_code and message.
                callBack.onError(new ApiException(new Throwable(baseBean.message), baseBean.error_code));
            }
        } catch (Exception e) {
            e.printStackTrace();
            callBack.onError(ApiException.handleException(e));
        }
    }

}
