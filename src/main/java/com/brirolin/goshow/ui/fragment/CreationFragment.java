/*
 * Hosts two CreationSubitemFragment pages in one container and switches between them, changing the
 * toggle image and the background colours to match. init picks the page from the task_type
 * argument (default 6). A click on the image flips between the pages, and an event bus message
 * tagged submit_sign_order selects one from outside. Each child is created once when first needed
 * and is afterwards only hidden or shown. An optional OnBackgrounColor callback runs at init and
 * whenever the fragment becomes visible again.
 */
package com.brirolin.goshow.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.PlaceholderListener;
import com.gyf.barlibrary.ImmersionBar;

import org.simple.eventbus.Subscriber;

public class CreationFragment extends BaseFragment {
    @BindView(R.id.app_cre_iv)
    ImageView appCreIv;
    @BindView(R.id.base_view)
    View baseView;
    /**
     * -1 means no page shown yet. It differs from 0 and 1, so the first setCurrentItem call always
     * does its work.
     */
    private int index = -1;
    CreationSubitemFragment subitemFragment1;
    CreationSubitemFragment subitemFragment2;

    private ImmersionBar immersionBar;

    @Override
    public int layoutViewId() {
        return R.layout.app_fragnemt_creation;
    }

    @Override
    protected int bgColor() {
        return R.color.cfaf1e3;
    }

    @Override
    public void init() {
        setImmersionBar();
        ImmersionBar.setTitleBar(activity, baseView);
        if (getArguments() != null) {
            submit_sign_order(getArguments().getInt("task_type", 6));
        } else {
            submit_sign_order(6);
        }
        // The callback runs here only if setBackgrounColor was called before init.
        if (backgrounColor != null) {
            backgrounColor.setBackgrounColor();
        }
    }

    private PlaceholderListener.OnBackgrounColor backgrounColor;

    public void setBackgrounColor(PlaceholderListener.OnBackgrounColor backgrounColor) {
        this.backgrounColor = backgrounColor;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only when the fragment becomes shown, not when it is hidden.
        if (!hidden && backgrounColor != null) {
            backgrounColor.setBackgrounColor();
        }
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    private void setCurrentItem(int index) {
        // Selecting the page already shown does nothing, which avoids an empty or duplicate
        // transaction.
        if (index != this.index) {
            this.index = index;
            if (index == 0) {
                appCreIv.setImageResource(R.drawable.ic_psp);
                baseView.setBackgroundResource(R.color.cfaf1e3);
                rootView.setBackgroundResource(R.color.cfaf1e3);
            } else {
                appCreIv.setImageResource(R.drawable.ic_xjb);
                baseView.setBackgroundResource(R.color.ce5f2ff);
                rootView.setBackgroundResource(R.color.ce5f2ff);
            }
            FragmentManager fragmentManager = getChildFragmentManager();
            FragmentTransaction ft = fragmentManager.beginTransaction();
            // Both existing children are hidden first and then the chosen one is shown or added,
            // so at most one is visible afterwards.
            if (subitemFragment1 != null) {
                ft.hide(subitemFragment1);
            }
            if (subitemFragment2 != null) {
                ft.hide(subitemFragment2);
            }
            if (index == 0) {
                if (subitemFragment1 == null) {
                    subitemFragment1 = new CreationSubitemFragment();
                    Bundle bundle = new Bundle();
                    // The page 0 child gets index 6 and the page 1 child gets index 5, matching
                    // the task_type values that submit_sign_order maps to each page.
                    bundle.putInt("index", 6);
                    subitemFragment1.setArguments(bundle);
                    ft.add(R.id.fragment_layout2, subitemFragment1, subitemFragment1.getPageName());
                } else {
                    ft.show(subitemFragment1);
                }
            } else {
                if (subitemFragment2 == null) {
                    subitemFragment2 = new CreationSubitemFragment();
                    Bundle bundle = new Bundle();
                    bundle.putInt("index", 5);
                    subitemFragment2.setArguments(bundle);
                    ft.add(R.id.fragment_layout2, subitemFragment2, subitemFragment2.getPageName());
                } else {
                    ft.show(subitemFragment2);
                }
            }
            // commitAllowingStateLoss lets the switch go through even after the fragment's state
            // has been saved, for example when a bus event arrives in the background. The change
            // may then be lost on restore.
            ft.commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.app_cre_iv)
    public void onViewClicked() {
        // Flips from 0 to 1, and from 1 to 0. Before any page is chosen (index -1) it picks 0.
        if (index == 0) {
            setCurrentItem(1);
        } else {
            setCurrentItem(0);
        }
    }

    @Subscriber(tag = "submit_sign_order")
    public void submit_sign_order(int task_type) {
        // Also called directly from init. task_type 5 selects page 1, and any other value, such as
        // the default 6, selects page 0.
        if (task_type == 5) {
            setCurrentItem(1);
        } else {
            setCurrentItem(0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // immersionBar stays null if setImmersionBar returned early or threw, so there is then
        // nothing to release.
        if (immersionBar != null) {
            immersionBar.destroy();
        }
    }

    public void setImmersionBar() {
        // Skips setup without a live activity. Any exception from ImmersionBar is printed and
        // swallowed so init still goes on.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        try {
            immersionBar = ImmersionBar.with(this);
            immersionBar.statusBarDarkFont(true, 0.2f)
                    .init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
