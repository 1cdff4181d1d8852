/*
 * Connects the two views of a WorkInfoFragment.ImgItem row. The constructor looks up the image id
 * and the text id in the row's view and assigns them to the item's fields, and unbind clears both
 * fields again.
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

public class WorkInfoFragment$ImgItem_ViewBinding implements Unbinder {
  private WorkInfoFragment.ImgItem target;

  @UiThread
  public WorkInfoFragment$ImgItem_ViewBinding(WorkInfoFragment.ImgItem target, View source) {
    this.target = target;

    target.appItemWorkimgIv = Utils.findRequiredViewAsType(source, R.id.app_item_workimg_iv, "field 'appItemWorkimgIv'", ImageView.class);
    target.appItemWorkimgTv = Utils.findRequiredViewAsType(source, R.id.app_item_workimg_tv, "field 'appItemWorkimgTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoFragment.ImgItem target = this.target;
    // A second unbind finds target already null and throws IllegalStateException instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemWorkimgIv = null;
    target.appItemWorkimgTv = null;
  }
}
