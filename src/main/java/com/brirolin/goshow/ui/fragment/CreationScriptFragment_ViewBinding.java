// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.LoadingLayout;
import com.brirolin.baselib.view.NoScrollRecyclerView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds nine views of CreationScriptFragment and routes clicks on two of them to the same
 * onViewClicked(View) handler. Unbind nulls every field and detaches both listeners.
 */
public class CreationScriptFragment_ViewBinding implements Unbinder {
  private CreationScriptFragment target;

  /**
   * Saved only for unbind. There is one such field per click listener registered in the
   * constructor.
   */
  private View view2131296518;

  private View view2131296521;

  @UiThread
  public CreationScriptFragment_ViewBinding(final CreationScriptFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in this order. If a required id is missing, the IllegalStateException stops the
    // constructor, and the fields and listeners after it stay unset.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appCreFieldRv = Utils.findRequiredViewAsType(source, R.id.app_cre_field_rv, "field 'appCreFieldRv'", RecyclerView.class);
    target.appCrePropEt = Utils.findRequiredViewAsType(source, R.id.app_cre_prop_et, "field 'appCrePropEt'", EditText.class);
    target.appCreActorInformationNrv = Utils.findRequiredViewAsType(source, R.id.app_cre_actor_information_nrv, "field 'appCreActorInformationNrv'", NoScrollRecyclerView.class);
    target.appCreScriptOutlineEt = Utils.findRequiredViewAsType(source, R.id.app_cre_script_outline_et, "field 'appCreScriptOutlineEt'", EditText.class);
    // The description names both the field and the method, so a missing id reports which binding
    // needed it.
    view = Utils.findRequiredView(source, R.id.app_cre_actor_add_tv, "field 'appCreActorAddTv' and method 'onViewClicked'");
    target.appCreActorAddTv = Utils.castView(view, R.id.app_cre_actor_add_tv, "field 'appCreActorAddTv'", TextView.class);
    view2131296518 = view;
    // DebouncingOnClickListener filters repeated clicks before it calls doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is forwarded so the single shared handler can tell the add-actor text
        // from the submit text, for example by comparing p0's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_cre_submission_script_btn, "field 'appCreSubmissionScriptBtn' and method 'onViewClicked'");
    target.appCreSubmissionScriptBtn = Utils.castView(view, R.id.app_cre_submission_script_btn, "field 'appCreSubmissionScriptBtn'", TextView.class);
    view2131296521 = view;
    // This is a second, separate listener calling the same handler. Both capture the final target
    // parameter, not this.target, so they keep reaching the fragment until unbind removes them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view and the LoadingLayout are bound without click handling.
    target.appCreSubmissionScriptSv = Utils.findRequiredViewAsType(source, R.id.app_cre_submission_script_sv, "field 'appCreSubmissionScriptSv'", ScrollView.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationScriptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before the fields makes any second call fail at the check above instead of
    // clearing the fields twice.
    this.target = null;

    target.actionBar = null;
    target.appCreFieldRv = null;
    target.appCrePropEt = null;
    target.appCreActorInformationNrv = null;
    target.appCreScriptOutlineEt = null;
    target.appCreActorAddTv = null;
    target.appCreSubmissionScriptBtn = null;
    target.appCreSubmissionScriptSv = null;
    target.loading = null;

    // Each saved view loses its listener, so clicks after unbind no longer reach the fragment.
    view2131296518.setOnClickListener(null);
    view2131296518 = null;
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
  }
}
