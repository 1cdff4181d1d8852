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

public class ImgSelectDialog_ViewBinding implements Unbinder {
  private ImgSelectDialog target;

  @UiThread
  public ImgSelectDialog_ViewBinding(ImgSelectDialog target) {
    // Binds against the dialog window's decor view, so the dialog's content view must already be
    // set. Otherwise the lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ImgSelectDialog_ViewBinding(ImgSelectDialog target, View source) {
    this.target = target;

    // Butter Knife throws if the id is missing from the layout or the view is not a TextView, so
    // the layout and the field types must agree.
    target.photograph = Utils.findRequiredViewAsType(source, R.id.photograph, "field 'photograph'", TextView.class);
    target.album = Utils.findRequiredViewAsType(source, R.id.album, "field 'album'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImgSelectDialog target = this.target;
    // Because target is cleared here, a second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the dialog from holding its views after unbind.
    target.photograph = null;
    target.album = null;
  }
}
