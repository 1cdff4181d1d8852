/*
 * Butter Knife binding for a ScriptSplittingTypeItem: the constructor finds the type icon
 * ImageView and label TextView in the row view and stores them in the holder's fields, and unbind
 * nulls both.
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

public class ScriptSplittingFragment$ScriptSplittingTypeItem_ViewBinding implements Unbinder {
  private ScriptSplittingFragment.ScriptSplittingTypeItem target;

  @UiThread
  public ScriptSplittingFragment$ScriptSplittingTypeItem_ViewBinding(
      ScriptSplittingFragment.ScriptSplittingTypeItem target, View source) {
    this.target = target;

    target.appItemScriptTypeIv = Utils.findRequiredViewAsType(source, R.id.app_item_script_type_iv, "field 'appItemScriptTypeIv'", ImageView.class);
    target.appItemScriptTypeTv = Utils.findRequiredViewAsType(source, R.id.app_item_script_type_tv, "field 'appItemScriptTypeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptSplittingFragment.ScriptSplittingTypeItem target = this.target;
    // target doubles as the bound flag, so once the first unbind has nulled it, any later call
    // throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemScriptTypeIv = null;
    target.appItemScriptTypeTv = null;
  }
}
