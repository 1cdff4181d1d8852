// Stand-in for the video-editing SDK's RecyclerView adapter base with an item click listener.
package com.rd.veuisdk.adapter;

import android.support.v7.widget.RecyclerView;

public abstract class BaseRVAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    protected OnItemClickListener<T> mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public interface OnItemClickListener<T> {
        void onItemClick(int position, T item);
    }
}
