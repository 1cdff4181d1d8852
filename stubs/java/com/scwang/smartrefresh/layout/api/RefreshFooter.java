// Stand-in for SmartRefreshLayout 1.0.5 (com.scwang.smartrefresh.layout): load-more footer.
package com.scwang.smartrefresh.layout.api;

public interface RefreshFooter extends RefreshInternal {
    /**
     * Shows or leaves the "no more data" state; returns whether the footer has such a state.
     */
    boolean setNoMoreData(boolean noMoreData);
}
