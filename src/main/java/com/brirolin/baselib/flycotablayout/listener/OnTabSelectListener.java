package com.brirolin.baselib.flycotablayout.listener;

/**
 * Tab clicks of CommonTabLayout and SlidingTabLayout.
 */
public interface OnTabSelectListener {
    /**
     * A tab other than the current one was clicked; it is already the current tab.
     */
    void onTabSelect(int position);

    /**
     * The current tab was clicked again.
     */
    void onTabReselect(int position);
}
