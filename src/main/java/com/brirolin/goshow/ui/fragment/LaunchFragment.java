/*
 * Launch screen. When its activity is not the task root, the activity is finished at once.
 * Otherwise the status bar gets dark icons and, after 3000 ms, Placeholder2Fragment is opened with
 * this page's arguments. The isonPause flag is true while resumed and false while paused, and it
 * decides at the deadline whether to continue or just finish the activity.
 */
package com.brirolin.goshow.ui.fragment;

import android.os.Handler;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.goshow.R;
import com.gyf.barlibrary.ImmersionBar;

public class LaunchFragment extends BaseFragment {

    private ImmersionBar immersionBar;

    private boolean isonPause;

    @Override
    public int layoutViewId() {
        return R.layout.app_activity_launch;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public void init() {
        if (!activity.isTaskRoot()) {
            activity.finish();
            return;
        }
        immersionBar = ImmersionBar.with(this);
        immersionBar.statusBarDarkFont(true, 0.2f)
                .init();
        // The flag is set before posting so the delayed check sees true unless onPause runs within
        // the 3 seconds.
        isonPause=true;
        new Handler().postDelayed(()->{
            // The flag reads true when the screen is resumed at the deadline; if the app was
            // paused in the meantime, the activity is finished instead of moving on.
            if (isonPause){
                Jump();
            }
            else {
                activity.finish();
            }
        },3000);
    }

    @Override
    public void onPause() {
        super.onPause();
        isonPause=false;
    }

    @Override
    public void onResume() {
        super.onResume();
        isonPause=true;
    }

    private void Jump(){
        // The final false argument to addFragment is passed as given; its meaning lies inside
        // CorePageManager.
        CorePageManager.getInstance().addFragment(activity,new CorePage(Placeholder2Fragment.class,getArguments()),false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // immersionBar stays null when init() returned early for a non-root activity, hence the
        // check.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    @Override
    protected IPresent newP() {
        return null;
    }
}
