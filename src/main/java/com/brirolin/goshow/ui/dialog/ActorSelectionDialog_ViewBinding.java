/*
 * Binds the six views of ActorSelectionDialog (two lists, prompt text, scroll view, button and
 * loading layout) into its fields, and clears them again on unbind. The dialog uses these fields
 * in init and in its callbacks, so binding must finish before they run. unbind may be called only
 * once.
 */
package com.brirolin.goshow.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;

public class ActorSelectionDialog_ViewBinding implements Unbinder {
  private ActorSelectionDialog target;

  @UiThread
  public ActorSelectionDialog_ViewBinding(ActorSelectionDialog target) {
    // Looks up views from the dialog window's decor view, so the dialog layout must already be set
    // on that window, or the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ActorSelectionDialog_ViewBinding(ActorSelectionDialog target, View source) {
    this.target = target;

    // Required lookups: a missing id or a view of a different class fails binding with the quoted
    // field name in the message.
    target.appDialogActorNrv1 = Utils.findRequiredViewAsType(source, R.id.app_dialog_actor_nrv1, "field 'appDialogActorNrv1'", NoScrollRecyclerView.class);
    target.appDialogActorTv = Utils.findRequiredViewAsType(source, R.id.app_dialog_actor_tv, "field 'appDialogActorTv'", TextView.class);
    target.appDialogActorNrv2 = Utils.findRequiredViewAsType(source, R.id.app_dialog_actor_nrv2, "field 'appDialogActorNrv2'", NoScrollRecyclerView.class);
    target.appDialogActorSv = Utils.findRequiredViewAsType(source, R.id.app_dialog_actor_sv, "field 'appDialogActorSv'", ScrollView.class);
    target.appDialogActorBtn = Utils.findRequiredViewAsType(source, R.id.app_dialog_actor_btn, "field 'appDialogActorBtn'", TextView.class);
    // The loading layout is bound last. The dialog's error and retry paths depend on it being
    // present.
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActorSelectionDialog target = this.target;
    // A second unbind throws, because the first one nulled the stored target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appDialogActorNrv1 = null;
    target.appDialogActorTv = null;
    target.appDialogActorNrv2 = null;
    target.appDialogActorSv = null;
    target.appDialogActorBtn = null;
    target.loading = null;
  }
}
