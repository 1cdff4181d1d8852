/*
 * Binds the fragment's six view fields to views found by id under the given root, and throws at
 * bind time when a required view is missing or has the wrong type. unbind sets every field and the
 * target reference to null, so a second call throws IllegalStateException.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

public class VideoTrimFragment_ViewBinding implements Unbinder {
  private VideoTrimFragment target;

  @UiThread
  public VideoTrimFragment_ViewBinding(VideoTrimFragment target, View source) {
    this.target = target;

    target.appVideoPreview = Utils.findRequiredViewAsType(source, R.id.app_video_preview, "field 'appVideoPreview'", VideoView.class);
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appVideoFrameListLl = Utils.findRequiredViewAsType(source, R.id.app_video_frame_list_ll, "field 'appVideoFrameListLl'", LinearLayout.class);
    // The two handles are bound as plain View, because the fragment only uses their position, size
    // and touch events.
    target.appVideoHandlerLeftView = Utils.findRequiredView(source, R.id.app_video_handler_left_view, "field 'appVideoHandlerLeftView'");
    target.appVideoHandlerRightView = Utils.findRequiredView(source, R.id.app_video_handler_right_view, "field 'appVideoHandlerRightView'");
    target.appVideoRangeTv = Utils.findRequiredViewAsType(source, R.id.app_video_range_tv, "field 'appVideoRangeTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoTrimFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before the fields makes any later unbind call hit the guard above.
    this.target = null;

    target.appVideoPreview = null;
    target.actionBar = null;
    target.appVideoFrameListLl = null;
    target.appVideoHandlerLeftView = null;
    target.appVideoHandlerRightView = null;
    target.appVideoRangeTv = null;
  }
}
