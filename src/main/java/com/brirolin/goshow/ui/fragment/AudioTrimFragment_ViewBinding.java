/*
 * Connects AudioTrimFragment's view fields to the views in its inflated layout, and disconnects
 * them again. The constructor looks up each view by id in source and assigns it to the matching
 * field, casting where a concrete type is needed; a missing id makes the lookup fail with the
 * field name in the message. unbind clears the same fields so the fragment stops holding views.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

public class AudioTrimFragment_ViewBinding implements Unbinder {
  private AudioTrimFragment target;

  @UiThread
  public AudioTrimFragment_ViewBinding(AudioTrimFragment target, View source) {
    // Kept so unbind can reach the fragment; unbind sets it to null to mark the binding as
    // released.
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appVideoFrameListLl = Utils.findRequiredViewAsType(source, R.id.app_video_frame_list_ll, "field 'appVideoFrameListLl'", LinearLayout.class);
    target.appVideoHandlerLeftView = Utils.findRequiredView(source, R.id.app_video_handler_left_view, "field 'appVideoHandlerLeftView'");
    target.appVideoHandlerRightView = Utils.findRequiredView(source, R.id.app_video_handler_right_view, "field 'appVideoHandlerRightView'");
    target.appVideoDurationMaxTv = Utils.findRequiredViewAsType(source, R.id.app_video_duration_max_tv, "field 'appVideoDurationMaxTv'", TextView.class);
    target.appVideoRangeTv = Utils.findRequiredViewAsType(source, R.id.app_video_range_tv, "field 'appVideoRangeTv'", TextView.class);
    target.app_audio_music_tv = Utils.findRequiredViewAsType(source, R.id.app_audio_music_tv, "field 'app_audio_music_tv'", TextView.class);
    target.app_audio_music_tv2 = Utils.findRequiredViewAsType(source, R.id.app_audio_music_tv2, "field 'app_audio_music_tv2'", TextView.class);
    target.appAudioMusicIv = Utils.findRequiredViewAsType(source, R.id.app_audio_music_iv, "field 'appAudioMusicIv'", ImageView.class);
    target.adjustBrightness = Utils.findRequiredViewAsType(source, R.id.adjust_brightness, "field 'adjustBrightness'", SeekBar.class);
    target.appVideoFrameListView = Utils.findRequiredView(source, R.id.app_video_frame_list_view, "field 'appVideoFrameListView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    AudioTrimFragment target = this.target;
    // A second call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appVideoFrameListLl = null;
    target.appVideoHandlerLeftView = null;
    target.appVideoHandlerRightView = null;
    target.appVideoDurationMaxTv = null;
    target.appVideoRangeTv = null;
    target.app_audio_music_tv = null;
    target.app_audio_music_tv2 = null;
    target.appAudioMusicIv = null;
    target.adjustBrightness = null;
    target.appVideoFrameListView = null;
  }
}
