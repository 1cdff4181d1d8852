// Stand-in for the video-editing SDK's fragment base.
package com.rd.veuisdk.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

public class BaseFragment extends Fragment {
    protected String TAG = getClass().getSimpleName();
    protected View mRoot;

    protected <T extends View> T findViewById(int id) {
        return mRoot.findViewById(id);
    }

    /**
     * 0 when the fragment did not handle the back press.
     */
    public int onBackPressed() {
        return 0;
    }
}
