/*
 * Binds the one TextView of a classification tag item to MusicClassificationItem.appItemMusicTv
 * when the binding is built, and clears that field again on unbind.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class MusicClassificationFragment$MusicClassificationItem_ViewBinding implements Unbinder {
  private MusicClassificationFragment.MusicClassificationItem target;

  @UiThread
  public MusicClassificationFragment$MusicClassificationItem_ViewBinding(MusicClassificationFragment.MusicClassificationItem target,
      View source) {
    this.target = target;

    target.appItemMusicTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_tv, "field 'appItemMusicTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicClassificationFragment.MusicClassificationItem target = this.target;
    // The first unbind nulls target, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemMusicTv = null;
  }
}
