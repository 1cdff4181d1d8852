/*
 * Connects the title text and the rating bar of a WorkInfoFragment.WorksScoreItem row to that
 * item's fields. It looks both ids up in the row's view when constructed, and unbind sets the
 * fields back to null.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class WorkInfoFragment$WorksScoreItem_ViewBinding implements Unbinder {
  private WorkInfoFragment.WorksScoreItem target;

  @UiThread
  public WorkInfoFragment$WorksScoreItem_ViewBinding(WorkInfoFragment.WorksScoreItem target,
      View source) {
    this.target = target;

    // The view found for each id is returned as the requested class, TextView here and RatingBar
    // below.
    target.appWorkPlotCreativityTv = Utils.findRequiredViewAsType(source, R.id.app_work_plot_creativity_tv, "field 'appWorkPlotCreativityTv'", TextView.class);
    target.appWorkPlotCreativityRb = Utils.findRequiredViewAsType(source, R.id.app_work_plot_creativity_rb, "field 'appWorkPlotCreativityRb'", RatingBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkInfoFragment.WorksScoreItem target = this.target;
    // Dropping target before clearing makes unbind one-shot: a repeated call throws
    // IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appWorkPlotCreativityTv = null;
    target.appWorkPlotCreativityRb = null;
  }
}
