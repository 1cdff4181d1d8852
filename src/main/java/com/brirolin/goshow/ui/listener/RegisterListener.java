/*
 * Each of the three presenter calls takes a context and an action string. sendMobile adds a verify
 * type, setRegister adds a captcha, password and inviter uid, and updatePwd adds a captcha and
 * password. The view only has setCountDown(int) and popPage().
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface RegisterListener {

    interface View extends IView {
        void setCountDown(int count);

        void popPage();
    }

    interface Presenter extends IPresent {

        void sendMobile(Context context, String action, String username, String verifyType);

        void setRegister(Context context, String action, String username, String captcha, String password, String inviterUid);

        void updatePwd(Context context, String action, String username, String captcha, String password);
    }
}
