// Generated code from Butter Knife. Do not modify!
package com.brirolin.baselib.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds four required child views of a MyHeadRecyclerView into its fields and clears them again in
 * unbind. The target reference doubles as the "still bound" flag, so one instance can be unbound
 * once.
 */
public class MyHeadRecyclerView_ViewBinding implements Unbinder {
  private MyHeadRecyclerView target;

  @UiThread
  public MyHeadRecyclerView_ViewBinding(MyHeadRecyclerView target) {
    // The one-argument form searches for the views inside the target itself. The target must
    // therefore already hold its inflated layout when it is bound.
    this(target, target);
  }

  @UiThread
  public MyHeadRecyclerView_ViewBinding(MyHeadRecyclerView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent under source or the view is not of the named class.
    // The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", NoScrollRecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", MySmartRefreshLayout.class);
    target.loading = Utils.findRequiredViewAsType(source, R.id.loading, "field 'loading'", LoadingLayout.class);
    target.recyclerHead = Utils.findRequiredViewAsType(source, R.id.recycler_head, "field 'recyclerHead'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyHeadRecyclerView target = this.target;
    // A second call throws here, because the first call nulled target before clearing the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.refreshLayout = null;
    target.loading = null;
    target.recyclerHead = null;
  }
}
