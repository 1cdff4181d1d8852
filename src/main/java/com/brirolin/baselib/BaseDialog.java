/*
 * Gives dialogs one shared setup: on creation it removes the title bar, inflates and binds the
 * subclass layout, and calls init(). It then sizes, positions, dims and optionally animates the
 * window from the hooks at the bottom of the class. Subclasses supply layoutViewId() and init()
 * and may override the window defaults. Callers register an OnDialogListener, which subclasses
 * reach through the protected field.
 */
package com.brirolin.baselib;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.ButterKnife;

import com.brirolin.baselib.listener.BaseDialogListener;
import com.brirolin.baselib.listener.BaseListener;
import com.brirolin.baselib.listener.OnDialogListener;

/**
 * Dialog基类: the content view is inflated from layoutViewId() and bound when the dialog is first
 * created (on the first show()), then init() runs and the window hooks below are applied. Views
 * are therefore null before the first show().
 */
public abstract class BaseDialog extends Dialog implements BaseListener, BaseDialogListener {

    /**
     * Set only by setOnDialogListener and null until then, so a subclass must check it before
     * calling back.
     */
    protected OnDialogListener listener;

    public BaseDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because the platform refuses feature requests once
        // content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(getContext(), layoutViewId(), null);
        setContentView(view);
        // Binding runs before init(), so the annotated view fields are already set when init()
        // reads them.
        ButterKnife.bind(this, view);
        init();
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = getWidth();
            params.height = getHeight();
            params.gravity = getGravity();
            params.dimAmount = getDimAmount();
            window.setAttributes(params);
            // dimAmount only takes effect while FLAG_DIM_BEHIND is set.
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Zero, the default below, keeps the platform's own dialog animation.
            if (getWindowAnimations() != 0) {
                window.setWindowAnimations(getWindowAnimations());
            }
        }
    }

    public void setOnDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Defaults are wrap-content size, centered, half dim (0.5 on a 0 to 1 scale) and no custom
     * animation; override any of them to change what onCreate applies.
     */
    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public float getDimAmount() {
        return 0.5f;
    }

    @Override
    public int getWindowAnimations() {
        return 0;
    }
}
