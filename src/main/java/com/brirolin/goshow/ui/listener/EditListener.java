package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

/**
 * Profile edit contract: the presenter sends every field at once ("" leaves a field unchanged),
 * and the view gets setResult() after a successful update.
 */
@SuppressWarnings("all")
public interface EditListener {

    interface View extends IView {
        void setResult();
    }

    interface Presenter extends IPresent {
        void setEdit(Context context, String tag, String nickname, String useravatar, String province, String city, String area, String username, String alipay, String id_card);
    }
}
