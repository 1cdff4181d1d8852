/*
 * Shows a confirm dialog with a title, a message, and confirm and cancel buttons. Each setter
 * saves its value in a field and writes it to the view only if that view is bound, and init
 * replays all saved values. Texts can therefore be set before or after the views exist. Clicks go
 * to the inherited listener and then always close the dialog.
 */
package com.brirolin.baselib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseDialog;
import com.brirolin.baselib.R;
import com.brirolin.baselib.R2;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ResourcesUtils;

public class SystemDialog extends BaseDialog implements View.OnClickListener {
    private String title, content, determine, cancel;
    /**
     * Defaults to true, so the cancel button and divider show unless iscancel(false) is called.
     */
    private boolean iscancel = true;

    @BindView(R2.id.tv_dialog_title)
    TextView tvDialogTitle;
    @BindView(R2.id.tv_dialog_info)
    TextView tvDialogInfo;
    @BindView(R2.id.tv_dialog_line)
    View tvDialogLine;
    @BindView(R2.id.tv_dialog_cancel)
    TextView tvDialogCancel;
    @BindView(R2.id.tv_dialog_determine)
    TextView tvDialogDetermine;

    public SystemDialog(Context context) {
        super(context);
    }

    @Override
    public int layoutViewId() {
        return R.layout.dialog_system;
    }

    @Override
    public int getWidth() {
        return (int) ResourcesUtils.getDimension(R.dimen.px_620);
    }

    /**
     * The button views are used here without null checks, so init relies on binding having already
     * run.
     */
    @Override
    public void init() {
        setTitle(title);
        setContent(content);
        setDetermine(determine);
        setCancel(cancel);
        iscancel(iscancel);
        tvDialogCancel.setOnClickListener(this);
        tvDialogDetermine.setOnClickListener(this);
    }

    public void setTitle(String title) {
        this.title = title;
        // Empty or null text is saved but not shown, which leaves the layout's own text in place;
        // for example, setTitle("") keeps the default title.
        if (EmptyUtils.isNotEmpty(title) && null != tvDialogTitle)
            tvDialogTitle.setText(title);
    }

    public void setContent(String content) {
        this.content = content;
        if (EmptyUtils.isNotEmpty(content) && null != tvDialogInfo)
            tvDialogInfo.setText(content);
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
        if (EmptyUtils.isNotEmpty(cancel) && null != tvDialogCancel)
            tvDialogCancel.setText(cancel);
    }

    public void setDetermine(String determine) {
        this.determine = determine;
        if (EmptyUtils.isNotEmpty(determine) && null != tvDialogDetermine)
            tvDialogDetermine.setText(determine);
    }

    /**
     * Hides the cancel button and the divider line together, so with false only the confirm button
     * remains.
     */
    public void iscancel(boolean iscancel) {
        this.iscancel = iscancel;
        if (null != tvDialogCancel)
            tvDialogCancel.setVisibility(iscancel ? View.VISIBLE : View.GONE);
        if (null != tvDialogLine)
            tvDialogLine.setVisibility(iscancel ? View.VISIBLE : View.GONE);
    }

    public void setString(String title, String content, String determine, String cancel, boolean iscancel) {
        setTitle(title);
        setContent(content);
        setDetermine(determine);
        setCancel(cancel);
        iscancel(iscancel);
    }

    /**
     * These getters return null until the views are bound.
     */
    public TextView getTvDialogCancel() {
        return tvDialogCancel;
    }

    public TextView getTvDialogDetermine() {
        return tvDialogDetermine;
    }

    public TextView getTvDialogInfo() {
        return tvDialogInfo;
    }

    public TextView getTvDialogTitle() {
        return tvDialogTitle;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_determine) {
            // Confirm passes null to onDetermine, so listeners cannot rely on its argument here.
            if (listener != null)
                listener.onDetermine(null);
        } else if (v.getId() == R.id.tv_dialog_cancel) {
            if (listener != null)
                listener.onCancel();
        }
        dismiss();
    }

}
