/*
 * Binds the views of a CreationDialog to its fields and later clears them. The one-argument
 * constructor uses the dialog window's decor view as the search root. The two-argument constructor
 * looks up each id under that root and stores the view in the matching field of the target. unbind
 * nulls those same fields, so the intended order is one construction followed by one unbind; a
 * second unbind throws.
 */
package com.brirolin.goshow.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class CreationDialog_ViewBinding implements Unbinder {
  /**
   * Holds the dialog only while bindings are live; null is the marker unbind checks to detect that
   * the bindings were already cleared.
   */
  private CreationDialog target;

  @UiThread
  public CreationDialog_ViewBinding(CreationDialog target) {
    // Searches from the window's decor view, so every bound id must already be present in the
    // content the dialog has put on its window when this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreationDialog_ViewBinding(CreationDialog target, View source) {
    // The target is stored before any lookup, so unbind can later reach the same dialog instance.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing under source or the view is not of the
    // given class; the quoted field name only feeds that error message.
    target.appDialogCreTv1 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_tv1, "field 'appDialogCreTv1'", TextView.class);
    target.appDialogCreLl1 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_ll1, "field 'appDialogCreLl1'", LinearLayout.class);
    target.appDialogCreTv2 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_tv2, "field 'appDialogCreTv2'", TextView.class);
    target.appDialogCreLl2 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_ll2, "field 'appDialogCreLl2'", LinearLayout.class);
    // Plain findRequiredView accepts any View subclass, because this field is typed as View rather
    // than as a specific widget.
    target.appDialogCreView2 = Utils.findRequiredView(source, R.id.app_dialog_cre_view2, "field 'appDialogCreView2'");
    target.appDialogCreTv3 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_tv3, "field 'appDialogCreTv3'", TextView.class);
    target.appDialogCreLl3 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_ll3, "field 'appDialogCreLl3'", LinearLayout.class);
    target.appDialogCreTv4 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_tv4, "field 'appDialogCreTv4'", TextView.class);
    target.appDialogCreLl4 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_ll4, "field 'appDialogCreLl4'", LinearLayout.class);
    target.appDialogCreTv5 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_tv5, "field 'appDialogCreTv5'", TextView.class);
    target.appDialogCreLl5 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_ll5, "field 'appDialogCreLl5'", LinearLayout.class);
    target.appDialogCreTv6 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_tv6, "field 'appDialogCreTv6'", TextView.class);
    target.appDialogCreLl6 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_ll6, "field 'appDialogCreLl6'", LinearLayout.class);
    target.appDialogCreView6 = Utils.findRequiredView(source, R.id.app_dialog_cre_view6, "field 'appDialogCreView6'");
    target.appDialogCreTv7 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_tv7, "field 'appDialogCreTv7'", TextView.class);
    target.appDialogCreLl7 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_ll7, "field 'appDialogCreLl7'", LinearLayout.class);
    target.appDialogCreTv8 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_tv8, "field 'appDialogCreTv8'", TextView.class);
    target.appDialogCreLl8 = Utils.findRequiredViewAsType(source, R.id.app_dialog_cre_ll8, "field 'appDialogCreLl8'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationDialog target = this.target;
    // Guards against a second call, since the target reference is nulled just below and a repeat
    // unbind would have nothing to clear.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are cleared, so this binding no longer holds the
    // dialog once unbind finishes.
    this.target = null;

    // Nulls every field the constructor filled, in the same order, so the dialog keeps no view
    // references after unbind.
    target.appDialogCreTv1 = null;
    target.appDialogCreLl1 = null;
    target.appDialogCreTv2 = null;
    target.appDialogCreLl2 = null;
    target.appDialogCreView2 = null;
    target.appDialogCreTv3 = null;
    target.appDialogCreLl3 = null;
    target.appDialogCreTv4 = null;
    target.appDialogCreLl4 = null;
    target.appDialogCreTv5 = null;
    target.appDialogCreLl5 = null;
    target.appDialogCreTv6 = null;
    target.appDialogCreLl6 = null;
    target.appDialogCreView6 = null;
    target.appDialogCreTv7 = null;
    target.appDialogCreLl7 = null;
    target.appDialogCreTv8 = null;
    target.appDialogCreLl8 = null;
  }
}
