/*
 * Implements IProgressDialog by returning itself from getDialog. The BaseDialog overrides lay it
 * out full-width with no dimming and no window animation, anchored at the bottom and as tall as
 * the screen minus the status bar. The message text is kept in a field and pushed to the bound
 * TextView by setMessage.
 */
package com.brirolin.baselib.network;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseDialog;
import com.brirolin.baselib.R;
import com.brirolin.baselib.listener.BaseDialogListener;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.UiUtil;
import com.zhouyou.http.subsciber.IProgressDialog;

public class MyProgressDialog extends BaseDialog implements IProgressDialog, BaseDialogListener {
    @BindView(R.id.dialog_progress_tv)
    TextView dialogProgressTv;
    public String message = "正在加载";
    public String name = getClass().getSimpleName();

    public Context context;

    /**
     * A null or empty message keeps the default text.
     */
    public MyProgressDialog(Context context, String message) {
        super(context);
        this.context = context;
        if (!TextUtils.isEmpty(message)) {
            this.message = message;
        }
    }

    @Override
    public float getDimAmount() {
        return 0;
    }

    @Override
    public int getWidth() {
        return ViewGroup.LayoutParams.MATCH_PARENT;
    }

    @Override
    public int getHeight() {
        return UiUtil.getDisplayHeight() - UiUtil.getStatusBarHeight();
    }

    @Override
    public int getWindowAnimations() {
        return 0;
    }

    @Override
    public int getGravity() {
        return Gravity.BOTTOM;
    }

    @Override
    public int layoutViewId() {
        return R.layout.dialog_progress;
    }

    @Override
    public void init() {
        setMessage(message);
    }

    public void setMessage(final String message) {
        this.message = message;
        // The view is null until bound, so an early call only stores the text and init reapplies
        // it later; an empty message hides the view.
        if (dialogProgressTv != null) {
            dialogProgressTv.setText(message);
            if (EmptyUtils.isEmpty(message)){
                dialogProgressTv.setVisibility(View.GONE);
            }else {
                dialogProgressTv.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public MyProgressDialog getDialog() {
        return this;
    }
}
