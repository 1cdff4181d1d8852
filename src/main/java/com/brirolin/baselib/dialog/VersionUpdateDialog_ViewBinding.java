// Generated code from Butter Knife. Do not modify!
package com.brirolin.baselib.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.R;
import java.lang.IllegalStateException;
import java.lang.Override;

public class VersionUpdateDialog_ViewBinding implements Unbinder {
  private VersionUpdateDialog target;

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target) {
    // Searches the dialog window's decor view, so the dialog must have its content set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public VersionUpdateDialog_ViewBinding(VersionUpdateDialog target, View source) {
    this.target = target;

    // Butter Knife throws here if an id is absent or the view has the wrong class. Each field
    // listed must therefore exist in the layout with that type.
    target.tvDialogInfo = Utils.findRequiredViewAsType(source, R.id.tv_dialog_info, "field 'tvDialogInfo'", TextView.class);
    // Bound as a plain View with no cast check, so any view type under this id is accepted.
    target.tvDialogLine = Utils.findRequiredView(source, R.id.tv_dialog_line, "field 'tvDialogLine'");
    target.tvDialogCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", TextView.class);
    target.tvDialogDetermine = Utils.findRequiredViewAsType(source, R.id.tv_dialog_determine, "field 'tvDialogDetermine'", TextView.class);
    // The progress bar must be a ProgressBar, or ProgressBar subclass, in the layout, or binding
    // fails.
    target.pbDialog = Utils.findRequiredViewAsType(source, R.id.pb_dialog, "field 'pbDialog'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VersionUpdateDialog target = this.target;
    // target is cleared below, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each bound field is reset to null, so the dialog drops its views once unbound.
    target.tvDialogInfo = null;
    target.tvDialogLine = null;
    target.tvDialogCancel = null;
    target.tvDialogDetermine = null;
    target.pbDialog = null;
  }
}
