/*
 * Starts the app by having CorePageManager add a LaunchFragment that receives the launch intent's
 * extras, and passes the extras of any later intent to MyReceiver.getPush. The back key goes first
 * to the video player, then, when no fragment is on the back stack, drives a press-twice-to-exit
 * rule using exitTime.
 */
package com.brirolin.goshow.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import cn.jzvd.Jzvd;

import com.brirolin.baselib.CorePageActivity;
import com.brirolin.baselib.MyReceiver;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.fragment.LaunchFragment;

public class MainActivity extends CorePageActivity {

    /**
     * Time of the back press that last showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private long exitTime = 0;

    @Override
    public void init() {
        CorePageManager.getInstance().addFragment(activity.getSupportFragmentManager(), new CorePage(LaunchFragment.class, getIntent().getExtras()), null, false);
    }

    @Override
    protected boolean isStatusBar() {
        return true;
    }

    @Override
    protected boolean isStatusBarView() {
        return true;
    }

    /**
     * Not calling super keeps fragment and view state out of the saved bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //不保存状态
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        MyReceiver.getPush(activity, intent.getExtras());
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //判断击中的是否是回退键
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // When the video player takes the press, this returns false before any back-stack or
            // exit handling.
            if (Jzvd.backPress()) {
                return false;
            }
            if (getSupportFragmentManager().getBackStackEntryCount() == 0) {
                // Example: with exitTime 0, a press at 10000 ms shows the toast and stores 10000;
                // a press at 11000 ms (gap 1000) finishes; a press at 12000 ms instead would toast
                // again.
                if (System.currentTimeMillis() - exitTime > 1500) {
                    ToastUtils.toastShort(R.string.exit);
                    exitTime = System.currentTimeMillis();
                    return true;
                } else {
                    finish();
                }
            }
        }
        // Other keys, and back presses with fragments stacked, fall through to the default
        // handling.
        return super.onKeyDown(keyCode, event);
    }
}
