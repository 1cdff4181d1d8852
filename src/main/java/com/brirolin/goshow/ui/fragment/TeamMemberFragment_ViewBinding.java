// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.TagLinkView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds seven views of a TeamMemberFragment and routes clicks on three of them (appTeamBtn1,
 * appTeamBtn2 and appTeamHeadIv) to the fragment's single onViewClicked. That method receives the
 * clicked view and has to tell the three apart. unbind reverses both the fields and the listeners.
 */
public class TeamMemberFragment_ViewBinding implements Unbinder {
  private TeamMemberFragment target;

  /**
   * Holds a view that carries a listener, kept here so unbind can detach it after the fragment's
   * field is nulled. The two fields below work the same way.
   */
  private View view2131296758;

  private View view2131296757;

  private View view2131296756;

  @UiThread
  public TeamMemberFragment_ViewBinding(final TeamMemberFragment target, View source) {
    this.target = target;

    View view;
    target.appTeamNameEt = Utils.findRequiredViewAsType(source, R.id.app_team_name_et, "field 'appTeamNameEt'", EditText.class);
    target.appTeamSexTlv = Utils.findRequiredViewAsType(source, R.id.app_team_sex_tlv, "field 'appTeamSexTlv'", TagLinkView.class);
    target.appTeamAgeTlv = Utils.findRequiredViewAsType(source, R.id.app_team_age_tlv, "field 'appTeamAgeTlv'", TagLinkView.class);
    // Looked up as a plain View first, so the same reference can be cast for the field, stored
    // above and given the listener. castView throws IllegalStateException if the view is not a
    // TextView.
    view = Utils.findRequiredView(source, R.id.app_team_btn1, "field 'appTeamBtn1' and method 'onViewClicked'");
    target.appTeamBtn1 = Utils.castView(view, R.id.app_team_btn1, "field 'appTeamBtn1'", TextView.class);
    view2131296758 = view;
    // DebouncingOnClickListener ignores any click, on this or another debounced view, that arrives
    // before the main thread has run the task posted by the last accepted click. Rapid taps
    // therefore give one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Uses the captured constructor parameter, not this.target, so only the listener removal
        // in unbind stops calls after unbinding.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_team_btn2, "field 'appTeamBtn2' and method 'onViewClicked'");
    target.appTeamBtn2 = Utils.castView(view, R.id.app_team_btn2, "field 'appTeamBtn2'", TextView.class);
    view2131296757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    view = Utils.findRequiredView(source, R.id.app_team_head_iv, "field 'appTeamHeadIv' and method 'onViewClicked'");
    target.appTeamHeadIv = Utils.castView(view, R.id.app_team_head_iv, "field 'appTeamHeadIv'", ImageView.class);
    view2131296756 = view;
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
    TeamMemberFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appTeamNameEt = null;
    target.appTeamSexTlv = null;
    target.appTeamAgeTlv = null;
    target.appTeamBtn1 = null;
    target.appTeamBtn2 = null;
    target.actionBar = null;
    target.appTeamHeadIv = null;

    // Listeners are removed after the fields are nulled. Without this, the views would still call
    // onViewClicked on a fragment whose fields are now null.
    view2131296758.setOnClickListener(null);
    view2131296758 = null;
    view2131296757.setOnClickListener(null);
    view2131296757 = null;
    view2131296756.setOnClickListener(null);
    view2131296756 = null;
  }
}
