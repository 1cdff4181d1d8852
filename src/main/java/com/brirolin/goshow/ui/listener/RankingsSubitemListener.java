/*
 * rank_list takes a date type, a page and a rank type, all Strings and with no token. The view
 * gets a RankingListBean through setData or an int code.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.network.RankingListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface RankingsSubitemListener {

    interface View extends IView {
        void setData(RankingListBean bean);

        void error(int code);
    }

    interface Presenter extends IPresent {

        void rank_list(String dateType, String page, String rankType);
    }
}
