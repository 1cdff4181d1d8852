/*
 * Loads a QuestionBean for a UserMustReadItemListener view. question_lists sends a tag and an int
 * type to ApiApp. The reply goes to setData as a single bean rather than a ListBean, and a
 * failure's code goes to error.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.QuestionBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.UserMustReadItemListener;
import com.zhouyou.http.exception.ApiException;

public class UserMustReadItemPresenter extends BasePresent<UserMustReadItemListener.View> implements UserMustReadItemListener.Presenter {
    public UserMustReadItemPresenter(UserMustReadItemListener.View view) {
        super(view);
    }

    @Override
    public void question_lists(String tag, int type) {
        ApiApp.getInstance().question_lists(tag, type, new SimpleCallBack<QuestionBean>() {
            @Override
            public void onSuccess(QuestionBean data) {
                getView().setData(data);
            }

            @Override
            public void onError(ApiException e) {
                // Only the code leaves this presenter; the view never sees the exception message.
                getView().error(e.getCode());
            }
        });
    }
}
