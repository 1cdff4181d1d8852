/*
 * Shows one optional header row followed by one row per item of mData, and every mutator changes
 * mData and then calls notifyDataSetChanged. Adapter positions map to data indexes by subtracting
 * getHeaderCount(), which is 1 once any header has been added and 0 otherwise. onCreateViewHolder
 * asks the subclass for a ViewHolderItme, inflates its layout, binds its views once and wires the
 * click, and onBindViewHolder then passes the data item to it. In a GridLayoutManager the header
 * spans all columns.
 */
package com.brirolin.baselib.recyclerview;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.brirolin.baselib.recyclerview.listener.OnRecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter whose rows are ViewHolderItme objects made by setItme(viewType). It keeps the list it is
 * given (not a copy), so callers may change that list and call notifyDataSetChanged(). Header
 * views go into one vertical LinearLayout shown as the first row; positions given to rows and to
 * the click listener are data indexes, headers not counted.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Integer.MIN_VALUE marks the header so it cannot clash with type 0, which every data row
     * gets.
     */
    private static final int TYPE_HEADER = Integer.MIN_VALUE;

    protected Context mContext;
    protected List<T> mData;
    private LinearLayout mHeaderLayout;
    private OnRecyclerItemClickListener mListener;

    public BaseRecyclerAdapter(Context context) {
        this(context, null);
    }

    public BaseRecyclerAdapter(Context context, List<T> list) {
        mContext = context;
        // A null list becomes an empty one, so mData is never null.
        mData = list != null ? list : new ArrayList<T>();
    }

    /**
     * Makes a new row object for the view type.
     */
    public abstract ViewHolderItme<T> setItme(int viewType);

    public void setOnRecyclerItemClickListener(OnRecyclerItemClickListener listener) {
        mListener = listener;
    }

    public int getCount() {
        return mData.size();
    }

    public T getItem(int position) {
        return mData.get(position);
    }

    public List<T> getData() {
        return mData;
    }

    public void setData(List<T> list) {
        mData = list != null ? list : new ArrayList<T>();
        notifyDataSetChanged();
    }

    public void addAll(List<T> list) {
        if (list != null) {
            mData.addAll(list);
        }
        notifyDataSetChanged();
    }

    public void add(T item) {
        mData.add(item);
        notifyDataSetChanged();
    }

    public void add(int index, T item) {
        mData.add(index, item);
        notifyDataSetChanged();
    }

    public void set(int index, T item) {
        mData.set(index, item);
        notifyDataSetChanged();
    }

    public void remove(int index) {
        mData.remove(index);
        notifyDataSetChanged();
    }

    public void addHeaderView(View header) {
        addHeaderView(header, null);
    }

    /**
     * Adds a view below the headers added before; params are LinearLayout params.
     */
    public void addHeaderView(View header, ViewGroup.LayoutParams params) {
        boolean created = mHeaderLayout == null;
        if (created) {
            mHeaderLayout = new LinearLayout(mContext);
            mHeaderLayout.setOrientation(LinearLayout.VERTICAL);
            mHeaderLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // A view can have only one parent, so a header still attached elsewhere is detached first.
        if (header.getParent() instanceof ViewGroup) {
            ((ViewGroup) header.getParent()).removeView(header);
        }
        if (params != null) {
            mHeaderLayout.addView(header, params);
        } else {
            mHeaderLayout.addView(header);
        }
        // Only the first header creates the row. Later headers go into the same LinearLayout,
        // which lays itself out again, so only the first needs notifyItemInserted(0).
        if (created) {
            notifyItemInserted(0);
        }
    }

    /**
     * The layout holding the header views, or null when none was added.
     */
    public View getHeaderLayout() {
        return mHeaderLayout;
    }

    private int getHeaderCount() {
        return mHeaderLayout != null ? 1 : 0;
    }

    @Override
    public int getItemCount() {
        return getHeaderCount() + mData.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Data rows all get type 0, so setItme is called with 0 for every data row.
        return position < getHeaderCount() ? TYPE_HEADER : 0;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_HEADER) {
            // The header layout may still sit in an earlier holder's row, so it is detached before
            // the new holder takes it.
            if (mHeaderLayout.getParent() instanceof ViewGroup) {
                ((ViewGroup) mHeaderLayout.getParent()).removeView(mHeaderLayout);
            }
            return new ItemHolder(mHeaderLayout, null);
        }
        ViewHolderItme<T> item = setItme(viewType);
        if (item == null) {
            // A null row object yields an empty placeholder whose holder has no item, so
            // onBindViewHolder skips it.
            return new ItemHolder(new View(parent.getContext()), null);
        }
        View root = LayoutInflater.from(parent.getContext()).inflate(item.getContentViewId(), parent, false);
        item.mItemView = root;
        item.bindViews(root);
        final ItemHolder holder = new ItemHolder(root, item);
        root.setOnClickListener(v -> {
            // Example: with a header, adapter position 3 is data index 2. NO_POSITION (-1),
            // returned while a row is being removed, lands below 0 and is ignored.
            int position = holder.getAdapterPosition() - getHeaderCount();
            if (mListener != null && position >= 0 && position < mData.size()) {
                mListener.onItemClick(v, position);
            }
        });
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ViewHolderItme<T> item = ((ItemHolder) holder).item;
        if (item != null) {
            int index = position - getHeaderCount();
            item.handleData(mData.get(index), index, holder.getItemViewType());
        }
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // In a grid the header row spans every column.
        if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
            final GridLayoutManager manager = (GridLayoutManager) recyclerView.getLayoutManager();
            // The previous lookup is kept so data rows keep whatever span sizes it gave.
            final GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return getItemViewType(position) == TYPE_HEADER ? manager.getSpanCount() : lookup.getSpanSize(position);
                }
            });
        }
    }

    private static class ItemHolder extends RecyclerView.ViewHolder {
        /**
         * Null for the header row and for placeholder rows.
         */
        final ViewHolderItme item;

        ItemHolder(View itemView, ViewHolderItme item) {
            super(itemView);
            this.item = item;
        }
    }
}
