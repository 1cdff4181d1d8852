// Stand-in for the video-editing SDK's activity base.
package com.rd.veuisdk;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.rd.veuisdk.utils.PathUtils;

public abstract class BaseActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PathUtils.initialize(this);
    }
}
