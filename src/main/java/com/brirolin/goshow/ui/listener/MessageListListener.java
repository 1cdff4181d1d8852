/*
 * message_list takes a token and a message type, and the view gets a ListBean of MessageBean, or
 * an int code through error.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.MessageBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface MessageListListener {

    interface View extends IView {
        void message_list(ListBean<MessageBean> data);

        void error(int errorCode);
    }

    interface Presenter extends IPresent {

        void message_list(String token, String msgType);

        /**
         * message_read has no matching view callback, so its outcome is not delivered to the view
         * through this contract.
         */
        void message_read(Context context, String token, String messageId);
    }
}
