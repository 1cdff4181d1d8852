// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.opengl.GLSurfaceView;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.qiniu.SectionProgressBar;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds six views of a VideoLinesFragment and two click targets, delete and the
 * app_using_video_source_iv view, which both call the fragment's onViewClicked. record, the
 * GLSurfaceView preview, its RelativeLayout and the SectionProgressBar get fields but no listener
 * here.
 */
public class VideoLinesFragment_ViewBinding implements Unbinder {
  private VideoLinesFragment target;

  private View view2131296502;

  private View view2131296763;

  /**
   * Runs on the main thread. If any required view is missing, IllegalStateException stops binding
   * midway.
   */
  @UiThread
  public VideoLinesFragment_ViewBinding(final VideoLinesFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appVideoPreview = Utils.findRequiredViewAsType(source, R.id.app_video_preview, "field 'appVideoPreview'", GLSurfaceView.class);
    target.appVideoPreviewRl = Utils.findRequiredViewAsType(source, R.id.app_video_preview_rl, "field 'appVideoPreviewRl'", RelativeLayout.class);
    target.recordProgressbar = Utils.findRequiredViewAsType(source, R.id.record_progressbar, "field 'recordProgressbar'", SectionProgressBar.class);
    // record is looked up as a field only, so any click handling for it must come from the
    // fragment.
    target.record = Utils.findRequiredViewAsType(source, R.id.record, "field 'record'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete, "field 'delete' and method 'onViewClicked'");
    target.delete = Utils.castView(view, R.id.delete, "field 'delete'", TextView.class);
    view2131296502 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This view has no field in the fragment. It is found only to attach the listener, and the
    // reference stored below is the only one kept.
    view = Utils.findRequiredView(source, R.id.app_using_video_source_iv, "method 'onViewClicked'");
    view2131296763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoLinesFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appVideoPreview = null;
    target.appVideoPreviewRl = null;
    target.recordProgressbar = null;
    target.record = null;
    target.delete = null;

    // Only the two stored views have listeners to remove; this class never gave record one.
    view2131296502.setOnClickListener(null);
    view2131296502 = null;
    view2131296763.setOnClickListener(null);
    view2131296763 = null;
  }
}
