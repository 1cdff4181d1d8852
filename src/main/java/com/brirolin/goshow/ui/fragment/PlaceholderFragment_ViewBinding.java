// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the fragment's CommonTabLayout by id and nulls it on unbind. The lookup throws if the
 * layout lacks that id or the view is not a CommonTabLayout. A second unbind throws, because the
 * target is cleared before the field.
 */
public class PlaceholderFragment_ViewBinding implements Unbinder {
  private PlaceholderFragment target;

  @UiThread
  public PlaceholderFragment_ViewBinding(PlaceholderFragment target, View source) {
    this.target = target;

    target.appCtlPlace = Utils.findRequiredViewAsType(source, R.id.app_ctl_place, "field 'appCtlPlace'", CommonTabLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceholderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCtlPlace = null;
  }
}
