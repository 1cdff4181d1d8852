/*
 * Implements TaskSubHeadListener.Presenter by passing courselist's arguments to ApiApp together
 * with a SimpleCallBack. On success the ListBean goes straight to the view's courselist without
 * any checks. On failure only a short toast is shown and the view is not called, so the view is
 * never told a request failed.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.bean.CourseBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.R;
import com.zhouyou.http.exception.ApiException;

/**
 * Typed on TaskSubHeadListener.View, so getView() inside the callback can call courselist
 * directly.
 */
public class TaskSubHeadPresenter extends BasePresent<TaskSubHeadListener.View> implements TaskSubHeadListener.Presenter {

    public TaskSubHeadPresenter(TaskSubHeadListener.View view) {
        super(view);
    }


    @Override
    public void courselist(Context context, String token, String attribute, String type) {
        ApiApp.getInstance().courselist(context, token, attribute, type, new SimpleCallBack<ListBean<CourseBean>>() {
            @Override
            public void onSuccess(ListBean<CourseBean> data) {
                getView().courselist(data);
            }

            @Override
            public void onError(ApiException e) {
                // Code 301001 shows the literal message toast; every other ApiException code shows
                // the generic R.string.error text instead.
                if (e.getCode() == 301001) {
                    ToastUtils.toastShort("暂无数据");
                } else {
                    ToastUtils.toastShort(R.string.error);
                }
            }
        });
    }
}
