/*
 * Connects the title text, title icon and content text fields of an ItemUserMustRead row holder to
 * views in its row layout, and nulls them on unbind. Each lookup fails if its view is missing or
 * of another type. unbind works only once: it clears target first, so a second call throws.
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

public class UserMustReadItemFragment$ItemUserMustRead_ViewBinding implements Unbinder {
  /**
   * Holder being bound; null after unbind.
   */
  private UserMustReadItemFragment.ItemUserMustRead target;

  @UiThread
  public UserMustReadItemFragment$ItemUserMustRead_ViewBinding(
      UserMustReadItemFragment.ItemUserMustRead target, View source) {
    this.target = target;

    target.appItemMusTitleTv = Utils.findRequiredViewAsType(source, R.id.app_item_mus_title_tv, "field 'appItemMusTitleTv'", TextView.class);
    target.appItemMusTitleIv = Utils.findRequiredViewAsType(source, R.id.app_item_mus_title_iv, "field 'appItemMusTitleIv'", ImageView.class);
    target.appItemMusContentTv = Utils.findRequiredViewAsType(source, R.id.app_item_mus_content_tv, "field 'appItemMusContentTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserMustReadItemFragment.ItemUserMustRead target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemMusTitleTv = null;
    target.appItemMusTitleIv = null;
    target.appItemMusContentTv = null;
  }
}
