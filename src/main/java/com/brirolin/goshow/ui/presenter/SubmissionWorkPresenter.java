/*
 * Submits a finished work, made up of its id, the download address of its archive, its copy text
 * and its cover list, through ApiApp. The view is told when the submission succeeds.
 */
package com.brirolin.goshow.ui.presenter;

import android.content.Context;

import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.SubmissionWorkListener;
import com.zhouyou.http.exception.ApiException;

import java.util.List;

public class SubmissionWorkPresenter extends BasePresent<SubmissionWorkListener.View> implements SubmissionWorkListener.Presenter {
    public SubmissionWorkPresenter(SubmissionWorkListener.View view) {
        super(view);
    }

    /**
     * 提交作品压缩包下载链接
     *
     * @param works_id            作品ID
     * @param video_down_address  作品压缩包下载链接
     * @param adv_copy            提交作品文案
     * @param thumb               作品封面
     */

    @Override
    public void submit_words(Context context, String tag, String works_id, String video_down_address, String adv_copy, List<String> thumb) {
        ApiApp.getInstance().submit_words(context, tag, works_id, video_down_address, adv_copy, thumb, new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String string) {
                // Success carries no data that the view needs; the returned string is ignored.
                getView().submit_words();
            }

            // API.error already toasts codes below 300000; the others go to the view.
            @Override
            public void onError(ApiException e) {
                // A code of 300001 reaches the view's error callback, while 299999 stops here.
                if (e.getCode() >= 300000) {
                    getView().error(e.getCode());
                }
            }
        });
    }
}
