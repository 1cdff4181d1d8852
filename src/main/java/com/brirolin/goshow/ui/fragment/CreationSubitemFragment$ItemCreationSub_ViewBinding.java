/*
 * Connects the nine view fields of a list row holder to the views in its row layout, and later
 * clears them. The constructor looks up each id under the given root view and casts it to the
 * field's widget type. unbind nulls the same fields and drops the held row, so it can succeed only
 * once per binding.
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

public class CreationSubitemFragment$ItemCreationSub_ViewBinding implements Unbinder {
  /**
   * Row whose fields are filled; it stays set until unbind, and null afterwards marks the bindings
   * as cleared.
   */
  private CreationSubitemFragment.ItemCreationSub target;

  @UiThread
  public CreationSubitemFragment$ItemCreationSub_ViewBinding(
      CreationSubitemFragment.ItemCreationSub target, View source) {
    this.target = target;

    // Butter Knife's findRequiredViewAsType throws, naming the quoted field, when the id is absent
    // from source or the view is not of the given class, so a layout mismatch fails here rather
    // than later.
    target.appItemCreHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_head_iv, "field 'appItemCreHeadIv'", ImageView.class);
    target.appItemCreNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_name_tv, "field 'appItemCreNameTv'", TextView.class);
    target.appItemCreTypeTv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_type_tv, "field 'appItemCreTypeTv'", TextView.class);
    target.appItemCreFormTv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_form_tv, "field 'appItemCreFormTv'", TextView.class);
    target.appItemCreSexTv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_sex_tv, "field 'appItemCreSexTv'", TextView.class);
    target.appItemCreFieldTv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_field_tv, "field 'appItemCreFieldTv'", TextView.class);
    target.appItemCrePropTv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_prop_tv, "field 'appItemCrePropTv'", TextView.class);
    target.appItemCreTitleTv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_title_tv, "field 'appItemCreTitleTv'", TextView.class);
    target.appItemCreInfoTv = Utils.findRequiredViewAsType(source, R.id.app_item_cre_info_tv, "field 'appItemCreInfoTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationSubitemFragment.ItemCreationSub target = this.target;
    // A second unbind call throws here, so callers must unbind each binding exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so the binding no longer holds the
    // row.
    this.target = null;

    target.appItemCreHeadIv = null;
    target.appItemCreNameTv = null;
    target.appItemCreTypeTv = null;
    target.appItemCreFormTv = null;
    target.appItemCreSexTv = null;
    target.appItemCreFieldTv = null;
    target.appItemCrePropTv = null;
    target.appItemCreTitleTv = null;
    target.appItemCreInfoTv = null;
  }
}
