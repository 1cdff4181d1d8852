// Generated code from Butter Knife. Do not modify!
package com.brirolin.baselib.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import cn.jzvd.JzvdStd;
import com.brirolin.baselib.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the single JzvdStd child of a MyPLVideoView to viewPlvtv and clears it in unbind.
 */
public class MyPLVideoView_ViewBinding implements Unbinder {
  private MyPLVideoView target;

  @UiThread
  public MyPLVideoView_ViewBinding(MyPLVideoView target) {
    // The target acts as its own source, so its layout must be inflated before this runs.
    this(target, target);
  }

  @UiThread
  public MyPLVideoView_ViewBinding(MyPLVideoView target, View source) {
    this.target = target;

    // Throws if view_plvtv is missing or is not a JzvdStd.
    target.viewPlvtv = Utils.findRequiredViewAsType(source, R.id.view_plvtv, "field 'viewPlvtv'", JzvdStd.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPLVideoView target = this.target;
    // Nulling target first makes a repeated unbind throw instead of clearing the field again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPlvtv = null;
  }
}
