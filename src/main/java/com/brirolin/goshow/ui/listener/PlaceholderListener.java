/*
 * start and reward_status each take only a token. start yields a SettingsBean and reward_status
 * yields a RewardBean, and both share error(int).
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.RewardBean;
import com.brirolin.baselib.bean.SettingsBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

@SuppressWarnings("all")
public interface PlaceholderListener {

    interface View extends IView {
        void error(int errorCode);

        void start(SettingsBean settingsBean);

        void reward_status(RewardBean rewardBean);

    }

    interface Presenter extends IPresent {
        void start(String token);

        void reward_status(String token);

    }

    /**
     * A third nested interface, separate from View and Presenter, with one no-argument method.
     */
    interface OnBackgrounColor {
        void setBackgrounColor();
    }
}
