package com.brirolin.baselib.recyclerview;

import android.view.View;

import butterknife.ButterKnife;

/**
 * One row (or tag) of a list. The owner (BaseRecyclerAdapter or TagLinkView) inflates
 * getContentViewId(), stores the root in mItemView, calls bindViews(root) once and then
 * handleData(...) on every bind.
 */
public abstract class ViewHolderItme<T> {

    /**
     * Root view of the inflated row.
     */
    public View mItemView;

    /**
     * Layout of one row.
     */
    public abstract int getContentViewId();

    /**
     * Binds the @BindView fields of the subclass to the row; subclasses overriding it call super
     * first.
     */
    public void bindViews(View root) {
        ButterKnife.bind(this, root);
    }

    /**
     * @param data     item of the row
     * @param position index of the item in the data list (headers not counted)
     * @param itemType view type of the row
     */
    public abstract void handleData(T data, int position, int itemType);
}
