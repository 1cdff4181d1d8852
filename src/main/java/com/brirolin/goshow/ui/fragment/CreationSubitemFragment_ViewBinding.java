// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CreationSubitemFragment's clickable TextView and its MyRecyclerView, and routes clicks on
 * the text to the fragment's no-argument onViewClicked.
 */
public class CreationSubitemFragment_ViewBinding implements Unbinder {
  private CreationSubitemFragment target;

  private View view2131296835;

  @UiThread
  public CreationSubitemFragment_ViewBinding(final CreationSubitemFragment target, View source) {
    this.target = target;

    View view;
    // The view is found once as a plain View and then cast to TextView for the field. The uncast
    // reference is kept for unbind.
    view = Utils.findRequiredView(source, R.id.app_cre_tv, "field 'appCreTv' and method 'onViewClicked'");
    target.appCreTv = Utils.castView(view, R.id.app_cre_tv, "field 'appCreTv'", TextView.class);
    view2131296835 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // No argument is passed, so the handler cannot tell views apart. Here it serves only
        // app_cre_tv.
        target.onViewClicked();
      }
    });
    // Typed lookup: the view at app_homesub_mrv must be a MyRecyclerView, or the cast throws.
    target.appHomesubMrv = Utils.findRequiredViewAsType(source, R.id.app_homesub_mrv, "field 'appHomesubMrv'", MyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationSubitemFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first turns any later unbind into an IllegalStateException.
    this.target = null;

    target.appCreTv = null;
    target.appHomesubMrv = null;

    // The listener is detached before the saved view reference is dropped, because after it is
    // nulled the listener could not be reached.
    view2131296835.setOnClickListener(null);
    view2131296835 = null;
  }
}
