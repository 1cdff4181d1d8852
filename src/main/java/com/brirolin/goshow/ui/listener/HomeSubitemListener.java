/*
 * Pairs a View with a Presenter. Each presenter request takes an app token, and home_works_list
 * also takes a category. The view has setData for a ListBean of HomeBean, home_header for a
 * HomeHeaderBean, and error taking an int.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.bean.HomeHeaderBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface HomeSubitemListener {
     interface View extends IView {
          void setData(ListBean<HomeBean> mData);
          void error(int i);
          void home_header(HomeHeaderBean bean);
     }

     interface Presenter extends IPresent {
          void home_works_list(String app_token, String category);
          void home_header(String app_token);
     }
}
