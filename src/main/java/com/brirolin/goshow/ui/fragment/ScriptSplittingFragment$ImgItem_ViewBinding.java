/*
 * Butter Knife binding that finds the preview image and delete icon in an ImgItem's row view and
 * assigns them to its fields, then nulls both fields again on unbind.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class ScriptSplittingFragment$ImgItem_ViewBinding implements Unbinder {
  private ScriptSplittingFragment.ImgItem target;

  @UiThread
  public ScriptSplittingFragment$ImgItem_ViewBinding(ScriptSplittingFragment.ImgItem target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not an
    // ImageView; the quoted text names the field in that error.
    target.itmeCurrIv = Utils.findRequiredViewAsType(source, R.id.itme_curr_iv, "field 'itmeCurrIv'", ImageView.class);
    target.itmeCurrDeleteIv = Utils.findRequiredViewAsType(source, R.id.itme_curr_delete_iv, "field 'itmeCurrDeleteIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptSplittingFragment.ImgItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any second unbind hit the check above and throw.
    this.target = null;

    target.itmeCurrIv = null;
    target.itmeCurrDeleteIv = null;
  }
}
