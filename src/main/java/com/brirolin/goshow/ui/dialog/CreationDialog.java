/*
 * A menu dialog of eight rows. setView fills each row with a count from a WorkBenchBean, and
 * tapping a row closes the dialog and reports a code string to the listener. setView writes to
 * views only once they are bound, so it should be called after init has run. Before that it only
 * stores the bean. The second and sixth rows, and their dividers, appear only for type 6.
 */
package com.brirolin.goshow.ui.dialog;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.brirolin.baselib.BaseDialog;
import com.brirolin.baselib.bean.WorkBenchBean;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.goshow.R;

public class CreationDialog extends BaseDialog implements View.OnClickListener {
    @BindView(R.id.app_dialog_cre_tv1)
    TextView appDialogCreTv1;
    @BindView(R.id.app_dialog_cre_tv2)
    TextView appDialogCreTv2;
    @BindView(R.id.app_dialog_cre_tv3)
    TextView appDialogCreTv3;
    @BindView(R.id.app_dialog_cre_tv4)
    TextView appDialogCreTv4;
    @BindView(R.id.app_dialog_cre_tv5)
    TextView appDialogCreTv5;
    @BindView(R.id.app_dialog_cre_tv6)
    TextView appDialogCreTv6;
    @BindView(R.id.app_dialog_cre_tv7)
    TextView appDialogCreTv7;
    @BindView(R.id.app_dialog_cre_tv8)
    TextView appDialogCreTv8;
    @BindView(R.id.app_dialog_cre_ll7)
    LinearLayout appDialogCreLl7;
    @BindView(R.id.app_dialog_cre_ll8)
    LinearLayout appDialogCreLl8;
    @BindView(R.id.app_dialog_cre_ll2)
    LinearLayout appDialogCreLl2;
    @BindView(R.id.app_dialog_cre_ll3)
    LinearLayout appDialogCreLl3;
    @BindView(R.id.app_dialog_cre_ll4)
    LinearLayout appDialogCreLl4;
    @BindView(R.id.app_dialog_cre_ll5)
    LinearLayout appDialogCreLl5;
    @BindView(R.id.app_dialog_cre_ll6)
    LinearLayout appDialogCreLl6;

    @BindView(R.id.app_dialog_cre_ll1)
    LinearLayout appDialogCreLl1;
    @BindView(R.id.app_dialog_cre_view2)
    View appDialogCreView2;
    @BindView(R.id.app_dialog_cre_view6)
    View appDialogCreView6;
    /**
     * Stored by setView whether or not the views are bound yet.
     */
    private WorkBenchBean benchBean;

    public CreationDialog(Context context) {
        super(context);
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_dialog_creation;
    }

    @Override
    public int getWidth() {
        // Only the width is set here; the height is left to BaseDialog.
        return (int) ResourcesUtils.getDimension(R.dimen.px_480);
    }

    @Override
    public void init() {
        // All eight rows share this dialog as their click handler; onClick tells them apart by
        // view id.
        appDialogCreLl1.setOnClickListener(this);
        appDialogCreLl2.setOnClickListener(this);
        appDialogCreLl3.setOnClickListener(this);
        appDialogCreLl4.setOnClickListener(this);
        appDialogCreLl5.setOnClickListener(this);
        appDialogCreLl6.setOnClickListener(this);
        appDialogCreLl7.setOnClickListener(this);
        appDialogCreLl8.setOnClickListener(this);
    }

    public void setView(WorkBenchBean benchBean, int type) {
        this.benchBean = benchBean;
        // The first count view is the test for whether binding has happened. If it is null, none
        // of the views below are touched.
        if(appDialogCreTv1!=null) {
            // Type 6 shows the second and sixth rows with their dividers; every other type hides
            // them with GONE, so they take no space.
            if (type == 6) {
                appDialogCreLl2.setVisibility(View.VISIBLE);
                appDialogCreLl6.setVisibility(View.VISIBLE);
                appDialogCreView2.setVisibility(View.VISIBLE);
                appDialogCreView6.setVisibility(View.VISIBLE);
            } else {
                appDialogCreLl2.setVisibility(View.GONE);
                appDialogCreLl6.setVisibility(View.GONE);
                appDialogCreView2.setVisibility(View.GONE);
                appDialogCreView6.setVisibility(View.GONE);
            }
            // The count suffixes used here, 0 to 3, 5, 6, 8 and 12, line up in order with the
            // codes onClick sends for rows 1 to 8. The only exception is count_0's row, which
            // sends an empty string.
            appDialogCreTv1.setText(benchBean.getCount_0());
            appDialogCreTv2.setText(benchBean.getCount_1());
            appDialogCreTv3.setText(benchBean.getCount_2());
            appDialogCreTv4.setText(benchBean.getCount_3());
            appDialogCreTv5.setText(benchBean.getCount_5());
            appDialogCreTv6.setText(benchBean.getCount_6());
            appDialogCreTv7.setText(benchBean.getCount_8());
            appDialogCreTv8.setText(benchBean.getCount_12());
        }
    }

    @Override
    public void onClick(View v) {
        // The dialog is dismissed first, so it closes even when no listener is set.
        dismiss();
        if (listener != null) {
            switch (v.getId()) {
                case R.id.app_dialog_cre_ll1:
                    // The first row sends an empty string; every other row sends a number as text.
                    listener.onDetermine("");
                    break;
                case R.id.app_dialog_cre_ll2:
                    listener.onDetermine("1");
                    break;
                case R.id.app_dialog_cre_ll3:
                    listener.onDetermine("2");
                    break;
                case R.id.app_dialog_cre_ll4:
                    listener.onDetermine("3");
                    break;
                case R.id.app_dialog_cre_ll5:
                    listener.onDetermine("5");
                    break;
                case R.id.app_dialog_cre_ll6:
                    listener.onDetermine("6");
                    break;
                case R.id.app_dialog_cre_ll7:
                    listener.onDetermine("8");
                    break;
                case R.id.app_dialog_cre_ll8:
                    // Ids outside these eight cases match no branch and send nothing.
                    listener.onDetermine("12");
                    break;
            }
        }
    }
}
