// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds a VideoPreviewFragment's action bar, a MyPLVideoView, a button and a container view, and
 * routes clicks on the button to onViewClicked. unbind clears the fields and removes that one
 * listener.
 */
public class VideoPreviewFragment_ViewBinding implements Unbinder {
  private VideoPreviewFragment target;

  /**
   * The stored button view, kept so unbind can remove its listener after the fragment's
   * appVideoPreviewBtn is nulled.
   */
  private View view2131296768;

  @UiThread
  public VideoPreviewFragment_ViewBinding(final VideoPreviewFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appVideoPreview = Utils.findRequiredViewAsType(source, R.id.app_video_preview, "field 'appVideoPreview'", MyPLVideoView.class);
    view = Utils.findRequiredView(source, R.id.app_video_preview_btn, "field 'appVideoPreviewBtn' and method 'onViewClicked'");
    target.appVideoPreviewBtn = Utils.castView(view, R.id.app_video_preview_btn, "field 'appVideoPreviewBtn'", TextView.class);
    view2131296768 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener is a DebouncingOnClickListener, so a second click that comes before the
        // main thread runs the task posted by the first is ignored.
        target.onViewClicked(p0);
      }
    });
    // Found without a type argument, so appVideoPreviewLl is a plain View and no cast can fail
    // here; only a missing id throws.
    target.appVideoPreviewLl = Utils.findRequiredView(source, R.id.app_video_preview_ll, "field 'appVideoPreviewLl'");
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoPreviewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appVideoPreview = null;
    target.appVideoPreviewBtn = null;
    target.appVideoPreviewLl = null;

    // Removes the only listener this class set.
    view2131296768.setOnClickListener(null);
    view2131296768 = null;
  }
}
