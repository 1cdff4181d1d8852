/*
 * Pairs a Presenter whose sound_cat takes an app token and a version string with a View whose
 * sound_cat takes a MusicClassificationBean and whose error takes an int.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.MusicClassificationBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface MusicClassificationListener {
     interface View extends IView {
          void sound_cat(MusicClassificationBean bean);
          void error(int i);
     }

     interface Presenter extends IPresent {
          void sound_cat(String app_token, String version);
     }
}
