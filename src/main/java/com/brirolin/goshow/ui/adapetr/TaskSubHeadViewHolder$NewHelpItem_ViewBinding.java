/*
 * Fills the two views of one help-entry row from its root view by resource id and clears them
 * again in unbind.
 */
package com.brirolin.goshow.ui.adapetr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class TaskSubHeadViewHolder$NewHelpItem_ViewBinding implements Unbinder {
    private TaskSubHeadViewHolder.NewHelpItem target;

    @UiThread
    public TaskSubHeadViewHolder$NewHelpItem_ViewBinding(TaskSubHeadViewHolder.NewHelpItem target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type; the quoted field
        // name appears in that error.
        target.appItemNewhelpIv = Utils.findRequiredViewAsType(source, R.id.app_item_newhelp_iv, "field 'appItemNewhelpIv'", ImageView.class);
        target.appItemNewhelpTv = Utils.findRequiredViewAsType(source, R.id.app_item_newhelp_tv, "field 'appItemNewhelpTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskSubHeadViewHolder.NewHelpItem target = this.target;
        // Because target is nulled next, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appItemNewhelpIv = null;
        target.appItemNewhelpTv = null;
    }
}
