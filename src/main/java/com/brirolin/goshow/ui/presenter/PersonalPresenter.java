/*
 * Loads the signed-in user's profile and the unread message count. When the profile request fails,
 * this presenter falls back to the copy held in UserInfoManager, so setData is called on success
 * and on failure alike. The unread count updates the view only on success.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.PersonalBean;
import com.brirolin.baselib.bean.UnreadMessageBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.PersonalListener;
import com.zhouyou.http.exception.ApiException;

public class PersonalPresenter extends BasePresent<PersonalListener.View> implements PersonalListener.Presenter {

    public PersonalPresenter(PersonalListener.View view) {
        super(view);
    }

    @Override
    public void setPersonal(Context context,String tag) {
        // The Context parameter is accepted but not passed on; userInfo is called with the tag and
        // callback alone.
        ApiApp.getInstance().userInfo(tag,new SimpleCallBack<PersonalBean>() {
            @Override
            public void onSuccess(PersonalBean s) {
                getView().setData(s);
            }

            @Override
            public void onError(ApiException t) {
                // fall back to the locally cached profile
                getView().setData(UserInfoManager.getInstance().getPersonalBean());
            }
        });
    }

    @Override
    public void unread_message(String tag) {
        ApiApp.getInstance().unread_message(tag,new SimpleCallBack<UnreadMessageBean>() {

            @Override
            public void onSuccess(UnreadMessageBean s) {
              getView().unread_message(s);
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
