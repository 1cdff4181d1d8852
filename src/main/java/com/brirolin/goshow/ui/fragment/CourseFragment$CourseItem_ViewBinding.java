/*
 * Binds the four text views of one course row to the fields of a CourseFragment.CourseItem holder,
 * and clears them again. The constructor keeps the holder and looks up each view by id under the
 * given root view. unbind may run only once after that, because a second call finds the stored
 * holder null and throws.
 */
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brirolin.goshow.R;

public class CourseFragment$CourseItem_ViewBinding implements Unbinder {
  private CourseFragment.CourseItem target;

  @UiThread
  public CourseFragment$CourseItem_ViewBinding(CourseFragment.CourseItem target, View source) {
    this.target = target;

    // Each lookup is required, so a missing id or a view of the wrong type stops binding with an
    // exception that carries the quoted field name.
    target.appItemClassTv = Utils.findRequiredViewAsType(source, R.id.app_item_class_tv, "field 'appItemClassTv'", TextView.class);
    target.appItemClassTimeTv = Utils.findRequiredViewAsType(source, R.id.app_item_class_time_tv, "field 'appItemClassTimeTv'", TextView.class);
    target.appItemClassVisitTv = Utils.findRequiredViewAsType(source, R.id.app_item_class_visit_tv, "field 'appItemClassVisitTv'", TextView.class);
    target.appItemClassRoofTv = Utils.findRequiredViewAsType(source, R.id.app_item_class_roof_tv, "field 'appItemClassRoofTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseFragment.CourseItem target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored holder before the fields marks this binding as used, so a repeated
    // unbind hits the check above.
    this.target = null;

    target.appItemClassTv = null;
    target.appItemClassTimeTv = null;
    target.appItemClassVisitTv = null;
    target.appItemClassRoofTv = null;
  }
}
