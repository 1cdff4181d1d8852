/*
 * Attaches a TaskInfo3Fragment's fields to the views in its inflated layout through ButterKnife.
 * It also wires three clickable views to the fragment's single onViewClicked handler. The
 * constructor does every lookup at once, so each listed id must exist in the layout or binding
 * fails. unbind reverses the work by clearing the fragment's view fields and detaching the click
 * listeners, and it may run only once per binding.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;

public class TaskInfo3Fragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private TaskInfo3Fragment target;

  /**
   * Kept only so unbind can remove the listener; the head image and next button views have no
   * field on the fragment, so these references are the only handle on them.
   */
  private View appTaskinfoReceiveBtnView;
  private View appTaskinfoHeadIv2View;
  private View appTaskinfoNextBtnView;

  @UiThread
  public TaskInfo3Fragment_ViewBinding(final TaskInfo3Fragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing, and
    // the AsType variants also check the view's class.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.actionView2 = Utils.findRequiredView(source, R.id.action_view2, "field 'actionView2'");
    target.actionView = Utils.findRequiredView(source, R.id.action_view, "field 'actionView'");
    target.appTaskinfoLl = Utils.findRequiredView(source, R.id.app_taskinfo_ll, "field 'appTaskinfoLl'");
    target.appTaskinfoLl2 = Utils.findRequiredView(source, R.id.app_taskinfo_ll2, "field 'appTaskinfoLl2'");
    target.appTaskinfoSv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_sv, "field 'appTaskinfoSv'", ScrollView.class);
    target.appTaskinfoHeadIv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_head_iv, "field 'appTaskinfoHeadIv'", ImageView.class);
    target.appTaskinfoNameTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_name_tv, "field 'appTaskinfoNameTv'", TextView.class);
    target.appTaskinfoSizeTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_size_tv, "field 'appTaskinfoSizeTv'", TextView.class);
    target.appTaskinfoFormatTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_format_tv, "field 'appTaskinfoFormatTv'", TextView.class);
    target.appTaskinfoTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_time_length_tv, "field 'appTaskinfoTimeLengthTv'", TextView.class);
    target.appTaskinfoFileSizeTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_file_size_tv, "field 'appTaskinfoFileSizeTv'", TextView.class);
    // The receive button needs both a fragment field and a listener, so it is looked up once as a
    // plain View and then cast for the field.
    view = Utils.findRequiredView(source, R.id.app_taskinfo_receive_btn, "field 'appTaskinfoReceiveBtn' and method 'onViewClicked'");
    target.appTaskinfoReceiveBtn = Utils.castView(view, R.id.app_taskinfo_receive_btn, "field 'appTaskinfoReceiveBtn'", TextView.class);
    appTaskinfoReceiveBtnView = view;
    // The debouncing listener drops a second click that arrives before it resets, so a quick
    // double tap calls onViewClicked once. All three listeners pass the clicked view, so the
    // handler must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTaskinfoPromoteTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_promote_tv, "field 'appTaskinfoPromoteTv'", TextView.class);
    target.appTaskinfoPromoteBtn = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_promote_btn, "field 'appTaskinfoPromoteBtn'", TextView.class);
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    view = Utils.findRequiredView(source, R.id.app_taskinfo_head_iv2, "method 'onViewClicked'");
    appTaskinfoHeadIv2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_taskinfo_next_btn, "method 'onViewClicked'");
    appTaskinfoNextBtnView = view;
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
    TaskInfo3Fragment target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail here instead
    // of running on already nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.actionView2 = null;
    target.actionView = null;
    target.appTaskinfoLl = null;
    target.appTaskinfoLl2 = null;
    target.appTaskinfoSv = null;
    target.appTaskinfoHeadIv = null;
    target.appTaskinfoNameTv = null;
    target.appTaskinfoSizeTv = null;
    target.appTaskinfoFormatTv = null;
    target.appTaskinfoTimeLengthTv = null;
    target.appTaskinfoFileSizeTv = null;
    target.appTaskinfoReceiveBtn = null;
    target.appTaskinfoPromoteTv = null;
    target.appTaskinfoPromoteBtn = null;
    target.loadingLayout = null;

    // Each anonymous listener holds the fragment, so the listeners are removed to stop these views
    // from keeping the fragment reachable after unbinding.
    appTaskinfoReceiveBtnView.setOnClickListener(null);
    appTaskinfoReceiveBtnView = null;
    appTaskinfoHeadIv2View.setOnClickListener(null);
    appTaskinfoHeadIv2View = null;
    appTaskinfoNextBtnView.setOnClickListener(null);
    appTaskinfoNextBtnView = null;
  }
}
