// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Fills ScriptSplittingFragment's action bar and its two lists from its layout, and nulls them in
 * unbind(), which fails on a repeated call.
 */
public class ScriptSplittingFragment_ViewBinding implements Unbinder {
  private ScriptSplittingFragment target;

  @UiThread
  public ScriptSplittingFragment_ViewBinding(ScriptSplittingFragment target, View source) {
    this.target = target;

    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // The first list is bound by its raw MyRecyclerView class, so its element type goes unchecked.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", MyRecyclerView.class);
    // The second list is bound as a plain RecyclerView rather than a MyRecyclerView.
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptSplittingFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind() throws at the check above.
    this.target = null;

    target.actionBar = null;
    target.recyclerView = null;
    target.recyclerView2 = null;
  }
}
