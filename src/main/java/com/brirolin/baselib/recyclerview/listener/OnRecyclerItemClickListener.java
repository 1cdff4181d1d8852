package com.brirolin.baselib.recyclerview.listener;

import android.view.View;

/**
 * Row click of a BaseRecyclerAdapter; position is the index in the data list.
 */
public interface OnRecyclerItemClickListener {
    void onItemClick(View view, int position);
}
