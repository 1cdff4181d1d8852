// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds the first promotion page's text view and layout, and wires a button to the fragment's
 * no-argument onViewClicked. Only the button is kept here. It has no field on the fragment, yet
 * its listener still has to be removed on unbind.
 */
public class MyPromotionPageFragment_ViewBinding implements Unbinder {
  private MyPromotionPageFragment target;

  private View view2131296587;

  @UiThread
  public MyPromotionPageFragment_ViewBinding(final MyPromotionPageFragment target, View source) {
    this.target = target;

    View view;
    target.appProNewUsersTv = Utils.findRequiredViewAsType(source, R.id.app_pro_new_users_tv, "field 'appProNewUsersTv'", TextView.class);
    target.appProFl = Utils.findRequiredViewAsType(source, R.id.app_pro_fl, "field 'appProFl'", LinearLayout.class);
    // Looked up only for its click. The message names the method, so an exception for a missing id
    // says what needed the view.
    view = Utils.findRequiredView(source, R.id.app_pro_btn, "method 'onViewClicked'");
    view2131296587 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The handler takes no view argument, so nothing about the click reaches it.
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPromotionPageFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appProNewUsersTv = null;
    target.appProFl = null;

    // Without this the view would keep the listener, and through it the fragment, after unbind.
    view2131296587.setOnClickListener(null);
    view2131296587 = null;
  }
}
