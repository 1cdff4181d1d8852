// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.goshow.R;
import com.youth.banner.Banner;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds GuideFragment's Banner widget and a clickable TextView, and sends clicks on the TextView
 * to the fragment's no-argument onViewClicked.
 */
public class GuideFragment_ViewBinding implements Unbinder {
  private GuideFragment target;

  private View view2131296568;

  @UiThread
  public GuideFragment_ViewBinding(final GuideFragment target, View source) {
    this.target = target;

    View view;
    // The view at app_gui_banner must be a com.youth.banner Banner or a subclass of it, or this
    // throws IllegalStateException.
    target.appGuiBanner = Utils.findRequiredViewAsType(source, R.id.app_gui_banner, "field 'appGuiBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.app_gui_tv, "field 'appGuiTv' and method 'onViewClicked'");
    target.appGuiTv = Utils.castView(view, R.id.app_gui_tv, "field 'appGuiTv'", TextView.class);
    // Kept so unbind can clear the listener on this exact view.
    view2131296568 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The fragment's handler receives no view. Only app_gui_tv is wired to it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this line, calling unbind again throws at the check above.
    this.target = null;

    target.appGuiBanner = null;
    target.appGuiTv = null;

    // Unhooking the listener ends the listener's hold on the fragment through the captured target.
    view2131296568.setOnClickListener(null);
    view2131296568 = null;
  }
}
