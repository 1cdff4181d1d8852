// Stand-in for the video-editing SDK's font picker grid (the built-in font plus the font folder's files).
package com.rd.veuisdk;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.rd.veuisdk.database.TTFData;
import com.rd.veuisdk.model.TtfInfo;

import java.util.ArrayList;
import java.util.List;

public class TTFHandler {
    public final TTFAdapter ttfAdapter;
    private final ITTFHandlerListener mListener;

    public TTFHandler(GridView gridView, ITTFHandlerListener listener, boolean showDownloaded, String ttfUrl) {
        mListener = listener;
        ttfAdapter = new TTFAdapter(gridView.getContext().getString(R.string.default_ttf));
        gridView.setAdapter(ttfAdapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ttfAdapter.setCheck(position);
                mListener.onItemClick(getLocalPath(), getSpace(), position);
            }
        });
        refleshData();
    }

    public void refleshData() {
        ttfAdapter.setFonts(TTFData.getInstance().getAll(true));
    }

    /**
     * Back to the built-in font.
     */
    public void ToReset() {
        ttfAdapter.setCheck(0);
    }

    public void onPasue() {
    }

    /**
     * The picked font file, or the built-in font's label.
     */
    public String getLocalPath() {
        TtfInfo info = ttfAdapter.getItem(ttfAdapter.mChecked);
        return info.local_path != null ? info.local_path : info.code;
    }

    /**
     * Letter spacing of the picked font, as a factor.
     */
    public float getSpace() {
        return 1f;
    }

    public interface ITTFHandlerListener {
        void onItemClick(String item, float spacePercent, int position);
    }

    public static class TTFAdapter extends BaseAdapter {
        private final List<TtfInfo> mList = new ArrayList<>();
        private final TtfInfo mDefault;
        private int mChecked;

        TTFAdapter(String defaultLabel) {
            mDefault = new TtfInfo(defaultLabel, null);
            mList.add(mDefault);
        }

        void setFonts(List<TtfInfo> fonts) {
            mList.clear();
            mList.add(mDefault);
            mList.addAll(fonts);
            if (mChecked >= mList.size()) {
                mChecked = 0;
            }
            notifyDataSetChanged();
        }

        public void setCheck(int position) {
            mChecked = position >= 0 && position < mList.size() ? position : 0;
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public TtfInfo getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            TtfInfo info = mList.get(position);
            tv.setText(info.code);
            tv.setPadding(12, 12, 12, 12);
            Typeface tf = Typeface.DEFAULT;
            if (info.local_path != null && info.isdownloaded()) {
                try {
                    tf = Typeface.createFromFile(info.local_path);
                } catch (RuntimeException ignored) {
                }
            }
            tv.setTypeface(tf);
            tv.setBackgroundColor(position == mChecked ? 0xffff9800 : Color.TRANSPARENT);
            return tv;
        }
    }
}
