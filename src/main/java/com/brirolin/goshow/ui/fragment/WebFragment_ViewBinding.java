// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Finds the action bar and the WebView in the layout and stores them in the WebFragment's fields.
 * Neither view gets a click listener here.
 */
public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  @UiThread
  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appWebWv = Utils.findRequiredViewAsType(source, R.id.app_web_wv, "field 'appWebWv'", WebView.class);
  }

  /**
   * Nulls both fields. Calling it a second time throws IllegalStateException, since target is
   * already cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appWebWv = null;
  }
}
