// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Looks up the fragment's single list view by id when the layout is bound, and nulls it again on
 * unbind. The lookup throws if the layout has no view with that id or the view is not a
 * MyRecyclerView. unbind throws on a second call, because it clears the target before the field.
 */
public class MusicItemFragment_ViewBinding implements Unbinder {
  private MusicItemFragment target;

  @UiThread
  public MusicItemFragment_ViewBinding(MusicItemFragment target, View source) {
    this.target = target;

    target.appHomesubMrv = Utils.findRequiredViewAsType(source, R.id.app_homesub_mrv, "field 'appHomesubMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MusicItemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appHomesubMrv = null;
  }
}
