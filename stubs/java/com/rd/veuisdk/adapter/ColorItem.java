// Stand-in for the video-editing SDK's colour swatch row.
package com.rd.veuisdk.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.brirolin.baselib.recyclerview.ViewHolderItme;

/**
 * Paints each swatch its colour, 36dp square when it has layout params, and shows a check mark at
 * the position the provider reports as checked.
 */
public class ColorItem extends ViewHolderItme<ColorItem.ColorBean> {
    private final IlastCheckId mLastCheck;

    public ColorItem(IlastCheckId lastCheck) {
        mLastCheck = lastCheck;
    }

    @Override
    public int getContentViewId() {
        return android.R.layout.simple_list_item_1;
    }

    @Override
    public void handleData(ColorBean data, int position, int itemType) {
        TextView tv = (TextView) mItemView;
        int size = (int) (36 * tv.getResources().getDisplayMetrics().density);
        ViewGroup.LayoutParams lp = tv.getLayoutParams();
        if (lp != null) {
            lp.width = size;
            lp.height = size;
        }
        tv.setMinHeight(0);
        tv.setBackgroundColor(data.color);
        tv.setText(position == mLastCheck.getIastCheck() ? "\u2713" : "");
    }

    public interface IlastCheckId {
        int getIastCheck();
    }

    public static class ColorBean {
        public final int color;
        /**
         * A fixed entry (brand colour, white, black) placed ahead of the shared palette.
         */
        public final boolean fixed;

        public ColorBean(int color, boolean fixed) {
            this.color = color;
            this.fixed = fixed;
        }
    }
}
