/*
 * Wires TaskInfo2Fragment's fields to views found under a given root, routes clicks on eight of
 * those views to the fragment's onViewClicked, and undoes all of it in unbind. The constructor
 * finds each view with Utils helpers, which throw if a required view is missing or has the wrong
 * type. It stores every clickable view in a field of its own so unbind can later remove that
 * view's listener. unbind works once per instance: it clears target first, and a second call
 * throws.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.goshow.R;

public class TaskInfo2Fragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields get filled. It is set in the constructor and set to null by unbind,
   * which treats null as the already-cleared marker.
   */
  private TaskInfo2Fragment target;

  /**
   * The eight View fields hold the clickable views so unbind can remove their listeners. Each is
   * assigned once, in the constructor.
   */
  private View view2131296691;

  private View view2131296673;

  private View view2131296681;

  private View view2131296688;

  private View view2131296679;

  private View view2131296672;

  private View view2131296690;

  private View view2131296680;

  /**
   * Must run on the UI thread. source is the root that every lookup searches, and the quoted
   * descriptions only feed the error messages thrown when a lookup fails.
   */
  @UiThread
  public TaskInfo2Fragment_ViewBinding(final TaskInfo2Fragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same view can be cast into a fragment field and also
    // kept for unbind.
    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appTaskinfoTv = Utils.findRequiredView(source, R.id.app_taskinfo_tv, "field 'appTaskinfoTv'");
    target.actionView2 = Utils.findRequiredView(source, R.id.action_view2, "field 'actionView2'");
    target.actionView = Utils.findRequiredView(source, R.id.action_view, "field 'actionView'");
    target.appTaskinfoLl = Utils.findRequiredView(source, R.id.app_taskinfo_ll, "field 'appTaskinfoLl'");
    target.appTaskinfoHeadIv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_head_iv, "field 'appTaskinfoHeadIv'", ImageView.class);
    target.appTaskinfoNameTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_name_tv, "field 'appTaskinfoNameTv'", TextView.class);
    target.appTaskinfoTimeLengthTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_time_length_tv, "field 'appTaskinfoTimeLengthTv'", TextView.class);
    target.appTaskinfoNubmerTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_nubmer_tv, "field 'appTaskinfoNubmerTv'", TextView.class);
    target.appTaskinfoFieldTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_field_tv, "field 'appTaskinfoFieldTv'", TextView.class);
    target.appTaskinfoWordTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_word_tv, "field 'appTaskinfoWordTv'", TextView.class);
    target.appTaskinfoPlotTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_plot_tv, "field 'appTaskinfoPlotTv'", TextView.class);
    // Looked up untyped first because the view also gets a click listener; castView then checks
    // that it is an ImageView before filling the field.
    view = Utils.findRequiredView(source, R.id.app_taskinfo_plot_iv, "field 'appTaskinfoPlotIv' and method 'onViewClicked'");
    target.appTaskinfoPlotIv = Utils.castView(view, R.id.app_taskinfo_plot_iv, "field 'appTaskinfoPlotIv'", ImageView.class);
    view2131296691 = view;
    // DebouncingOnClickListener ignores clicks that come too soon after a previous one, across all
    // such listeners. Every listener here forwards to the same onViewClicked, which tells the
    // views apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTaskinfoCommentaryTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_commentary_tv, "field 'appTaskinfoCommentaryTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_taskinfo_commentary_iv, "field 'appTaskinfoCommentaryIv' and method 'onViewClicked'");
    target.appTaskinfoCommentaryIv = Utils.castView(view, R.id.app_taskinfo_commentary_iv, "field 'appTaskinfoCommentaryIv'", ImageView.class);
    view2131296673 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTaskinfoInterviewTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_interview_tv, "field 'appTaskinfoInterviewTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_taskinfo_interview_iv, "field 'appTaskinfoInterviewIv' and method 'onViewClicked'");
    target.appTaskinfoInterviewIv = Utils.castView(view, R.id.app_taskinfo_interview_iv, "field 'appTaskinfoInterviewIv'", ImageView.class);
    view2131296681 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appTaskinfoParticularAttentionTv = Utils.findRequiredViewAsType(source, R.id.app_taskinfo_particular_attention_tv, "field 'appTaskinfoParticularAttentionTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.app_taskinfo_particular_attention_iv, "field 'appTaskinfoParticularAttentionIv' and method 'onViewClicked'");
    target.appTaskinfoParticularAttentionIv = Utils.castView(view, R.id.app_taskinfo_particular_attention_iv, "field 'appTaskinfoParticularAttentionIv'", ImageView.class);
    view2131296688 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.loadingLayout = Utils.findRequiredViewAsType(source, R.id.loading_layout, "field 'loadingLayout'", LoadingLayout.class);
    // These four views either have no field (head_iv2) or are reached only through the list below,
    // so the lookup message names just the method.
    view = Utils.findRequiredView(source, R.id.app_taskinfo_head_iv2, "method 'onViewClicked'");
    view2131296679 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_taskinfo_commentary_btn, "method 'onViewClicked'");
    view2131296672 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_taskinfo_plot_btn, "method 'onViewClicked'");
    view2131296690 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_taskinfo_interview_btn, "method 'onViewClicked'");
    view2131296680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three button IDs are looked up again, now typed as TextView, and put into
    // appTaskinfoBtns in the order commentary, plot, interview.
    target.appTaskinfoBtns = Utils.listOf(
        Utils.findRequiredViewAsType(source, R.id.app_taskinfo_commentary_btn, "field 'appTaskinfoBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_taskinfo_plot_btn, "field 'appTaskinfoBtns'", TextView.class), 
        Utils.findRequiredViewAsType(source, R.id.app_taskinfo_interview_btn, "field 'appTaskinfoBtns'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    TaskInfo2Fragment target = this.target;
    // Guards against a double unbind: target is copied to a local and cleared before any other
    // work, so a second call finds null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets every view field filled in the constructor to null, so the fragment stops referencing
    // the views.
    target.actionBar = null;
    target.appTaskinfoTv = null;
    target.actionView2 = null;
    target.actionView = null;
    target.appTaskinfoLl = null;
    target.appTaskinfoHeadIv = null;
    target.appTaskinfoNameTv = null;
    target.appTaskinfoTimeLengthTv = null;
    target.appTaskinfoNubmerTv = null;
    target.appTaskinfoFieldTv = null;
    target.appTaskinfoWordTv = null;
    target.appTaskinfoPlotTv = null;
    target.appTaskinfoPlotIv = null;
    target.appTaskinfoCommentaryTv = null;
    target.appTaskinfoCommentaryIv = null;
    target.appTaskinfoInterviewTv = null;
    target.appTaskinfoInterviewIv = null;
    target.appTaskinfoParticularAttentionTv = null;
    target.appTaskinfoParticularAttentionIv = null;
    target.loadingLayout = null;
    target.appTaskinfoBtns = null;

    // Listeners are removed before each field is dropped. Otherwise the views would keep listeners
    // that capture target and could call onViewClicked on a fragment whose fields are now null.
    view2131296691.setOnClickListener(null);
    view2131296691 = null;
    view2131296673.setOnClickListener(null);
    view2131296673 = null;
    view2131296681.setOnClickListener(null);
    view2131296681 = null;
    view2131296688.setOnClickListener(null);
    view2131296688 = null;
    view2131296679.setOnClickListener(null);
    view2131296679 = null;
    view2131296672.setOnClickListener(null);
    view2131296672 = null;
    view2131296690.setOnClickListener(null);
    view2131296690 = null;
    view2131296680.setOnClickListener(null);
    view2131296680 = null;
  }
}
