/*
 * Binds ImgView's three image fields by looking up each required ImageView by id in a source view,
 * which defaults to the target itself. unbind() nulls those fields and clears the stored target. A
 * second unbind() throws IllegalStateException because the target is already gone.
 */
package com.brirolin.baselib.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.R;

public class ImgView_ViewBinding implements Unbinder {
  private ImgView target;

  @UiThread
  public ImgView_ViewBinding(ImgView target) {
    this(target, target);
  }

  @UiThread
  public ImgView_ViewBinding(ImgView target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing or is not an ImageView, and the quoted field name is
    // used in that error message.
    target.appItemImgIv1 = Utils.findRequiredViewAsType(source, R.id.app_item_img_iv1, "field 'appItemImgIv1'", ImageView.class);
    target.appItemImgIv2 = Utils.findRequiredViewAsType(source, R.id.app_item_img_iv2, "field 'appItemImgIv2'", ImageView.class);
    target.appItemImgIv3 = Utils.findRequiredViewAsType(source, R.id.app_item_img_iv3, "field 'appItemImgIv3'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemImgIv1 = null;
    target.appItemImgIv2 = null;
    target.appItemImgIv3 = null;
  }
}
