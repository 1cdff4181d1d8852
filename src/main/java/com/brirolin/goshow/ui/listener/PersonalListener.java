/*
 * setPersonal takes a context and an action, and its result arrives as a PersonalBean through
 * setData. unread_message takes only an action and yields an UnreadMessageBean. The view has no
 * error callback.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.PersonalBean;
import com.brirolin.baselib.bean.UnreadMessageBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface PersonalListener {

    interface View extends IView {
        void setData(PersonalBean bean);

        void unread_message(UnreadMessageBean bean);
    }

    interface Presenter extends IPresent {
        void setPersonal(Context context,String action);

        void unread_message(String action);
    }
}
