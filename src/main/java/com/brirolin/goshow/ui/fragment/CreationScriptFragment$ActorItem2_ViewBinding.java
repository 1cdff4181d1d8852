/*
 * Wires the four row views of an ActorItem2 holder to views looked up in the inflated row, and
 * releases them again. The constructor fetches each id with Utils.findRequiredViewAsType, which
 * fails at bind time if a view is absent or has another type.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class CreationScriptFragment$ActorItem2_ViewBinding implements Unbinder {
  private CreationScriptFragment.ActorItem2 target;

  @UiThread
  public CreationScriptFragment$ActorItem2_ViewBinding(CreationScriptFragment.ActorItem2 target,
      View source) {
    this.target = target;

    target.appItemPerformerTv = Utils.findRequiredViewAsType(source, R.id.app_item_performer_tv, "field 'appItemPerformerTv'", TextView.class);
    target.appItemPerformerNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_performer_name_tv, "field 'appItemPerformerNameTv'", TextView.class);
    target.appItemPerformerDeleteTv = Utils.findRequiredViewAsType(source, R.id.app_item_performer_delete_tv, "field 'appItemPerformerDeleteTv'", ImageView.class);
    target.appItemPerformerIv = Utils.findRequiredViewAsType(source, R.id.app_item_performer_iv, "field 'appItemPerformerIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationScriptFragment.ActorItem2 target = this.target;
    // Taking the target and nulling it before clearing the fields makes a second unbind call throw
    // instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemPerformerTv = null;
    target.appItemPerformerNameTv = null;
    target.appItemPerformerDeleteTv = null;
    target.appItemPerformerIv = null;
  }
}
