package com.brirolin.baselib.listener;

/**
 * Contract of the base pages, dialogs and views: the layout to inflate, then the set-up code that
 * runs once the views are bound.
 */
public interface BaseListener {

    int layoutViewId();

    void init();
}
