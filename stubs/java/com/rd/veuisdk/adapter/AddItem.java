// Stand-in for the video-editing SDK's list row of an added timeline item (its number and text).
package com.rd.veuisdk.adapter;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirolin.baselib.recyclerview.ViewHolderItme;
import com.rd.veuisdk.model.ICommon;
import com.rd.veuisdk.utils.IlastCheck;

/**
 * Shows a row's 1-based position plus the item's text, with an orange background at the
 * last-checked position.
 */
public class AddItem<T> extends ViewHolderItme<T> {
    private final IlastCheck mLastCheck;

    public AddItem(IlastCheck lastCheck) {
        mLastCheck = lastCheck;
    }

    @Override
    public int getContentViewId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void handleData(T data, int position, int itemType) {
        TextView tv = (TextView) mItemView;
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        if (lp != null) {
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        }
        String text = data instanceof ICommon ? ((ICommon) data).getText() : String.valueOf(data);
        tv.setText((position + 1) + (text == null || text.isEmpty() ? "" : " " + text));
        tv.setBackgroundColor(position == mLastCheck.getIastCheck() ? 0xffff9800 : Color.TRANSPARENT);
    }
}
