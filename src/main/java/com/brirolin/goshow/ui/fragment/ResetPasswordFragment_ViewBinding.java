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
 * Binds the views of a ResetPasswordFragment's layout to its fields and sends clicks on four of
 * them to the fragment's one onViewClicked(View) handler. The constructor finds each view under
 * the given root and stores it on the fragment. unbind() reverses that by nulling the fragment's
 * fields and detaching the listeners. The constructor must run before the fragment uses these
 * fields, and unbind() may run only once per binding.
 */
public class ResetPasswordFragment_ViewBinding implements Unbinder {
  private ResetPasswordFragment target;

  /**
   * Each of the four view fields keeps one clickable view, so unbind() can remove its listener
   * after the fragment's own field is cleared.
   */
  private View view2131296625;

  private View view2131296627;

  private View view2131296629;

  private View view2131296630;

  /**
   * Must run on the main thread with the fragment's inflated root as source. A missing or wrongly
   * typed view makes the lookup throw instead of leaving a null field.
   */
  @UiThread
  public ResetPasswordFragment_ViewBinding(final ResetPasswordFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appResetpwdPhoneEt = Utils.findRequiredViewAsType(source, R.id.app_resetpwd_phone_et, "field 'appResetpwdPhoneEt'", EditText.class);
    // The description names both uses of this view, the field and the click method, so a failed
    // lookup reports both.
    view = Utils.findRequiredView(source, R.id.app_resetpwd_phone_delete_iv, "field 'appResetpwdPhoneDeleteIv' and method 'onViewClicked'");
    target.appResetpwdPhoneDeleteIv = Utils.castView(view, R.id.app_resetpwd_phone_delete_iv, "field 'appResetpwdPhoneDeleteIv'", ImageView.class);
    view2131296625 = view;
    // Debounced: a second click that arrives before the main thread has re-enabled clicks is
    // dropped, even one on another bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four clickable views share this handler, so it has to tell them apart by the clicked
        // view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_resetpwd_verifying_tv, "field 'appResetpwdVerifyingTv' and method 'onViewClicked'");
    target.appResetpwdVerifyingTv = Utils.castView(view, R.id.app_resetpwd_verifying_tv, "field 'appResetpwdVerifyingTv'", TextView.class);
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.appResetpwdVerifyingEt = Utils.findRequiredViewAsType(source, R.id.app_resetpwd_verifying_et, "field 'appResetpwdVerifyingEt'", EditText.class);
    target.appResetpwdPasswordEt = Utils.findRequiredViewAsType(source, R.id.app_resetpwd_password_et, "field 'appResetpwdPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_resetpwd_password_delete_iv, "field 'appResetpwdPasswordDeleteIv' and method 'onViewClicked'");
    target.appResetpwdPasswordDeleteIv = Utils.castView(view, R.id.app_resetpwd_password_delete_iv, "field 'appResetpwdPasswordDeleteIv'", ImageView.class);
    view2131296629 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_resetpwd_tv, "field 'appResetpwdTv' and method 'onViewClicked'");
    target.appResetpwdTv = Utils.castView(view, R.id.app_resetpwd_tv, "field 'appResetpwdTv'", TextView.class);
    view2131296630 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ResetPasswordFragment target = this.target;
    // A second call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.actionBar = null;
    target.appResetpwdPhoneEt = null;
    target.appResetpwdPhoneDeleteIv = null;
    target.appResetpwdVerifyingTv = null;
    target.appResetpwdVerifyingEt = null;
    target.appResetpwdPasswordEt = null;
    target.appResetpwdPasswordDeleteIv = null;
    target.appResetpwdTv = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the view
    // tree no longer points back to it.
    view2131296625.setOnClickListener(null);
    view2131296625 = null;
    view2131296627.setOnClickListener(null);
    view2131296627 = null;
    view2131296629.setOnClickListener(null);
    view2131296629 = null;
    view2131296630.setOnClickListener(null);
    view2131296630 = null;
  }
}
