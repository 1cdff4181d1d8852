// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the four text views of one music list row to its MusicItem holder and clears them again.
 * The constructor looks up each view by id in the row's source view and stores it on the holder.
 * unbind clears its own target reference first and then the holder's fields, so it can run once
 * per binding.
 */
public class MusicItemFragment$MusicItem_ViewBinding implements Unbinder {
  private MusicItemFragment.MusicItem target;

  @UiThread
  public MusicItemFragment$MusicItem_ViewBinding(MusicItemFragment.MusicItem target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView, so the row layout
    // must contain all four.
    target.appItemMusicNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_name_tv, "field 'appItemMusicNameTv'", TextView.class);
    target.appItemMusicSceneTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_scene_tv, "field 'appItemMusicSceneTv'", TextView.class);
    target.appItemMusicStyleTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_style_tv, "field 'appItemMusicStyleTv'", TextView.class);
    target.appItemMusicTimeTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_time_tv, "field 'appItemMusicTimeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicItemFragment.MusicItem target = this.target;
    // A second unbind finds the target already null and throws before touching any field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemMusicNameTv = null;
    target.appItemMusicSceneTv = null;
    target.appItemMusicStyleTv = null;
    target.appItemMusicTimeTv = null;
  }
}
