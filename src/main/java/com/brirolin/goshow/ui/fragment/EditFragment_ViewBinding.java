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
 * Binds EditFragment's action bar, one EditText and a clickable TextView whose clicks go to the
 * fragment's no-argument onViewClicked.
 */
public class EditFragment_ViewBinding implements Unbinder {
  private EditFragment target;

  /**
   * Holds the clickable view for the sole purpose of detaching its listener in unbind.
   */
  private View view2131296545;

  @UiThread
  public EditFragment_ViewBinding(final EditFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // Typed lookup: the view at app_edit_et must be an EditText or a subclass of it.
    target.appEditEt = Utils.findRequiredViewAsType(source, R.id.app_edit_et, "field 'appEditEt'", EditText.class);
    // Fetched untyped first, because the same view is needed both for the cast field and for the
    // listener.
    view = Utils.findRequiredView(source, R.id.app_edit_tv, "field 'appEditTv' and method 'onViewClicked'");
    target.appEditTv = Utils.castView(view, R.id.app_edit_tv, "field 'appEditTv'", TextView.class);
    view2131296545 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every debounced click on app_edit_tv lands here, with the clicked view dropped.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes this binding single-use, so a later unbind throws.
    this.target = null;

    target.actionBar = null;
    target.appEditEt = null;
    target.appEditTv = null;

    // Detaches the listener, then forgets the view so the binding holds nothing from the layout.
    view2131296545.setOnClickListener(null);
    view2131296545 = null;
  }
}
