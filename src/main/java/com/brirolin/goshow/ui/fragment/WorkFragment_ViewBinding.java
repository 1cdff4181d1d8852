// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds WorkFragment's tab strip, view pager, three buttons and their container, and sends taps on
 * the shot, clip and submission buttons to target.onViewClicked.
 */
public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  /**
   * These three fields keep the clickable buttons so unbind can take their listeners off again.
   */
  private View view2131296801;

  private View view2131296802;

  private View view2131296803;

  /**
   * UI thread only. Each required lookup throws IllegalStateException if the id is missing or the
   * view is not of the named type.
   */
  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // The tab strip and the pager are only stored. They are not linked to each other in this
    // binding.
    target.appWorkCtl = Utils.findRequiredViewAsType(source, R.id.app_work_ctl, "field 'appWorkCtl'", SlidingTabLayout.class);
    target.appWorkNvp = Utils.findRequiredViewAsType(source, R.id.app_work_nvp, "field 'appWorkNvp'", NoScrollViewPager.class);
    view = Utils.findRequiredView(source, R.id.app_work_shot_btn, "field 'appWorkShotBtn' and method 'onViewClicked'");
    target.appWorkShotBtn = Utils.castView(view, R.id.app_work_shot_btn, "field 'appWorkShotBtn'", TextView.class);
    view2131296801 = view;
    // Each listener captures target, which keeps the fragment reachable from the button until
    // unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_work_clip_btn, "field 'appWorkClipBtn' and method 'onViewClicked'");
    target.appWorkClipBtn = Utils.castView(view, R.id.app_work_clip_btn, "field 'appWorkClipBtn'", TextView.class);
    view2131296802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_work_submission_btn, "field 'appWorkSubmissionBtn' and method 'onViewClicked'");
    target.appWorkSubmissionBtn = Utils.castView(view, R.id.app_work_submission_btn, "field 'appWorkSubmissionBtn'", TextView.class);
    view2131296803 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appWorkLl = Utils.findRequiredViewAsType(source, R.id.app_work_ll, "field 'appWorkLl'", LinearLayout.class);
  }

  /**
   * Works once only: the null check on target throws on a second call. The fragment's fields are
   * cleared first, then each button's listener is removed and its field dropped.
   */
  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appWorkCtl = null;
    target.appWorkNvp = null;
    target.appWorkShotBtn = null;
    target.appWorkClipBtn = null;
    target.appWorkSubmissionBtn = null;
    target.appWorkLl = null;

    view2131296801.setOnClickListener(null);
    view2131296801 = null;
    view2131296802.setOnClickListener(null);
    view2131296802 = null;
    view2131296803.setOnClickListener(null);
    view2131296803 = null;
  }
}
