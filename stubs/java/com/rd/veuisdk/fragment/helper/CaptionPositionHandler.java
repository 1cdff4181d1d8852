// Stand-in for the video-editing SDK's subtitle position panel (a 3 x 3 grid of places).
package com.rd.veuisdk.fragment.helper;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;

import com.rd.veuisdk.model.WordInfo2;

public class CaptionPositionHandler {
    private static final String[] NAMES = {"左上", "上", "右上", "左", "中", "右", "左下", "下", "右下"};

    public CaptionPositionHandler() {
    }

    public void init(View layout, final IPositionChangeListener listener) {
        if (!(layout instanceof ViewGroup)) {
            return;
        }
        GridLayout grid = new GridLayout(layout.getContext());
        grid.setColumnCount(3);
        for (int i = 0; i < NAMES.length; i++) {
            final int position = i;
            Button b = new Button(layout.getContext());
            b.setText(NAMES[i]);
            b.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onChangePosition(position);
                }
            });
            grid.addView(b);
        }
        ((ViewGroup) layout).removeAllViews();
        ((ViewGroup) layout).addView(grid);
    }

    /**
     * Moves the subtitle box (its width and height kept) to grid place position (0..8, row by
     * row) of a layoutW x layoutH preview, and stores the box as fractions in its show rect.
     */
    public void getFixCenter(WordInfo2 info, int position, int layoutW, int layoutH) {
        double w = info.getWidth(), h = info.getHeight();
        int col = position % 3, row = position / 3;
        info.setLeft(col == 0 ? 0 : col == 1 ? (layoutW - w) / 2 : layoutW - w);
        info.setTop(row == 0 ? 0 : row == 1 ? (layoutH - h) / 2 : layoutH - h);
        if (layoutW > 0 && layoutH > 0) {
            info.setmShowRectF(new android.graphics.RectF((float) (info.getLeft() / layoutW), (float) (info.getTop() / layoutH),
                    (float) ((info.getLeft() + w) / layoutW), (float) ((info.getTop() + h) / layoutH)));
        }
    }

    public interface IPositionChangeListener {
        void onChangePosition(int position);
    }
}
