/*
 * Requests a page of MusicBean sounds for a MusicItemListener view through ApiApp. The six string
 * filters (tag, cat, scene_id, style_id, keyword, pageid) are forwarded in the same order with no
 * checks or defaults, so a null or empty filter reaches ApiApp as given.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.bean.MusicBean;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.MusicItemListener;
import com.zhouyou.http.exception.ApiException;

//分类
public class MusicItemPresenter extends BasePresent<MusicItemListener.View> implements MusicItemListener.Presenter {

    public MusicItemPresenter(MusicItemListener.View view) {
        super(view);
    }

    @Override
    public void sound_list(String tag, String cat, String scene_id, String style_id, String keyword, String pageid) {
        ApiApp.getInstance().sound_list(tag, cat, scene_id, style_id, keyword, pageid, new SimpleCallBack<ListBean<MusicBean>>() {
            @Override
            public void onSuccess(ListBean<MusicBean> data) {
                getView().sound_list(data);
            }

            @Override
            public void onError(ApiException e) {
                // Only the numeric code is passed on; the exception itself is dropped.
                getView().error(e.getCode());
            }
        });
    }
}
