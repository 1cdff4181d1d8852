/*
 * Pairs a Presenter whose question_lists takes an action name and an int type with a View. That
 * View receives a QuestionBean through setData, or an int through error.
 */
package com.brirolin.goshow.ui.listener;

import com.brirolin.baselib.bean.QuestionBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

public interface UserMustReadItemListener {
     interface View extends IView {
          void setData(QuestionBean bean);
          void error(int integer);
     }

     interface Presenter extends IPresent {
          void question_lists(String action_name, int m_type);
     }
}
