/*
 * Connects the actor-edit fragment to its layout: the constructor finds each required view by id,
 * checks its type and stores it in the fragment's matching field. No click listeners are attached
 * here, because the fragment wires its own, so unbind only clears the fields. unbind may run once,
 * and a repeat call throws IllegalStateException.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.TagLinkView;
import com.brirolin.goshow.R;

public class EditScriptFragment_ViewBinding implements Unbinder {
  private EditScriptFragment target;

  @UiThread
  public EditScriptFragment_ViewBinding(EditScriptFragment target, View source) {
    this.target = target;

    // A missing id or an unexpected view type makes findRequiredViewAsType throw, naming the field
    // in its message.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appTeamSexTlv = Utils.findRequiredViewAsType(source, R.id.app_team_sex_tlv, "field 'appTeamSexTlv'", TagLinkView.class);
    target.appTeamAgeTlv = Utils.findRequiredViewAsType(source, R.id.app_team_age_tlv, "field 'appTeamAgeTlv'", TagLinkView.class);
    target.appTeamBtn = Utils.findRequiredViewAsType(source, R.id.app_team_btn, "field 'appTeamBtn'", TextView.class);
    target.appTeamNameEt = Utils.findRequiredViewAsType(source, R.id.app_team_name_et, "field 'appTeamNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditScriptFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Marks the binding as released before the fields are cleared, so the guard above catches a
    // second call.
    this.target = null;

    target.actionBar = null;
    target.appTeamSexTlv = null;
    target.appTeamAgeTlv = null;
    target.appTeamBtn = null;
    target.appTeamNameEt = null;
  }
}
