package com.brirolin.baselib.network;

/**
 * Callback of the ApiApp requests. The type argument is the type items is parsed to (String gets
 * the items JSON as it is).
 */
public abstract class SimpleCallBack<T> extends com.zhouyou.http.callback.SimpleCallBack<T> {

    /**
     * Called when the user cancels the progress dialog of a request.
     */
    public void onCancelProgress() {
    }
}
