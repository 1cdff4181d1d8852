/*
 * Shows an update prompt that can switch to a download progress view. Nothing is stored in fields,
 * so setContent and iscancel take effect only once the views are bound. init hides the progress
 * bar and wires both buttons to the inherited listener.
 */
package com.brirolin.baselib.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseDialog;
import com.brirolin.baselib.R;
import com.brirolin.baselib.R2;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FileUtils;

public class VersionUpdateDialog extends BaseDialog implements View.OnClickListener {

    @BindView(R2.id.tv_dialog_info)
    TextView tvDialogInfo;
    @BindView(R2.id.tv_dialog_line)
    View tvDialogLine;
    @BindView(R2.id.tv_dialog_cancel)
    TextView tvDialogCancel;
    @BindView(R2.id.tv_dialog_determine)
    TextView tvDialogDetermine;
    @BindView(R2.id.pb_dialog)
    ProgressBar pbDialog;

    public VersionUpdateDialog(Context context) {
        super(context);
    }

    @Override
    public int layoutViewId() {
        return R.layout.dialog_versionupdate;
    }

    @Override
    public void init() {
        pbDialog.setVisibility(View.GONE);
        tvDialogCancel.setOnClickListener(this);
        tvDialogDetermine.setOnClickListener(this);
    }

    public void setContent(String content) {
        if (EmptyUtils.isNotEmpty(content) && null != tvDialogInfo)
            tvDialogInfo.setText(content);
    }

    public void iscancel(boolean iscancel) {
        if (null != tvDialogCancel)
            tvDialogCancel.setVisibility(iscancel ? View.VISIBLE : View.GONE);
        if (null != tvDialogLine)
            tvDialogLine.setVisibility(iscancel ? View.VISIBLE : View.GONE);
    }

    public TextView getTvDialogDetermine() {
        return tvDialogDetermine;
    }

    /**
     * Unlike the other dialogs here, clicks do not dismiss, so the dialog stays open until the
     * caller closes it.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_dialog_determine) {
            if (listener != null)
                listener.onDetermine(null);
        } else if (v.getId() == R.id.tv_dialog_cancel) {
            if (listener != null)
                listener.onCancel();
        }
    }

    /**
     * Computes a whole percent in long arithmetic before the int cast; for example, 512000 of
     * 2048000 gives 25. A contentLength of 0 throws ArithmeticException. Each call hides the
     * message, shows the bar and replaces the confirm button's text with the formatted sizes and
     * percent.
     */
    public void setPbDialog(long progress, long contentLength) {
        if (pbDialog != null) {
            int pre = (int) (progress * 100 / contentLength);
            pbDialog.setVisibility(View.VISIBLE);
            tvDialogInfo.setVisibility(View.GONE);
            pbDialog.setMax(100);
            pbDialog.setProgress(pre);
            tvDialogDetermine.setText("进度:" + FileUtils.getFilesKB(progress) + "/" + FileUtils.getFilesKB(contentLength) + "(" + pre + "%)");
        }
    }
}
