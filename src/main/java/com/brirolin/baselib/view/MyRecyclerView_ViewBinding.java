// Generated code from Butter Knife. Do not modify!
package com.brirolin.baselib.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the recycler, refresh layout and loading views of a MyRecyclerView and clears them in
 * unbind. It carries the same three fields as the header variant, without recyclerHead.
 */
public class MyRecyclerView_ViewBinding implements Unbinder {
  private MyRecyclerView target;

  @UiThread
  public MyRecyclerView_ViewBinding(MyRecyclerView target) {
    // Using the target as source means the views are searched under the target, which must already
    // contain them.
    this(target, target);
  }

  @UiThread
  public MyRecyclerView_ViewBinding(MyRecyclerView target, View source) {
    this.target = target;

    // The three lookups run in order, and any missing or mistyped view throws before the later
    // fields are set.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyRecyclerView target = this.target;
    // A repeated unbind throws, since target was set to null on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loading = null;
  }
}
