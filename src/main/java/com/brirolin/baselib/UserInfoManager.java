/*
 * Keeps the current user's login data, profile data and an upload token in one process-wide
 * instance. init() must run before getInstance(), which returns null until then. The login and
 * profile beans are restored from ACache under "USERINFO" and "PERSONAL" when the instance is
 * built, and each setter writes its bean back there and posts an EventBus event under the same
 * tag. Login changes also refresh the HTTP headers and set or delete the JPush alias. Logged-in
 * state depends only on whether the login bean holds a non-empty user id, and the token lives only
 * in memory.
 */
package com.brirolin.baselib;

import android.app.Activity;

import cn.jpush.android.api.JPushInterface;

import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.bean.PersonalBean;
import com.brirolin.baselib.bean.QiniuTokenBean;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.utils.ACache;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.zhouyou.http.exception.ApiException;

import org.simple.eventbus.EventBus;

public class UserInfoManager {
    /**
     * Null until init() runs, because getInstance() never creates it on demand.
     */
    private static UserInfoManager sInstance = null;
    private LoginBean loginBean;
    private PersonalBean personalBean;
    private QiniuTokenBean qiniuTokenBean;

    private UserInfoManager() {
        // A failed read or cast is only printed. The empty checks below then replace a missing or
        // empty result with a fresh bean.
        try {
            loginBean = ((LoginBean) ACache.getInstance().getAsObject("USERINFO"));
            personalBean = (PersonalBean) ACache.getInstance().getAsObject("PERSONAL");
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (EmptyUtils.isEmpty(loginBean)) {
            loginBean = new LoginBean();
        }
        if (EmptyUtils.isEmpty(personalBean)) {
            personalBean = new PersonalBean();
        }
        // Brings the push alias in line with the restored login at startup. It is set to the
        // stored user id, or deleted when no user id was restored.
        if (isLogIn()) {
            JPushInterface.setAlias(APP.getInstance(), 0, loginBean.getUserid());
        } else {
            JPushInterface.deleteAlias(APP.getInstance(), 0);
        }
    }

    public static UserInfoManager getInstance() {
        return sInstance;
    }

    public static void init() {
        // Only the first call builds the instance, so later calls keep the same one and do not
        // reload the cache.
        if (sInstance == null) {
            sInstance = new UserInfoManager();
        }
    }

    public PersonalBean getPersonalBean() {

        return personalBean;
    }

    /**
     * Stores the given bean as the profile, persists it under "PERSONAL" and posts an empty-string
     * event with that tag. Listeners must therefore re-read getPersonalBean() rather than use the
     * event payload.
     */
    public void setPersonalBean(PersonalBean personalBean) {
        if (EmptyUtils.isEmpty(this.personalBean) || EmptyUtils.isEmpty(this.personalBean.getUserid())) {
            this.personalBean = new PersonalBean();
        }
        this.personalBean = personalBean;
        ACache.getInstance().put("PERSONAL", this.personalBean);
        EventBus.getDefault().post("", "PERSONAL");
    }

    public QiniuTokenBean getQiniuTokenBean() {
        return qiniuTokenBean;
    }

    /**
     * The token is held only in memory and stays null until a qiniuToken call succeeds.
     */
    public void setQiniuTokenBean(QiniuTokenBean qiniuToken) {
        qiniuTokenBean = qiniuToken;

    }


    /**
     * 是否登录
     */
    public boolean isLogIn() {
        // Logged in means that the login bean and its user id are both non-empty. getUserId()
        // applies the same test, so the two methods agree.
        boolean result = false;
        if (!EmptyUtils.isEmpty(loginBean) && !EmptyUtils.isEmpty(loginBean.getUserid())) {
            result = true;
        } else {
            result = false;
        }
        return result;
    }

    public boolean isLogIn(Activity activity, Class mClazz) {
        boolean result = false;
        // When logged out and both arguments are given, this opens the mClazz page through
        // CorePageManager with the slide_in_bottom and slide_out_top animations. If either
        // argument is null, it just returns false.
        if (!EmptyUtils.isEmpty(loginBean) && !EmptyUtils.isEmpty(loginBean.getUserid())) {
            result = true;
        } else if (activity != null && mClazz != null) {
            result = false;
            CorePageManager.getInstance().addActivity(activity, new CorePage(mClazz), 19, 0, null, new int[]{R.anim.slide_in_bottom, R.anim.slide_out_top});
        }
        return result;
    }

    public void qiniuToken() {

        // The fetch is fire-and-forget. Errors are dropped, and a response without a token leaves
        // any earlier token in place.
        ApiApp.getInstance().qiniuToken("", new SimpleCallBack<QiniuTokenBean>() {

            @Override
            public void onError(ApiException t) {
            }

            @Override
            public void onSuccess(QiniuTokenBean s) {
                if (EmptyUtils.isNotEmpty(s) && EmptyUtils.isNotEmpty(s.getToken())) {
                    // Goes through getInstance(), which is this same object once init() has run.
                    UserInfoManager.getInstance().setQiniuTokenBean(s);
                }
            }
        });

    }

    public void qiniuToken(OnDialogListener onDialogListener) {

        // Each error or success callback ends in one listener call: onDetermine("") after the
        // token is stored, or onCancel() on an error or a response without a token.
        ApiApp.getInstance().qiniuToken("", new SimpleCallBack<QiniuTokenBean>() {

            @Override
            public void onError(ApiException t) {
                onDialogListener.onCancel();
            }

            @Override
            public void onSuccess(QiniuTokenBean s) {
                if (EmptyUtils.isNotEmpty(s) && EmptyUtils.isNotEmpty(s.getToken())) {
                    UserInfoManager.getInstance().setQiniuTokenBean(s);
                    onDialogListener.onDetermine("");
                } else {
                    onDialogListener.onCancel();
                }
            }
        });

    }


    public String getUserId() {
        // Returns an empty string rather than null when logged out.
        String userId = "";
        if (!EmptyUtils.isEmpty(loginBean) && !EmptyUtils.isEmpty(loginBean.getUserid())) {
            userId = loginBean.getUserid();
        }
        return userId;
    }

    public void setLoginBean(LoginBean loginBean) {
        // A null or id-less bean is swapped for a fresh LoginBean, so passing null is how
        // exitUserInfo() clears the session.
        if (EmptyUtils.isEmpty(loginBean) || EmptyUtils.isEmpty(loginBean.getUserid())) {
            loginBean = new LoginBean();
        }
        this.loginBean = loginBean;
        APP.getInstance().setEasyHttpHeaders();
        ACache.getInstance().put("USERINFO", this.loginBean);
        EventBus.getDefault().post(this.loginBean, "USERINFO");
        // The alias call reads the local parameter, which by now refers to the same object as
        // this.loginBean.
        if (isLogIn()) {
            JPushInterface.setAlias(APP.getInstance(), 0, loginBean.getUserid());
        } else {
            JPushInterface.deleteAlias(APP.getInstance(), 0);
        }
    }

    public LoginBean getLoginBean() {
        return loginBean;
    }


    public void exitUserInfo() {
        // setLoginBean(null) already refreshes the headers and updates the alias. The last two
        // calls repeat those steps after the profile has been reset to a fresh bean.
        setLoginBean(null);
        setPersonalBean(new PersonalBean());
        APP.getInstance().setEasyHttpHeaders();
        JPushInterface.deleteAlias(APP.getInstance(), 0);
    }


    public void restartLogin(Activity activity, Class mClazz) {
        // Clears the session first, then runs the login check, which opens the mClazz page if no
        // user id remains and both arguments are non-null. The check's boolean result is
        // discarded.
        exitUserInfo();
        isLogIn(activity, mClazz);
    }


}
