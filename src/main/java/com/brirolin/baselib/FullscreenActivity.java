/*
 * CorePageActivity variant that turns off ImmersionBar. Before the page fragment is added, it sets
 * sticky immersive fullscreen flags on base_view to hide the status and navigation bars.
 */
package com.brirolin.baselib;

import android.view.View;

public class FullscreenActivity extends CorePageActivity {

    @Override
    protected boolean isStatusBar() {
        return false;
    }

    @Override
    public void init() {
        baseView.setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        | View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION);
        super.init();
    }

}
