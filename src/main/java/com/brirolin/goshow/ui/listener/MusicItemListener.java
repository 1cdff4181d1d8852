/*
 * Pairs a Presenter and a View around sound_list. The request passes every argument as a String,
 * including page and length. The view gets a ListBean of MusicBean through sound_list, or an int
 * through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.MusicBean;
import com.brirolin.baselib.network.ListBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface MusicItemListener {

     interface View extends IView {
          void sound_list(ListBean<MusicBean> bean);

          void error(int i);
     }

     interface Presenter extends IPresent {
          void sound_list(String app_token, String page, String keyword, String type, String length,String category_type);
     }
}
