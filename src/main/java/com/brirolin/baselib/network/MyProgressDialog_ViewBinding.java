// Generated code from Butter Knife. Do not modify!
package com.brirolin.baselib.network;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the progress dialog's text view when constructed and clears it in unbind; until then the
 * binding keeps a reference to the dialog.
 */
public class MyProgressDialog_ViewBinding implements Unbinder {
  private MyProgressDialog target;

  @UiThread
  public MyProgressDialog_ViewBinding(MyProgressDialog target) {
    // With no source view given, views are looked up in the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyProgressDialog_ViewBinding(MyProgressDialog target, View source) {
    this.target = target;

    // Throws if the layout has no dialog_progress_tv or that view is not a TextView.
    target.dialogProgressTv = Utils.findRequiredViewAsType(source, R.id.dialog_progress_tv, "field 'dialogProgressTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyProgressDialog target = this.target;
    // target is nulled before the field is cleared, so a second unbind call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dialogProgressTv = null;
  }
}
