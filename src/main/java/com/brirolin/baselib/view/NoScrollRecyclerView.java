/*
 * A RecyclerView with two switches, both on by default: one measures the list at its full content
 * height, and the other makes it neither handle nor intercept touches, so parent views get them.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoScrollRecyclerView extends RecyclerView {

    public NoScrollRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }


    boolean onTouchEvent = true;

    boolean onMeasure = true;

    @Override
    public void onMeasure(int widthSpec, int heightSpec) {

        if (onMeasure) {
            //展开高度，显示全部内容
            int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
            super.onMeasure(widthSpec, expandSpec);
        } else {
            super.onMeasure(widthSpec, heightSpec);
        }

    }

    public void setOnMeasure(boolean onMeasure) {
        this.onMeasure = onMeasure;
    }

    public void setNoTouchEvent(boolean onTouchEvent) {
        this.onTouchEvent = onTouchEvent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        // When the flag is true, both touch methods return false, so the touch passes on to the
        // parents.
        return onTouchEvent ? false : super.onTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return onTouchEvent ? false : super.onInterceptTouchEvent(e);
    }

}
