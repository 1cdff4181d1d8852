// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds CreationFragment's clickable image and a plain base view, and sends clicks on the image to
 * the fragment's no-argument onViewClicked.
 */
public class CreationFragment_ViewBinding implements Unbinder {
  private CreationFragment target;

  /**
   * Keeps the clickable view only so unbind can detach the listener set on it.
   */
  private View view2131296833;

  @UiThread
  public CreationFragment_ViewBinding(final CreationFragment target, View source) {
    this.target = target;

    View view;
    // This id serves both a field and a click handler. The view is fetched untyped, then cast for
    // the field, and the untyped reference is saved for the listener.
    view = Utils.findRequiredView(source, R.id.app_cre_iv, "field 'appCreIv' and method 'onViewClicked'");
    target.appCreIv = Utils.castView(view, R.id.app_cre_iv, "field 'appCreIv'", ImageView.class);
    view2131296833 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view p0 is not passed on. Only this one view is wired to the handler.
        target.onViewClicked();
      }
    });
    // Bound as a plain View, so any view class at base_view is accepted.
    target.baseView = Utils.findRequiredView(source, R.id.base_view, "field 'baseView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    CreationFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appCreIv = null;
    target.baseView = null;

    // Removing the listener drops the anonymous listener's captured reference to the fragment.
    view2131296833.setOnClickListener(null);
    view2131296833 = null;
  }
}
