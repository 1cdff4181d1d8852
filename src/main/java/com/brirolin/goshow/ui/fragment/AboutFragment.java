/*
 * Shows a static about page on a transparent action bar whose left button pops the page. It takes
 * no presenter. init makes the status-bar text dark through ImmersionBar, and onDestroy releases
 * that ImmersionBar instance.
 */
package com.brirolin.goshow.ui.fragment;

import android.widget.LinearLayout;

import butterknife.BindView;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.gyf.barlibrary.ImmersionBar;

public class AboutFragment extends BaseFragment {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.action_bar_ll)
    LinearLayout actionBarLl;
    private ImmersionBar immersionBar;
    @Override
    protected boolean isStatusBarView() {
        return true;
    }

    @Override
    protected IPresent newP() {
        return null;
    }
    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_activity_about;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(view -> popPage());
        actionBar.setBackgroundResource(R.color.c00000000);
        immersionBar = ImmersionBar.with(this);
        immersionBar
                .statusBarDarkFont(true, 0.2f)
                .init();
        // Offsets actionBarLl by the status-bar height so the title row is not drawn under the
        // status bar.
        ImmersionBar.setTitleBar(getActivity(),actionBarLl);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers a destroy that comes before init has created the bar.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }
}
