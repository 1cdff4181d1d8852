// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the action bar and its surrounding LinearLayout of an AboutFragment. Only the two-argument
 * constructor exists, so the caller must pass the fragment's inflated root as source.
 */
public class AboutFragment_ViewBinding implements Unbinder {
  private AboutFragment target;

  @UiThread
  public AboutFragment_ViewBinding(AboutFragment target, View source) {
    this.target = target;

    // Throws if action_bar is missing or is not an ActionBar; action_bar_ll is checked the same
    // way next.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.actionBarLl = Utils.findRequiredViewAsType(source, R.id.action_bar_ll, "field 'actionBarLl'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a repeated unbind throws rather than running twice.
    this.target = null;

    target.actionBar = null;
    // Only the fragment's fields are cleared; no listeners were attached, so none need removing.
    target.actionBarLl = null;
  }
}
