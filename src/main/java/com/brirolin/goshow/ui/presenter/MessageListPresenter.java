/*
 * Loads pages of messages for the view and marks a single message as read. The list call forwards
 * the ListBean or the exception's code to the view, while the read call gets no response handling.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.bean.MessageBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.MessageListListener;
import com.zhouyou.http.exception.ApiException;

public class MessageListPresenter extends BasePresent<MessageListListener.View> implements MessageListListener.Presenter {

    public MessageListPresenter(MessageListListener.View view) {
        super(view);
    }

    @Override
    public void message_list(String tag,String pageid) {
        ApiApp.getInstance().message_list(tag,pageid, new SimpleCallBack<ListBean<MessageBean>>() {
            @Override
            public void onSuccess(ListBean<MessageBean> s) {
                getView().message_list(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());

            }
        });
    }

    @Override
    public void message_read(Context context,String tag,String mid) {
        // Null is passed where the other calls supply a callback, so neither success nor failure
        // of marking the message read reaches the view, and the list is not reloaded here.
        ApiApp.getInstance().message_read(context,tag,mid,null);
    }
}
