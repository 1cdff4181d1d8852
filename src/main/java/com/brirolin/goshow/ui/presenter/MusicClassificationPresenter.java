/*
 * Fetches a MusicClassificationBean for a tag and a category through ApiApp for a
 * MusicClassificationListener view. A successful reply goes to the view's sound_cat unchanged. A
 * failure is reduced to its ApiException code and passed to error.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.MusicClassificationBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.MusicClassificationListener;
import com.zhouyou.http.exception.ApiException;

//分类
public class MusicClassificationPresenter extends BasePresent<MusicClassificationListener.View> implements MusicClassificationListener.Presenter {
    public MusicClassificationPresenter(MusicClassificationListener.View view) {
        super(view);
    }


    @Override
    public void sound_cat(String tag, String cat) {
        ApiApp.getInstance().sound_cat(tag, cat, new SimpleCallBack<MusicClassificationBean>() {
            @Override
            public void onSuccess(MusicClassificationBean data) {
                getView().sound_cat(data);
            }

            @Override
            public void onError(ApiException e) {
                // The view receives the code only, not the exception message.
                getView().error(e.getCode());
            }
        });
    }
}
