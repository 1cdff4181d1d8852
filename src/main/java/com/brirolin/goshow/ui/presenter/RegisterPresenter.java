/*
 * Drives a registration and password-reset screen. Each request goes through ApiApp with a
 * SimpleCallBack, and success either closes the page or starts a verification-code countdown. The
 * countdown shares the time field, the Handler and one reused Runnable between start and stop,
 * ticking once a second and pushing each remaining value to the view.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;
import android.os.Handler;

import com.brirolin.baselib.bean.SendMobileBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.ui.listener.RegisterListener;
import com.zhouyou.http.exception.ApiException;

public class RegisterPresenter extends BasePresent<RegisterListener.View> implements RegisterListener.Presenter {
    private int time = 60;
    /**
     * The no-argument Handler binds to the Looper of the thread that builds the presenter, so
     * construction must happen on a Looper thread, and every tick runs on that thread.
     */
    private Handler autoHandler = new Handler();
    private Runnable runnable;

    public RegisterPresenter(RegisterListener.View view) {
        super(view);
    }

    /**
     * 获取验证码
     *
     * @param mobile    手机号
     */
    @Override
    public void sendMobile(Context context, String tag, String mobile, String send_type) {
        // ApiApp takes send_type before mobile, the reverse of this method's parameter order. Only
        // success starts the countdown, so a failed send leaves it idle.
        ApiApp.getInstance().sendMobile(context, tag, "2", send_type, mobile, new SimpleCallBack<SendMobileBean>() {
            @Override
            public void onSuccess(SendMobileBean bean) {
                start();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    @Override
    public void setRegister(Context context, String tag, String mobile, String password, String code, String inviter) {
        ApiApp.getInstance().register(context, tag, "2", mobile, password, code, inviter, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                // Success toasts and closes the page through the view. Failures are ignored, so
                // the page stays open.
                ToastUtils.toastShort("注册成功");
                getView().popPage();
            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }

    @Override
    public void updatePwd(Context context, String tag, String mobile, String password, String code) {
        ApiApp.getInstance().updatePwd(context, tag, mobile, password, code, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                ToastUtils.toastShort("重置密码成功,请重新登录");
                getView().popPage();
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }

    public void stop() {
        // Putting time back to 60 means a start after stop counts from 60 again, whether the last
        // run finished or was cut short.
        time = 60;
        if (autoHandler != null && runnable != null) {
            autoHandler.removeCallbacks(runnable);
        }
    }

    public void start() {
        if (runnable == null) {
            // Starting from 60, each run with time above 0 decrements it, schedules itself one
            // second later and shows the new value, so the view sees 59 down to 0 over about a
            // minute. The next run finds 0 and calls stop, which shows nothing and resets time. A
            // missing view also ends the loop through stop.
            runnable = () -> {
                if (getView() != null) {
                    if (time <= 0) {
                        stop();
                    } else {
                        time--;
                        autoHandler.postDelayed(runnable, 1000);
                        getView().setCountDown(time);
                    }
                } else {
                    stop();
                }
            };
        }
        autoHandler.post(runnable);
    }
}
