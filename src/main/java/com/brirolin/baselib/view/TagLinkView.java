/*
 * Turns a list into a row-wrapping group of child views. drawTags removes all children, then, for
 * each item, asks the listener for a fresh holder, inflates its layout, binds it and adds the
 * root. Both setListener and setTagAll call drawTags, so they may run in either order, but tags
 * appear only once both are set. onMeasure and onLayout apply the same wrap rule, and the
 * layout-params overrides force every child to carry MarginLayoutParams so their casts hold.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brirolin.baselib.recyclerview.ViewHolderItme;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out left to right, wrapping onto new lines. Each tag is a ViewHolderItme from the
 * listener, bound to one item of the list; its root gets the listener's click listener for its
 * index. Margins of a tag's root layout space the tags.
 */
public class TagLinkView<T> extends ViewGroup {

    public interface TagLinkListener<T> {
        /**
         * A new row object for one tag.
         */
        ViewHolderItme<T> setItem();

        /**
         * Click listener of the tag at index, or null.
         */
        View.OnClickListener onClick(int index);
    }

    private TagLinkListener<T> listener;
    /**
     * Starts empty so drawTags can run before setTagAll. After setTagAll, this is the caller's own
     * list, and changes to it show only when drawTags runs again.
     */
    private List<T> tags = new ArrayList<>();

    public TagLinkView(Context context) {
        this(context, null);
    }

    public TagLinkView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagLinkView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setListener(TagLinkListener<T> listener) {
        this.listener = listener;
        // Redraws immediately, so tags set earlier appear as soon as a listener arrives.
        drawTags();
    }

    /**
     * Shows the list (kept, not copied) and redraws every tag.
     */
    public void setTagAll(List<T> list) {
        tags = list != null ? list : new ArrayList<T>();
        drawTags();
    }

    public List<T> getTags() {
        return tags;
    }

    /**
     * Rebuilds every tag from the current list.
     */
    public void drawTags() {
        // Old tag views go first, so with a null listener the group ends up empty even when tags
        // exist.
        removeAllViews();
        if (listener == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < tags.size(); i++) {
            ViewHolderItme<T> item = listener.setItem();
            // Passing this as root with attachToRoot false makes the inflater build the root's
            // params through generateLayoutParams(AttributeSet). The layout's margins are kept as
            // MarginLayoutParams, and the view is not added yet.
            View root = inflater.inflate(item.getContentViewId(), this, false);
            item.mItemView = root;
            item.bindViews(root);
            // The holder receives the item and its index. The third argument is always 0 here.
            item.handleData(tags.get(i), i, 0);
            // The listener may return null, in which case the tag gets no click handler.
            root.setOnClickListener(listener.onClick(i));
            addView(root);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // Under UNSPECIFIED there is no width limit, so every tag stays on one row. Otherwise a
        // row may be as wide as the spec size minus horizontal padding.
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            // Each child is measured against the whole parent spec, with no width counted as used.
            // A tag is therefore limited by the parent's size, not by the space left on the
            // current row.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The lineWidth > 0 test keeps the first tag on its row even if it alone exceeds
            // maxWidth, so no row is empty. For example, with maxWidth 300 and slot widths 120,
            // 120, 100: 240 + 100 = 340 > 300, so the third tag opens row two, and usedWidth
            // becomes 240.
            if (lineWidth > 0 && lineWidth + w > maxWidth) {
                usedWidth = Math.max(usedWidth, lineWidth);
                height += lineHeight;
                lineWidth = 0;
                lineHeight = 0;
            }
            lineWidth += w;
            lineHeight = Math.max(lineHeight, h);
        }
        // Closes the last row, which the loop itself never flushes.
        usedWidth = Math.max(usedWidth, lineWidth);
        height += lineHeight;
        // resolveSize returns the content size under AT_MOST, capped to the limit, and the spec
        // size under EXACTLY.
        setMeasuredDimension(
                resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // r - l is the view's own width, so this is the right content edge in local coordinates.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // This mirrors the wrap test in onMeasure, with x past the left padding playing the
            // part of lineWidth > 0. Here it is checked against the width actually laid out.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += lineHeight;
                lineHeight = 0;
            }
            // The slot width w includes both margins. The child sits inside its margins, and the
            // next tag starts after this one's right margin.
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        // Lets XML attributes of an inflated child, margins included, become MarginLayoutParams.
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        // A child added without params gets WRAP_CONTENT in both directions and zero margins.
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        // Margins are copied when present; otherwise only width and height carry over.
        return p instanceof MarginLayoutParams ? new MarginLayoutParams((MarginLayoutParams) p) : new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting non-margin params makes addView convert them through the overrides above.
        // Together these guarantee the MarginLayoutParams casts in onMeasure and onLayout.
        return p instanceof MarginLayoutParams;
    }
}
