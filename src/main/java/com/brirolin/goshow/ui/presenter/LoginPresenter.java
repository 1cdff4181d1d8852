/*
 * Logs in with phone and password. On success it stores the returned LoginBean in the shared
 * UserInfoManager and does not call the view. Any code that needs to react to a login therefore
 * has to read it from UserInfoManager, because this presenter never calls getView.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.LoginListener;
import com.zhouyou.http.exception.ApiException;

public class LoginPresenter extends BasePresent<LoginListener.View> implements LoginListener.Presenter {

    public LoginPresenter(LoginListener.View view) {
        super(view);
    }

    @Override
    public void setLogin(Context context,String tag ,String phone, String password) {
        // The fixed value "2" is sent on every login, ahead of phone and password.
        ApiApp.getInstance().setLogin(context,tag,"2",phone, password ,new SimpleCallBack<LoginBean>() {
            @Override
            public void onSuccess(LoginBean s) {
                // An empty bean counts as a failed login: nothing is stored and the login_failure
                // string is shown as a toast.
                if (EmptyUtils.isNotEmpty(s)){
                    UserInfoManager.getInstance().setLoginBean(s);
                }else {
                    ToastUtils.toastShort(R.string.login_failure);
                }
            }

            @Override
            public void onError(ApiException t) {

            }
        });
    }
}
