/*
 * Looks up the seven single views and the three thumbnail slots of ScriptSplittingItem in a row
 * view and assigns them, then unbind sets all of them back to null. Every lookup is required, so a
 * missing id or a view of the wrong class makes binding throw before handleData can run.
 */
package com.brirolin.goshow.ui.item;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class ScriptSplittingItem_ViewBinding implements Unbinder {
  private ScriptSplittingItem target;

  @UiThread
  public ScriptSplittingItem_ViewBinding(ScriptSplittingItem target, View source) {
    this.target = target;

    target.appItemScriptTv1 = Utils.findRequiredViewAsType(source, R.id.app_item_script_tv1, "field 'appItemScriptTv1'", TextView.class);
    target.appItemScriptTitleTv = Utils.findRequiredViewAsType(source, R.id.app_item_script_title_tv, "field 'appItemScriptTitleTv'", TextView.class);
    target.appItemScriptTv2 = Utils.findRequiredViewAsType(source, R.id.app_item_script_tv2, "field 'appItemScriptTv2'", TextView.class);
    target.appItemScriptTv3 = Utils.findRequiredViewAsType(source, R.id.app_item_script_tv3, "field 'appItemScriptTv3'", TextView.class);
    target.appItemScriptLl = Utils.findRequiredViewAsType(source, R.id.app_item_script_ll, "field 'appItemScriptLl'", LinearLayout.class);
    target.appItemScriptEtidIv = Utils.findRequiredViewAsType(source, R.id.app_item_script_etid_iv, "field 'appItemScriptEtidIv'", ImageView.class);
    target.appItemScriptIv11 = Utils.findRequiredViewAsType(source, R.id.app_item_script_iv11, "field 'appItemScriptIv11'", ImageView.class);
    // The list order iv1, iv2, iv3 is the slot order in handleData: index 0 gets FrameLayout
    // params and the first thumbnail.
    target.appItemScriptIvs = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_item_script_iv1, "field 'appItemScriptIvs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.app_item_script_iv2, "field 'appItemScriptIvs'", ImageView.class),
        Utils.findRequiredViewAsType(source, R.id.app_item_script_iv3, "field 'appItemScriptIvs'", ImageView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptSplittingItem target = this.target;
    // A second unbind throws here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemScriptTv1 = null;
    target.appItemScriptTitleTv = null;
    target.appItemScriptTv2 = null;
    target.appItemScriptTv3 = null;
    target.appItemScriptLl = null;
    target.appItemScriptEtidIv = null;
    target.appItemScriptIv11 = null;
    target.appItemScriptIvs = null;
  }
}
