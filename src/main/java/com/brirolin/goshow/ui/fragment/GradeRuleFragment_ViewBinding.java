/*
 * Binds GradeRuleFragment's view fields to views inside a given layout root, and later releases
 * them. The constructor looks up each id under source and assigns the result to the matching field
 * of target. unbind nulls the same fifteen fields and forgets target, so the constructor must run
 * first and unbind may run only once.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;

public class GradeRuleFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; it is null after unbind, which is how a repeated unbind
   * is detected.
   */
  private GradeRuleFragment target;

  @UiThread
  public GradeRuleFragment_ViewBinding(GradeRuleFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks up the id under source and casts it to the given class. A
    // missing view or a wrong type throws, and the quoted field description goes into that error
    // message, so a layout lacking any of these ids fails at bind time rather than on first use.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appGradeIntegral1Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_integral1_tv, "field 'appGradeIntegral1Tv'", TextView.class);
    target.appGradeAddition1Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_addition1_tv, "field 'appGradeAddition1Tv'", TextView.class);
    target.appGradeIntegral2Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_integral2_tv, "field 'appGradeIntegral2Tv'", TextView.class);
    target.appGradeAddition2Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_addition2_tv, "field 'appGradeAddition2Tv'", TextView.class);
    target.appGradeIntegral3Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_integral3_tv, "field 'appGradeIntegral3Tv'", TextView.class);
    target.appGradeAddition3Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_addition3_tv, "field 'appGradeAddition3Tv'", TextView.class);
    target.appGradeIntegral4Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_integral4_tv, "field 'appGradeIntegral4Tv'", TextView.class);
    target.appGradeAddition4Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_addition4_tv, "field 'appGradeAddition4Tv'", TextView.class);
    target.appGradeIntegral5Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_integral5_tv, "field 'appGradeIntegral5Tv'", TextView.class);
    target.appGradeAddition5Tv = Utils.findRequiredViewAsType(source, R.id.app_grade_addition5_tv, "field 'appGradeAddition5Tv'", TextView.class);
    target.appGradeIncomeTv = Utils.findRequiredViewAsType(source, R.id.app_grade_income_tv, "field 'appGradeIncomeTv'", TextView.class);
    target.appGradeAbandonTv = Utils.findRequiredViewAsType(source, R.id.app_grade_abandon_tv, "field 'appGradeAbandonTv'", TextView.class);
    target.appGradeOvertimeTv = Utils.findRequiredViewAsType(source, R.id.app_grade_overtime_tv, "field 'appGradeOvertimeTv'", TextView.class);
    target.appGradeFoulTv = Utils.findRequiredViewAsType(source, R.id.app_grade_foul_tv, "field 'appGradeFoulTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GradeRuleFragment target = this.target;
    // A second call finds target already null and throws IllegalStateException instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding keeps no reference to the fragment; the local copy
    // keeps the fragment reachable for the nulling below.
    this.target = null;

    target.actionBar = null;
    target.appGradeIntegral1Tv = null;
    target.appGradeAddition1Tv = null;
    target.appGradeIntegral2Tv = null;
    target.appGradeAddition2Tv = null;
    target.appGradeIntegral3Tv = null;
    target.appGradeAddition3Tv = null;
    target.appGradeIntegral4Tv = null;
    target.appGradeAddition4Tv = null;
    target.appGradeIntegral5Tv = null;
    target.appGradeAddition5Tv = null;
    target.appGradeIncomeTv = null;
    target.appGradeAbandonTv = null;
    target.appGradeOvertimeTv = null;
    target.appGradeFoulTv = null;
  }
}
