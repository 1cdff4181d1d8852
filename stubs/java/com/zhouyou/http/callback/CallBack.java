// Stand-in for RxEasyHttp's CallBack (com.zhouyou.http.callback): request callbacks; the type argument picks how the body is parsed.
package com.zhouyou.http.callback;

import com.zhouyou.http.exception.ApiException;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);

    /** The callback's type argument, e.g. String for {@code new SimpleCallBack<String>(){}}. */
    public Type getType() {
        Type raw = getRawType();
        return raw instanceof ParameterizedType ? ((ParameterizedType) raw).getActualTypeArguments()[0] : Object.class;
    }

    /** The nearest parameterized superclass of this callback's class. */
    public Type getRawType() {
        Class<?> c = getClass();
        Type type = c.getGenericSuperclass();
        while (!(type instanceof ParameterizedType) && c.getSuperclass() != null) {
            c = c.getSuperclass();
            type = c.getGenericSuperclass();
        }
        return type;
    }
}
