/*
 * Fills the holder's RecyclerView field from the root view by resource id and nulls it in unbind.
 * The lookup throws if the id is missing or names a view of another type. Because unbind clears
 * its own target, a second call throws IllegalStateException.
 */
package com.brirolin.goshow.ui.adapetr;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class TaskSubHeadViewHolder_ViewBinding implements Unbinder {
    private TaskSubHeadViewHolder target;

    @UiThread
    public TaskSubHeadViewHolder_ViewBinding(TaskSubHeadViewHolder target, View source) {
        this.target = target;

        target.appTaskHeadRv = Utils.findRequiredViewAsType(source, R.id.app_task_head_rv, "field 'appTaskHeadRv'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaskSubHeadViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.appTaskHeadRv = null;
    }
}
