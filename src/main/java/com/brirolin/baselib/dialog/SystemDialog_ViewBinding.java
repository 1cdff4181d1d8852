// Generated code from Butter Knife. Do not modify!
package com.brirolin.baselib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class SystemDialog_ViewBinding implements Unbinder {
  private SystemDialog target;

  @UiThread
  public SystemDialog_ViewBinding(SystemDialog target) {
    // Uses the dialog window's decor view as the search root, so the dialog's content view must be
    // set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SystemDialog_ViewBinding(SystemDialog target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type. The dialog's fields
    // are usable only after every line here succeeds.
    target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    target.tvDialogInfo = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info, "field 'tvDialogInfo'", TextView.class);
    // This view is found without a type cast, so the field can hold any View, such as a plain
    // divider.
    target.tvDialogLine = Utils.findRequiredView(source, R.id.tv_dialog_line, "field 'tvDialogLine'");
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", TextView.class);
    target.tvDialogDetermine = Utils.findRequiredViewAsType(source, R.id.tv_dialog_determine, "field 'tvDialogDetermine'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SystemDialog target = this.target;
    // A second unbind throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All five view fields are nulled, so the dialog keeps no reference to them after unbind.
    target.tvDialogTitle = null;
    target.tvDialogInfo = null;
    target.tvDialogLine = null;
    target.tvDialogCancel = null;
    target.tvDialogDetermine = null;
  }
}
