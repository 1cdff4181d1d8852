// Stand-in for the video-editing SDK's row of picture thumbnails (picture-in-picture items, stills).
package com.rd.veuisdk.adapter;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.rd.veuisdk.model.CollageInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a copied item list to 64dp square thumbnails decoded at a sample size of 4, with an orange
 * background on the stored checked index; a click passes the holder's current position and item to
 * the listener, or nothing once the row is gone.
 */
public class CollageAdapter extends BaseRVAdapter<CollageInfo, CollageAdapter.Holder> {
    private final List<CollageInfo> mList = new ArrayList<>();
    private int mLastCheck = -1;

    public CollageAdapter(Context context, List<CollageInfo> list) {
        if (list != null) {
            mList.addAll(list);
        }
    }

    /**
     * Shows a copy of list with row checkedIndex marked (-1 for none).
     */
    public void addAll(List<CollageInfo> list, int checkedIndex) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
        mLastCheck = checkedIndex;
        notifyDataSetChanged();
    }

    public int getlastCheck() {
        return mLastCheck;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        ImageView iv = new ImageView(parent.getContext());
        int size = (int) (64 * parent.getResources().getDisplayMetrics().density);
        RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
        lp.setMargins(4, 4, 4, 4);
        iv.setLayoutParams(lp);
        iv.setScaleType(ImageView.ScaleType.CENTER_CROP);
        iv.setPadding(4, 4, 4, 4);
        return new Holder(iv);
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        CollageInfo info = mList.get(position);
        ImageView iv = (ImageView) holder.itemView;
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inSampleSize = 4;
        iv.setImageBitmap(info.getThumbPath() == null ? null : BitmapFactory.decodeFile(info.getThumbPath(), o));
        iv.setBackgroundColor(position == mLastCheck ? 0xffff9800 : Color.TRANSPARENT);
        iv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int pos = holder.getAdapterPosition();
                if (pos != RecyclerView.NO_POSITION && mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(pos, mList.get(pos));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        Holder(View itemView) {
            super(itemView);
        }
    }
}
