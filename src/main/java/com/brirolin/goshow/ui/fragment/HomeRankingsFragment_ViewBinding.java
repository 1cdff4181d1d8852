// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.flycotablayout.SlidingTabLayout;
import com.brirolin.baselib.view.MySmartRefreshLayout;
import com.brirolin.baselib.view.NoScrollViewPager;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds HomeRankingsFragment's two clickable period TextViews, a tab layout, a view pager and a
 * refresh layout. Clicks on either TextView go to one onViewClicked(View) handler.
 */
public class HomeRankingsFragment_ViewBinding implements Unbinder {
  private HomeRankingsFragment target;

  /**
   * One saved view per registered listener, used only by unbind to detach it.
   */
  private View view2131296570;

  private View view2131296571;

  @UiThread
  public HomeRankingsFragment_ViewBinding(final HomeRankingsFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view is fetched untyped, cast for its field, then saved and given a listener,
    // in that order.
    view = Utils.findRequiredView(source, R.id.app_ran_whole_tv, "field 'appRanWholeTv' and method 'onViewClicked'");
    target.appRanWholeTv = Utils.castView(view, R.id.app_ran_whole_tv, "field 'appRanWholeTv'", TextView.class);
    view2131296570 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the shared handler tell the two TextViews apart, for example by p0's id.
        target.onViewClicked(p0);
      }
    });
    // This view gets its own listener instance calling the same handler as the one above.
    view = Utils.findRequiredView(source, R.id.app_ran_this_month_tv, "field 'appRanThisMonthTv' and method 'onViewClicked'");
    target.appRanThisMonthTv = Utils.castView(view, R.id.app_ran_this_month_tv, "field 'appRanThisMonthTv'", TextView.class);
    view2131296571 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The tab layout and pager are only assigned here. Any linking between them is left to the
    // fragment.
    target.appRanCtl = Utils.findRequiredViewAsType(source, R.id.app_ran_ctl, "field 'appRanCtl'", SlidingTabLayout.class);
    target.appRanNvp = Utils.findRequiredViewAsType(source, R.id.app_ran_nvp, "field 'appRanNvp'", NoScrollViewPager.class);
    // Typed against MySmartRefreshLayout, so the layout must use that class or a subclass at
    // refreshLayout_ran.
    target.refreshLayoutRan = Utils.findRequiredViewAsType(source, R.id.refreshLayout_ran, "field 'refreshLayoutRan'", MySmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRankingsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw at the check above.
    this.target = null;

    target.appRanWholeTv = null;
    target.appRanThisMonthTv = null;
    target.appRanCtl = null;
    target.appRanNvp = null;
    target.refreshLayoutRan = null;

    // Both listeners are removed so stale clicks cannot call into the fragment after unbind.
    view2131296570.setOnClickListener(null);
    view2131296570 = null;
    view2131296571.setOnClickListener(null);
    view2131296571 = null;
  }
}
