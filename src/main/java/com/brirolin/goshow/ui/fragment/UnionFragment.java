/*
 * Fragment that only inflates its layout. init does nothing, and newP supplies no presenter.
 */
package com.brirolin.goshow.ui.fragment;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.goshow.R;

public class UnionFragment extends BaseFragment {
    @Override
    public int layoutViewId() {
        return R.layout.app_fragnemt_union;
    }

    @Override
    public void init() {

    }

    @Override
    protected IPresent newP() {
        return null;
    }
}
