/*
 * Fetches a ranking list for one task type and month and passes the RankingListBean to setData, or
 * the exception's code to error. Both filters arrive as strings and are sent unchanged, so any
 * formatting of the month value must be done by the caller.
 */
package com.brirolin.goshow.ui.presenter;

import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.RankingListBean;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.presenter.BasePresent;
import com.brirolin.goshow.ui.listener.RankingsSubitemListener;
import com.zhouyou.http.exception.ApiException;

public class RankingsSubitemPresenter extends BasePresent<RankingsSubitemListener.View> implements RankingsSubitemListener.Presenter {

    public RankingsSubitemPresenter(RankingsSubitemListener.View view) {
        super(view);
    }

    @Override
    public void rank_list(String tag,String task_type,String month_time) {
        ApiApp.getInstance().rank_list(tag,task_type,month_time, new SimpleCallBack<RankingListBean>() {
            @Override
            public void onSuccess(RankingListBean s) {
                getView().setData(s);
            }

            @Override
            public void onError(ApiException t) {
                getView().error(t.getCode());
            }
        });
    }
}
