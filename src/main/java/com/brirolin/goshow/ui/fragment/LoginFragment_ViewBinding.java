// Generated code from Butter Knife. Do not modify!
package com.brirolin.goshow.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import java.lang.IllegalStateException;
import java.lang.Override;

/**
 * Binds LoginFragment's action bar, two EditText inputs, two clear icons and two clickable texts.
 * Clicks on those four views share one onViewClicked(View) handler, and unbind detaches all four
 * listeners.
 */
public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  /**
   * The four view fields below each hold one clickable view, only so unbind can remove its
   * listener.
   */
  private View view2131296658;

  private View view2131296660;

  private View view2131296661;

  private View view2131296662;

  @UiThread
  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    View view;
    // Plain fields come first. Each clickable view is then fetched untyped, cast for its field,
    // saved and given a listener.
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    // Only assigned here. Reading or clearing the phone text is left to the fragment.
    target.appLoginPhoneEt = Utils.findRequiredViewAsType(source, R.id.app_login_phone_et, "field 'appLoginPhoneEt'", EditText.class);
    // The description names both field and method, so a missing id reports that both bindings
    // depend on it.
    view = Utils.findRequiredView(source, R.id.app_login_phone_delete_iv, "field 'appLoginPhoneDeleteIv' and method 'onViewClicked'");
    target.appLoginPhoneDeleteIv = Utils.castView(view, R.id.app_login_phone_delete_iv, "field 'appLoginPhoneDeleteIv'", ImageView.class);
    view2131296658 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing p0 lets the one handler tell the four views apart, for example the phone clear
        // icon from the login text, by comparing p0's id.
        target.onViewClicked(p0);
      }
    });
    // The password field is bound between the two clear icons, following the lookup order in this
    // constructor.
    target.appLoginPasswordEt = Utils.findRequiredViewAsType(source, R.id.app_login_password_et, "field 'appLoginPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_login_password_delete_iv, "field 'appLoginPasswordDeleteIv' and method 'onViewClicked'");
    target.appLoginPasswordDeleteIv = Utils.castView(view, R.id.app_login_password_delete_iv, "field 'appLoginPasswordDeleteIv'", ImageView.class);
    view2131296660 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Cast to TextView, so any TextView or subclass at app_forget_password_tv passes.
    view = Utils.findRequiredView(source, R.id.app_forget_password_tv, "field 'appForgetPasswordTv' and method 'onViewClicked'");
    target.appForgetPasswordTv = Utils.castView(view, R.id.app_forget_password_tv, "field 'appForgetPasswordTv'", TextView.class);
    view2131296661 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the four clickable views. Its listener is created and set the same way as the
    // other three.
    view = Utils.findRequiredView(source, R.id.app_login_tv, "field 'appLoginTv' and method 'onViewClicked'");
    target.appLoginTv = Utils.castView(view, R.id.app_login_tv, "field 'appLoginTv'", TextView.class);
    view2131296662 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every debounced click on any of the four views reaches this same handler with the
        // clicked view.
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LoginFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes unbind single-use: a second call throws at the check above.
    this.target = null;

    // All seven view fields are cleared, including the two EditText inputs that have no listener.
    target.actionBar = null;
    target.appLoginPhoneEt = null;
    target.appLoginPhoneDeleteIv = null;
    target.appLoginPasswordEt = null;
    target.appLoginPasswordDeleteIv = null;
    target.appForgetPasswordTv = null;
    target.appLoginTv = null;

    // Each of the four saved views loses its listener before its reference is dropped.
    view2131296658.setOnClickListener(null);
    view2131296658 = null;
    view2131296660.setOnClickListener(null);
    view2131296660 = null;
    view2131296661.setOnClickListener(null);
    view2131296661 = null;
    view2131296662.setOnClickListener(null);
    view2131296662 = null;
  }
}
