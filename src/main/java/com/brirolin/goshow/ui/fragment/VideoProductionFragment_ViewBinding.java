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
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the VideoProductionFragment's views. Eight get click listeners that all call the
 * fragment's single onViewClicked with the clicked view. Two buttons and two plain views get
 * fields, and six of the clickable containers are also gathered into the list appVideoViewlls.
 * unbind nulls every field and removes all eight listeners.
 */
public class VideoProductionFragment_ViewBinding implements Unbinder {
  private VideoProductionFragment target;

  /**
   * There are eight View fields, one per clickable view, and they exist only so unbind can reach
   * those views to detach their listeners.
   */
  private View view2131296778;

  private View view2131296779;

  private View view2131296769;

  private View view2131296772;

  private View view2131296770;

  private View view2131296771;

  private View view2131296773;

  private View view2131296774;

  @UiThread
  public VideoProductionFragment_ViewBinding(final VideoProductionFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appVideoTv = Utils.findRequiredViewAsType(source, R.id.app_video_tv, "field 'appVideoTv'", TextView.class);
    // Bound with findRequiredView and no type, so appVideoView and appVideoView2 are plain Views
    // and only a missing id can throw.
    target.appVideoView = Utils.findRequiredView(source, R.id.app_video_view, "field 'appVideoView'");
    target.appVideoView2 = Utils.findRequiredView(source, R.id.app_video_view2, "field 'appVideoView2'");
    view = Utils.findRequiredView(source, R.id.app_video_shoot_btn, "field 'appVideoShootBtn' and method 'onViewClicked'");
    target.appVideoShootBtn = Utils.castView(view, R.id.app_video_shoot_btn, "field 'appVideoShootBtn'", TextView.class);
    view2131296778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_trim_btn, "field 'appVideoTrimBtn' and method 'onViewClicked'");
    target.appVideoTrimBtn = Utils.castView(view, R.id.app_video_trim_btn, "field 'appVideoTrimBtn'", TextView.class);
    view2131296779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on, six containers are found only for clicks. The fragment has no individual field
    // for them, only the list built at the end.
    view = Utils.findRequiredView(source, R.id.app_video_shoot_ll, "method 'onViewClicked'");
    view2131296769 = view;
    // Every listener here is debounced as one group. After an accepted click on any of the eight
    // views, further clicks are ignored until the main thread runs the task that click posted.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_subtitle_ll, "method 'onViewClicked'");
    view2131296772 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_pruning_ll, "method 'onViewClicked'");
    view2131296770 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_lines_ll, "method 'onViewClicked'");
    view2131296771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_sound_effect_ll, "method 'onViewClicked'");
    view2131296773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_video_sound_sticker_ll, "method 'onViewClicked'");
    view2131296774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same six containers that already got listeners are looked up again in a fixed order:
    // shoot, pruning, lines, subtitle, sound effect, sound sticker. This differs from the listener
    // order above. For example, index 1 is app_video_pruning_ll and index 3 is
    // app_video_subtitle_ll, so any code that indexes the list depends on this order.
    target.appVideoViewlls = Utils.listOf(
        Utils.findRequiredView(source, R.id.app_video_shoot_ll, "field 'appVideoViewlls'"), 
        Utils.findRequiredView(source, R.id.app_video_pruning_ll, "field 'appVideoViewlls'"), 
        Utils.findRequiredView(source, R.id.app_video_lines_ll, "field 'appVideoViewlls'"), 
        Utils.findRequiredView(source, R.id.app_video_subtitle_ll, "field 'appVideoViewlls'"), 
        Utils.findRequiredView(source, R.id.app_video_sound_effect_ll, "field 'appVideoViewlls'"), 
        Utils.findRequiredView(source, R.id.app_video_sound_sticker_ll, "field 'appVideoViewlls'"));
  }

  @Override
  @CallSuper
  public void unbind() {
    VideoProductionFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appVideoTv = null;
    target.appVideoView = null;
    target.appVideoView2 = null;
    target.appVideoShootBtn = null;
    target.appVideoTrimBtn = null;
    // Only the fragment's reference to the list is dropped here; the list itself is not emptied.
    target.appVideoViewlls = null;

    // Removes the eight listeners in the order they were attached. After this, no click on these
    // views reaches the fragment.
    view2131296778.setOnClickListener(null);
    view2131296778 = null;
    view2131296779.setOnClickListener(null);
    view2131296779 = null;
    view2131296769.setOnClickListener(null);
    view2131296769 = null;
    view2131296772.setOnClickListener(null);
    view2131296772 = null;
    view2131296770.setOnClickListener(null);
    view2131296770 = null;
    view2131296771.setOnClickListener(null);
    view2131296771 = null;
    view2131296773.setOnClickListener(null);
    view2131296773 = null;
    view2131296774.setOnClickListener(null);
    view2131296774 = null;
  }
}
