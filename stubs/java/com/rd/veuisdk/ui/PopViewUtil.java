// Stand-in for the video-editing SDK's hint popup above a view.
package com.rd.veuisdk.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

public class PopViewUtil {
    /**
     * Shows the hint text above anchor at x px; tapping it calls back and closes it.
     */
    public static void showPopupWindowStyle(final View anchor, boolean above, boolean outsideTouchable, int heightDp,
                                            boolean focusable, final int x, final CallBack callBack, int textRes, double ratio) {
        TextView text = new TextView(anchor.getContext());
        text.setText(textRes);
        text.setTextColor(Color.WHITE);
        int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        final PopupWindow popup = new PopupWindow(text, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(new ColorDrawable(0xcc000000));
        popup.setOutsideTouchable(outsideTouchable);
        text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popup.dismiss();
                if (callBack != null) {
                    callBack.onClick();
                }
            }
        });
        anchor.post(new Runnable() {
            @Override
            public void run() {
                if (anchor.getWindowToken() != null) {
                    popup.showAsDropDown(anchor, x, -anchor.getHeight() - pad * 5);
                }
            }
        });
    }

    public interface CallBack {
        void onClick();
    }
}
