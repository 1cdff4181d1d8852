/*
 * Reports a course click to the server by course id and ignores the outcome.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.VideoPlayListener;
import com.zhouyou.http.exception.ApiException;

public class VideoPlayPresenter extends BasePresent<VideoPlayListener.View> implements VideoPlayListener.Presenter {
    public VideoPlayPresenter(VideoPlayListener.View view) {
        super(view);
    }

    @Override
    public void courseClick(String tag, String course_id) {
        // Both callbacks are empty, so the view is never called. A failed report goes unseen and
        // is not retried.
        ApiApp.getInstance().courseClick(tag, course_id, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String bean) {

            }

            @Override
            public void onError(ApiException e) {

            }
        });
    }
}
