/*
 * Builds a state panel in code, with a spinner, a message and a bordered retry text stacked and
 * centred on white, and adds it as a full-size child. Each show call chooses which of the three
 * appear, makes the layout visible and raises the panel above the other children. showContent
 * hides the panel again and decides whether the layout itself stays visible.
 */
package com.brirolin.baselib.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Loading / empty / error states over the content. The children given in the layout are the
 * content; a state panel covers them while a state other than content is shown. A LoadingLayout
 * with no children of its own hides itself while the content is shown, so it can also sit over
 * sibling views. The retry button of the error state calls the retry listener.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * The panel is added in the constructor, before any children inflated from the layout, which
     * is why showContent treats more than one child as having content of its own.
     */
    private final LinearLayout stateView;
    private final ProgressBar progressBar;
    private final TextView messageView;
    private final TextView retryView;
    /**
     * The message used by showError; setErrorText replaces it.
     */
    private String errorText = "加载失败";
    private String emptyText = "暂无数据";

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        stateView = new LinearLayout(context);
        stateView.setOrientation(LinearLayout.VERTICAL);
        stateView.setGravity(Gravity.CENTER);
        stateView.setBackgroundColor(0xffffffff);
        // Keeps touches from reaching the content under the panel.
        stateView.setClickable(true);
        stateView.setVisibility(GONE);

        progressBar = new ProgressBar(context);
        // The spinner is a fixed 36 dp square.
        stateView.addView(progressBar, new LinearLayout.LayoutParams(dp(36), dp(36)));

        messageView = new TextView(context);
        messageView.setTextColor(0xff999999);
        messageView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        messageView.setGravity(Gravity.CENTER);
        int pad = dp(15);
        messageView.setPadding(pad, pad, pad, pad);
        stateView.addView(messageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        retryView = new TextView(context);
        retryView.setText("点击重试");
        retryView.setTextColor(0xff333333);
        retryView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        retryView.setPadding(dp(20), dp(6), dp(20), dp(6));
        GradientDrawable border = new GradientDrawable();
        border.setCornerRadius(dp(4));
        // The border is half a dp wide, but never under one pixel: at density 3, dp(1) is 3 and
        // gives 1 px; at density 1.5, dp(1) is 1, half is 0, and the minimum raises it to 1 px.
        border.setStroke(Math.max(1, dp(1) / 2), 0xff999999);
        retryView.setBackground(border);
        stateView.addView(retryView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        addView(stateView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showContent() {
        stateView.setVisibility(GONE);
        // The child count includes the panel, so a count above one means the layout wraps real
        // content. With only the panel it has nothing to show and goes GONE, which reveals the
        // sibling views beneath it.
        setVisibility(getChildCount() > 1 ? VISIBLE : GONE);
    }

    public void showLoading() {
        showState(true, null, false);
    }

    public void showEmpty() {
        showState(false, emptyText, false);
    }

    public void showError() {
        showState(false, errorText, true);
    }

    private void showState(boolean loading, String message, boolean retry) {
        progressBar.setVisibility(loading ? VISIBLE : GONE);
        // A null message, as in the loading state, hides the text view, and setText(null) just
        // clears it.
        messageView.setVisibility(message != null ? VISIBLE : GONE);
        messageView.setText(message);
        retryView.setVisibility(retry ? VISIBLE : GONE);
        // After showContent the layout itself may be GONE, so it is made visible as well as the
        // panel.
        setVisibility(VISIBLE);
        stateView.setVisibility(VISIBLE);
        // Children inflated from the layout come after the panel and would draw over it; bringing
        // the panel to the front puts it on top. This reorders children but leaves the count
        // showContent checks unchanged.
        stateView.bringToFront();
    }

    public void setRetryListener(View.OnClickListener listener) {
        retryView.setOnClickListener(listener);
    }

    public void setRetryText(String text) {
        retryView.setText(text);
    }

    public void setErrorText(String text) {
        errorText = text;
        // The shown message changes only while the error state is on screen, the one state with
        // the retry text visible; otherwise the new text waits for the next showError.
        if (stateView.getVisibility() == VISIBLE && retryView.getVisibility() == VISIBLE) {
            messageView.setText(text);
        }
    }

    /**
     * Converts dp to pixels and truncates, for example 36 dp at density 2.75 gives 99 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
