/*
 * ButterKnife view binding for the ranking list row holder of RankingsSubitemFragment. The
 * constructor looks up each of the row's views in the inflated row and stores it in the holder's
 * matching field. unbind() later clears those fields so the holder no longer keeps the views.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class RankingsSubitemFragment$ItemRankingsSub_ViewBinding implements Unbinder {
  private RankingsSubitemFragment.ItemRankingsSub target;

  @UiThread
  public RankingsSubitemFragment$ItemRankingsSub_ViewBinding(
      RankingsSubitemFragment.ItemRankingsSub target, View source) {
    this.target = target;

    // Each lookup is required, so a row layout missing one of these ids, or having it on a view of
    // another class, fails here rather than leaving a null field.
    target.appItemRanKingTv = Utils.findRequiredViewAsType(source, R.id.app_item_ran_king_tv, "field 'appItemRanKingTv'", TextView.class);
    target.appItemRanKingIv = Utils.findRequiredViewAsType(source, R.id.app_item_ran_king_iv, "field 'appItemRanKingIv'", ImageView.class);
    target.appItemRanHeadIv = Utils.findRequiredViewAsType(source, R.id.app_item_ran_head_iv, "field 'appItemRanHeadIv'", ImageView.class);
    target.appItemRanGradeIv = Utils.findRequiredViewAsType(source, R.id.app_item_ran_grade_iv, "field 'appItemRanGradeIv'", ImageView.class);
    target.appItemRanNameTv = Utils.findRequiredViewAsType(source, R.id.app_item_ran_name_tv, "field 'appItemRanNameTv'", TextView.class);
    target.appItemRanMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_item_ran_money_tv, "field 'appItemRanMoneyTv'", TextView.class);
    target.appItemRanPlotTv = Utils.findRequiredViewAsType(source, R.id.app_item_ran_plot_tv, "field 'appItemRanPlotTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingsSubitemFragment.ItemRankingsSub target = this.target;
    // A second unbind() throws instead of doing nothing, because target was already set to null on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appItemRanKingTv = null;
    target.appItemRanKingIv = null;
    target.appItemRanHeadIv = null;
    target.appItemRanGradeIv = null;
    target.appItemRanNameTv = null;
    target.appItemRanMoneyTv = null;
    target.appItemRanPlotTv = null;
  }
}
