// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.qiniu.FrameListView;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of a VideoEditFragment and sends clicks on three of them (appVideoPausePlayback,
 * delete and record) to the fragment's single onViewClicked, which receives the clicked view. The
 * GLSurfaceView preview, the FrameListView and the action bar are bound as fields only.
 */
public class VideoEditFragment_ViewBinding implements Unbinder {
  private VideoEditFragment target;

  /**
   * Views that carry listeners are stored here as well as in the fragment, so unbind can still
   * reach them after nulling the fragment's fields.
   */
  private View view2131296498;

  private View view2131296502;

  private View view2131296500;

  @UiThread
  public VideoEditFragment_ViewBinding(final VideoEditFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // The error text names both the field and the method because this one lookup serves the field
    // and the click binding. castView then throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.app_video_pause_playback, "field 'appVideoPausePlayback' and method 'onViewClicked'");
    target.appVideoPausePlayback = Utils.castView(view, R.id.app_video_pause_playback, "field 'appVideoPausePlayback'", ImageView.class);
    view2131296498 = view;
    // Debounced: after an accepted click, a click on any debounced view is ignored until the main
    // thread runs the task that click posted, so rapid taps yield one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Forwards the clicked view unchanged. onViewClicked must branch on it, since delete and
        // record use the same method.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.record, "field 'record' and method 'onViewClicked'");
    target.record = Utils.castView(view, R.id.record, "field 'record'", TextView.class);
    view2131296500 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appVideoFrameListView = Utils.findRequiredViewAsType(source, R.id.app_video_frame_list_view, "field 'appVideoFrameListView'", FrameListView.class);
    target.appVideoPreview = Utils.findRequiredViewAsType(source, R.id.app_video_preview, "field 'appVideoPreview'", GLSurfaceView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appVideoPausePlayback = null;
    target.delete = null;
    target.record = null;
    target.appVideoFrameListView = null;
    target.appVideoPreview = null;

    // Detaching the three listeners stops clicks from reaching the fragment after unbind; the
    // stored views are then dropped.
    view2131296498.setOnClickListener(null);
    view2131296498 = null;
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296500.setOnClickListener(null);
    view2131296500 = null;
  }
}
