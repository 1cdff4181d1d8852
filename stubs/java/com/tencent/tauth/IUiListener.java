// Stand-in for the QQ Connect SDK (com.tencent.tauth): the result callback of a QQ share or sign-in.
package com.tencent.tauth;

public interface IUiListener {

    void onComplete(Object response);

    void onError(UiError e);

    void onCancel();
}
