/*
 * ButterKnife view binding for the header holder of RankingsSubitemFragment, which shows the
 * current user's own ranking above the list. The constructor finds each header view in the
 * inflated header layout and stores it in the holder's field. unbind() clears them again and may
 * run only once.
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

public class RankingsSubitemFragment$ViewHolder_ViewBinding implements Unbinder {
  private RankingsSubitemFragment.ViewHolder target;

  @UiThread
  public RankingsSubitemFragment$ViewHolder_ViewBinding(RankingsSubitemFragment.ViewHolder target,
      View source) {
    this.target = target;

    // The lookups are required, so a header layout without one of these ids, or with the wrong
    // view class for it, throws at binding time instead of leaving a null field to fail later in
    // setData().
    target.appHeadRankingRuleTv = Utils.findRequiredViewAsType(source, R.id.app_head_ranking_rule_tv, "field 'appHeadRankingRuleTv'", TextView.class);
    target.appHeadRankingIv = Utils.findRequiredViewAsType(source, R.id.app_head_ranking_iv, "field 'appHeadRankingIv'", ImageView.class);
    target.appHeadRankingNameTv = Utils.findRequiredViewAsType(source, R.id.app_head_ranking_name_tv, "field 'appHeadRankingNameTv'", TextView.class);
    target.appHeadRankingTv = Utils.findRequiredViewAsType(source, R.id.app_head_ranking_tv, "field 'appHeadRankingTv'", TextView.class);
    target.appHeadRankingInfoTv = Utils.findRequiredViewAsType(source, R.id.app_head_ranking_info_tv, "field 'appHeadRankingInfoTv'", TextView.class);
    target.appHeadRankingTypeTv = Utils.findRequiredViewAsType(source, R.id.app_head_ranking_type_tv, "field 'appHeadRankingTypeTv'", TextView.class);
    target.appHeadRankingMoneyTv = Utils.findRequiredViewAsType(source, R.id.app_head_ranking_money_tv, "field 'appHeadRankingMoneyTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankingsSubitemFragment.ViewHolder target = this.target;
    // Nulling this.target before clearing the fields means any later unbind() call hits this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appHeadRankingRuleTv = null;
    target.appHeadRankingIv = null;
    target.appHeadRankingNameTv = null;
    target.appHeadRankingTv = null;
    target.appHeadRankingInfoTv = null;
    target.appHeadRankingTypeTv = null;
    target.appHeadRankingMoneyTv = null;
  }
}
