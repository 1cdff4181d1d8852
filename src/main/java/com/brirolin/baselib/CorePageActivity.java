/*
 * Hosts a page fragment described by the CorePage in the launch intent. Status bar, keyboard,
 * back-key and touch-hide behaviour are taken from the current fragment, and activity resume,
 * pause and destroy are forwarded to it. getFragment returns the last BaseFragment in the fragment
 * manager, falling back to the one added in init.
 */
package com.brirolin.baselib;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.utils.CorePageManager;

import java.util.List;

public class CorePageActivity extends BaseActivity {

    public static final String SOFTINPUTMODE = "SOFTINPUTMODE";
    public static final String COREPAGE = "COREPAGE";
    public static final String ANIMATIONS = "ANIMATIONS";

    private int softInputMode = WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN;
    private int[] animations;
    protected BaseFragment baseFragment;

    /**
     * BaseActivity.onCreate calls this after init, so the fragment added in init can already be
     * found.
     */
    @Override
    protected boolean isStatusBar() {
        BaseFragment fragment = getFragment();
        if (fragment != null) {
            return fragment.isStatusBar();
        }
        return true;
    }

    @Override
    protected boolean isStatusBarView() {
        BaseFragment fragment = getFragment();
        if (fragment != null) {
            return fragment.isStatusBarView();
        }
        return false;
    }

    @Override
    public int setSoftInputMode() {
        BaseFragment fragment = getFragment();
        if (fragment != null) {
            // The fragment's value overrides both the default and the SOFTINPUTMODE extra read in
            // init.
            softInputMode = fragment.setSoftInputMode();
        }
        return softInputMode;
    }


    @Override
    public int layoutViewId() {
        return R.layout.activity_corepage;
    }

    @Override
    public void init() {
        Intent intent = getIntent();
        if (intent == null) {
            finish();
            return;
        }
        CorePage corePage = intent.getParcelableExtra(CorePageActivity.COREPAGE);
        softInputMode = intent.getIntExtra(CorePageActivity.SOFTINPUTMODE, WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        // Expected to hold 2 or 4 entries; finish uses them and ignores other lengths.
        animations = intent.getIntArrayExtra(CorePageActivity.ANIMATIONS);

        // The transition comes from CorePageManager's own animations, not from the ANIMATIONS
        // extra.
        baseFragment = CorePageManager.getInstance()
                .addFragment(activity.getSupportFragmentManager(), corePage, CorePageManager.getInstance().getAnimations(), false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The top fragment sees the key first; super handles it only when the fragment returns
        // false.
        boolean isConsume = getFragment().onKeyDown(keyCode, event);
        if (!isConsume)
            return super.onKeyDown(keyCode, event);
        else return true;
    }

    public BaseFragment getFragment() {

        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        if (fragments != null && fragments.size() > 0) {
            // Searches from the end so the most recently added BaseFragment wins. For example,
            // with the list [A, B] where B is a BaseFragment, B is returned.
            for (int i = fragments.size() - 1; i >= 0; i--) {
                if (fragments.get(i) instanceof BaseFragment) {
                    return ((BaseFragment) fragments.get(i));
                }
            }
        }
        return baseFragment;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        getFragment().onActivityDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // With 2 entries, index 1 is the exit animation and there is no enter animation. With 4
        // entries, indices 2 and 3 are the enter and exit animations used when closing. Any other
        // length keeps the default transition.
        if (animations != null) {
            if (animations.length == 2) {
                overridePendingTransition(0, animations[1]);
            } else if (animations.length == 4) {
                overridePendingTransition(animations[2], animations[3]);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFragment().onActivityResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        getFragment().onActivityPause();
    }

    @Override
    protected boolean isHideSoftInput() {
        BaseFragment fragment = getFragment();
        if (fragment != null) {
            return fragment.isHideSoftInput();
        }
        return false;
    }


}
