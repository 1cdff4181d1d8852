// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds EditCardFragment's action bar, a clickable TextView and two EditText fields, and sends
 * clicks on the TextView to the fragment's no-argument onViewClicked.
 */
public class EditCardFragment_ViewBinding implements Unbinder {
  private EditCardFragment target;

  /**
   * Saved so unbind can remove the click listener from the app_edit_btn view.
   */
  private View view2131296548;

  @UiThread
  public EditCardFragment_ViewBinding(final EditCardFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // Although the field name suggests a button, the cast is to TextView. Since Button extends
    // TextView, either widget class at this id passes.
    view = Utils.findRequiredView(source, R.id.app_edit_btn, "field 'appEditBtn' and method 'onViewClicked'");
    target.appEditBtn = Utils.castView(view, R.id.app_edit_btn, "field 'appEditBtn'", TextView.class);
    view2131296548 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler gets no view argument. This binding wires only this one view to it.
        target.onViewClicked();
      }
    });
    // The two EditText fields are only assigned here. Reading their text is left to the fragment.
    target.appEditCardEt = Utils.findRequiredViewAsType(source, R.id.app_edit_card_et, "field 'appEditCardEt'", EditText.class);
    target.appEditNameEt = Utils.findRequiredViewAsType(source, R.id.app_edit_name_et, "field 'appEditNameEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EditCardFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line a repeated unbind fails at the null check above.
    this.target = null;

    target.actionBar = null;
    target.appEditBtn = null;
    target.appEditCardEt = null;
    target.appEditNameEt = null;

    // Removing the listener keeps later clicks from reaching a fragment whose fields are already
    // null.
    view2131296548.setOnClickListener(null);
    view2131296548 = null;
  }
}
