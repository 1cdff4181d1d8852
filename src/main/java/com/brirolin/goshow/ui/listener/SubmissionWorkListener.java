/*
 * submit_words takes a context, a token, a title, abstract text, contents and a List of badge
 * strings. The view's submit_words carries no data, and error takes an int code.
 */
package com.brirolin.goshow.ui.listener;

import android.content.Context;

import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.presenter.IView;

import java.util.List;

@SuppressWarnings("all")
public interface SubmissionWorkListener {

    interface View extends IView {
        void error(int errorCode);

        void submit_words();
    }

    interface Presenter extends IPresent {

        void submit_words(Context context,String token, String title, String abstractStr, String contents, List<String> badges);
    }
}
