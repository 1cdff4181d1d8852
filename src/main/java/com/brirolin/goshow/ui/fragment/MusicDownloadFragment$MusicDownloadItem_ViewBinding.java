/*
 * Binds the five TextViews of a downloaded-music row (name, scene, style, time and action button)
 * to MusicDownloadItem's fields, and nulls them again on unbind. Each lookup fails at bind time if
 * its id is missing from the row layout.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class MusicDownloadFragment$MusicDownloadItem_ViewBinding implements Unbinder {
  private MusicDownloadFragment.MusicDownloadItem target;

  @UiThread
  public MusicDownloadFragment$MusicDownloadItem_ViewBinding(MusicDownloadFragment.MusicDownloadItem target,
      View source) {
    this.target = target;

    target.appItemMusicNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_name_tv, "field 'appItemMusicNameTv'", TextView.class);
    target.appItemMusicSceneTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_scene_tv, "field 'appItemMusicSceneTv'", TextView.class);
    target.appItemMusicStyleTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_style_tv, "field 'appItemMusicStyleTv'", TextView.class);
    target.appItemMusicTimeTv = Utils.findRequiredViewAsType(source, R.id.app_item_music_time_tv, "field 'appItemMusicTimeTv'", TextView.class);
    // The action button is typed as a TextView, matching its field, so its label and background
    // are set like the other texts.
    target.appItemMusicBtn = Utils.findRequiredViewAsType(source, R.id.app_item_music_btn, "field 'appItemMusicBtn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicDownloadFragment.MusicDownloadItem target = this.target;
    // A second unbind throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemMusicNameTv = null;
    target.appItemMusicSceneTv = null;
    target.appItemMusicStyleTv = null;
    target.appItemMusicTimeTv = null;
    target.appItemMusicBtn = null;
  }
}
