/*
 * Binds the three views of one performer row onto a TaskPerformerItem and later clears them. The
 * constructor fills the fields. unbind may run only once after that, because a second call finds
 * the target already null and throws.
 */
package com.brirolin.goshow.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

/**
 * The holder this binding writes into. It is set by the constructor and nulled by the first
 * unbind, so a null value means the bindings were already cleared.
 */
public class ActorSelectionDialog$TaskPerformerItem_ViewBinding implements Unbinder {
  private ActorSelectionDialog.TaskPerformerItem target;

  @UiThread
  public ActorSelectionDialog$TaskPerformerItem_ViewBinding(ActorSelectionDialog.TaskPerformerItem target,
      View source) {
    this.target = target;

    // ButterKnife fails here if the id is missing from source or the view is not of the given
    // class. The quoted field name appears in that failure message.
    target.appItemTaskperformerSexIv = Utils.findRequiredViewAsType(source, R.id.app_item_taskperformer_sex_iv, "field 'appItemTaskperformerSexIv'", ImageView.class);
    target.appItemTaskperformerAgeTv = Utils.findRequiredViewAsType(source, R.id.app_item_taskperformer_age_tv, "field 'appItemTaskperformerAgeTv'", TextView.class);
    target.appItemTaskperformerTv = Utils.findRequiredViewAsType(source, R.id.app_item_taskperformer_tv, "field 'appItemTaskperformerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorSelectionDialog.TaskPerformerItem target = this.target;
    // The check comes before the nulling below, so a repeated unbind stops with an exception
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemTaskperformerSexIv = null;
    target.appItemTaskperformerAgeTv = null;
    target.appItemTaskperformerTv = null;
  }
}
