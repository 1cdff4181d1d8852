/*
 * Keeps a row of text tabs in step with a ViewPager. setViewPager attaches pageListener and builds
 * one TextView per adapter page. While the pager scrolls, pageListener records the left page and
 * its offset, recentres the strip, and redraws the indicator bar, which onDraw places between two
 * tabs. Title colours change only when a page is selected. The titles are rebuilt only when
 * setViewPager is called, so later adapter changes are not shown until it is called again.
 */
package com.brirolin.baselib.flycotablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brirolin.baselib.flycotablayout.listener.OnTabSelectListener;

/**
 * A scrolling row of page titles tied to a ViewPager, with a line under the current title. Titles
 * come from the pager adapter's getPageTitle. Clicking a title turns the pager to that page and
 * reports it; turning the pager moves the current title.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    /**
     * Holds one TextView per adapter page, in page order; onDraw and scrollToCurrentTab index it
     * by page.
     */
    private final LinearLayout tabsContainer;
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager viewPager;
    private int currentTab;
    /**
     * The fraction, from 0 up to 1, of the way from currentTab toward the next tab, as reported by
     * the pager.
     */
    private float currentOffset;
    private int textSelectColor = 0xff333333;
    private int textUnselectColor = 0xff999999;
    private OnTabSelectListener listener;

    private final ViewPager.OnPageChangeListener pageListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // position is the page at the left edge of the scroll, so while dragging from page 2
            // back to page 1 this reads 1 with the offset falling toward 0.
            currentTab = position;
            currentOffset = positionOffset;
            scrollToCurrentTab();
            invalidate();
        }

        @Override
        public void onPageSelected(int position) {
            // Colours follow only the selected page, not the drag, so titles switch colour once,
            // when the page is settled on.
            updateTabSelection(position);
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Stretches the container to the strip's width when the titles are narrower, so the
        // weights can spread them out.
        setFillViewport(true);
        // Keeps onDraw being called, so the indicator bar is painted.
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        indicatorPaint.setColor(0xffff9900);
    }

    public void setViewPager(ViewPager vp) {
        // A pager without an adapter is rejected, because the tabs are built from the adapter.
        if (vp == null || vp.getAdapter() == null) {
            throw new IllegalStateException("ViewPager or its adapter can not be null");
        }
        // Detaches from any earlier pager, so an old pager no longer moves this strip.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageListener);
        }
        viewPager = vp;
        viewPager.addOnPageChangeListener(pageListener);
        // The pager's current item is read after attaching, so the strip starts on the page
        // already shown.
        notifyDataSetChanged();
    }

    /**
     * Rebuilds the titles from the pager adapter.
     */
    private void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        PagerAdapter adapter = viewPager.getAdapter();
        int pad = (int) dp(15);
        for (int i = 0; i < adapter.getCount(); i++) {
            // Captured per tab, so each click handler refers to its own page.
            final int position = i;
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            tab.setText(title != null ? title : "");
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(pad, 0, pad, 0);
            tab.setOnClickListener(v -> {
                // setCurrentItem makes the pager call onPageSelected, which recolours the titles.
                // The listener hears onTabSelect only for a real change, and onTabReselect
                // otherwise.
                if (viewPager.getCurrentItem() != position) {
                    viewPager.setCurrentItem(position);
                    if (listener != null) {
                        listener.onTabSelect(position);
                    }
                } else if (listener != null) {
                    listener.onTabReselect(position);
                }
            });
            // Extra width is shared out when the titles are narrower than the strip.
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        }
        // Starts with no offset, so the bar sits under the current title until the first scroll.
        currentTab = viewPager.getCurrentItem();
        currentOffset = 0;
        updateTabSelection(currentTab);
    }

    private void updateTabSelection(int position) {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
        invalidate();
    }

    private void scrollToCurrentTab() {
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        // Follows the drag. For example, a tab at left 200 and width 100 with offset 0.5 gives x =
        // 250; in a 400-wide strip the scroll goes to 250 - 150 = 100.
        int x = tab.getLeft() + (int) (currentOffset * tab.getWidth());
        // Keeps the current title near the middle.
        smoothScrollTo(x - (getWidth() - tab.getWidth()) / 2, 0);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab == null) {
            return;
        }
        float left = tab.getLeft();
        float right = tab.getRight();
        // Slides the bar between the current tab and the next one. For example, a tab from 0 to
        // 100 with the next from 100 to 180 at offset 0.5 gives left 50 and right 140, so the bar
        // centres at 95.
        View next = tabsContainer.getChildAt(currentTab + 1);
        if (next != null && currentOffset > 0) {
            left += currentOffset * (next.getLeft() - tab.getLeft());
            right += currentOffset * (next.getRight() - tab.getRight());
        }
        // The bar is a fixed 20dp wide and 2dp tall, centred under the tab whatever the title's
        // width.
        float width = dp(20);
        float center = (left + right) / 2;
        float height = dp(2);
        // Draws along the bottom edge inside any bottom padding.
        float bottom = getHeight() - getPaddingBottom();
        canvas.drawRect(center - width / 2, bottom - height, center + width / 2, bottom, indicatorPaint);
    }

    private float dp(float value) {
        // Converts dp to pixels with the current display density, so dp(15) padding is 30 pixels
        // at density 2.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
