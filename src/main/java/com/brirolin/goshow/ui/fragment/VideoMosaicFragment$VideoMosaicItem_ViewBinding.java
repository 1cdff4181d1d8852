/*
 * Wires one grid cell's views into a VideoMosaicItem. The constructor looks up the cover image,
 * the delete icon and the duration label in the given root view by id; each lookup is required and
 * type-checked. unbind() later clears those same three fields.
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

public class VideoMosaicFragment$VideoMosaicItem_ViewBinding implements Unbinder {
  private VideoMosaicFragment.VideoMosaicItem target;

  @UiThread
  public VideoMosaicFragment$VideoMosaicItem_ViewBinding(VideoMosaicFragment.VideoMosaicItem target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.itme_curr_iv, "field 'imageView'", ImageView.class);
    target.imageView2 = Utils.findRequiredViewAsType(source, R.id.itme_curr_delete_iv, "field 'imageView2'", ImageView.class);
    target.itmeCurrTv = Utils.findRequiredViewAsType(source, R.id.itme_curr_tv, "field 'itmeCurrTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoMosaicFragment.VideoMosaicItem target = this.target;
    // The cleared target marks the binding as spent, so a second unbind() fails instead of
    // silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.imageView2 = null;
    target.itmeCurrTv = null;
  }
}
