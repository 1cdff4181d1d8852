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
 * Binds the registration form: an action bar, four input fields and six clickable views. The
 * clickable views are the two delete icons, the code request text, the register text, an image and
 * a second text, and each calls the fragment's onViewClicked with the clicked view. Every
 * clickable view is stored on the fragment and also kept here, so unbind can detach its listener.
 * unbind nulls the fragment's eleven fields, then clears and drops the six kept views.
 */
public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  /**
   * Kept views for listener removal, each set at the point where its listener is attached below.
   */
  private View view2131296615;

  private View view2131296617;

  private View view2131296619;

  private View view2131296623;

  private View view2131296621;

  private View view2131296622;

  @UiThread
  public RegisterFragment_ViewBinding(final RegisterFragment target, View source) {
    this.target = target;

    View view;
    target.actionBar = Utils.findRequiredViewAsType(source, R.id.action_bar, "field 'actionBar'", ActionBar.class);
    target.appRegisterPhoneEt = Utils.findRequiredViewAsType(source, R.id.app_register_phone_et, "field 'appRegisterPhoneEt'", EditText.class);
    // The message names both the field and the method, so the exception for a missing id reports
    // both uses.
    view = Utils.findRequiredView(source, R.id.app_register_phone_delete_iv, "field 'appRegisterPhoneDeleteIv' and method 'onViewClicked'");
    target.appRegisterPhoneDeleteIv = Utils.castView(view, R.id.app_register_phone_delete_iv, "field 'appRegisterPhoneDeleteIv'", ImageView.class);
    view2131296615 = view;
    // All six listeners call the same method, so onViewClicked has to branch on the view id to
    // tell the clicks apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_register_verifying_tv, "field 'appRegisterVerifyingTv' and method 'onViewClicked'");
    target.appRegisterVerifyingTv = Utils.castView(view, R.id.app_register_verifying_tv, "field 'appRegisterVerifyingTv'", TextView.class);
    view2131296617 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code and password inputs are only stored; no listener is attached to them here.
    target.appRegisterVerifyingEt = Utils.findRequiredViewAsType(source, R.id.app_register_verifying_et, "field 'appRegisterVerifyingEt'", EditText.class);
    target.appRegisterPasswordEt = Utils.findRequiredViewAsType(source, R.id.app_register_password_et, "field 'appRegisterPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.app_register_password_delete_iv, "field 'appRegisterPasswordDeleteIv' and method 'onViewClicked'");
    target.appRegisterPasswordDeleteIv = Utils.castView(view, R.id.app_register_password_delete_iv, "field 'appRegisterPasswordDeleteIv'", ImageView.class);
    view2131296619 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_register_tv, "field 'appRegisterTv' and method 'onViewClicked'");
    target.appRegisterTv = Utils.castView(view, R.id.app_register_tv, "field 'appRegisterTv'", TextView.class);
    view2131296623 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_register_iv, "field 'appRegisterIv' and method 'onViewClicked'");
    target.appRegisterIv = Utils.castView(view, R.id.app_register_iv, "field 'appRegisterIv'", ImageView.class);
    view2131296621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_register_tv2, "field 'appRegisterTv2' and method 'onViewClicked'");
    target.appRegisterTv2 = Utils.castView(view, R.id.app_register_tv2, "field 'appRegisterTv2'", TextView.class);
    view2131296622 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound after every listener is attached. If this lookup throws, the constructor fails, the
    // listeners already set stay on their views, and no binding object exists to remove them.
    target.appRegisterInvitationCodeEt = Utils.findRequiredViewAsType(source, R.id.app_register_invitation_code_et, "field 'appRegisterInvitationCodeEt'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RegisterFragment target = this.target;
    // Throws on a second unbind, because the first one cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's fields are nulled before the listeners go, but the kept views still hold
    // their own references, so the listener calls below still work.
    target.actionBar = null;
    target.appRegisterPhoneEt = null;
    target.appRegisterPhoneDeleteIv = null;
    target.appRegisterVerifyingTv = null;
    target.appRegisterVerifyingEt = null;
    target.appRegisterPasswordEt = null;
    target.appRegisterPasswordDeleteIv = null;
    target.appRegisterTv = null;
    target.appRegisterIv = null;
    target.appRegisterTv2 = null;
    target.appRegisterInvitationCodeEt = null;

    // Each kept view gets a null listener and is then dropped, which releases the fragment the old
    // listener captured.
    view2131296615.setOnClickListener(null);
    view2131296615 = null;
    view2131296617.setOnClickListener(null);
    view2131296617 = null;
    view2131296619.setOnClickListener(null);
    view2131296619 = null;
    view2131296623.setOnClickListener(null);
    view2131296623 = null;
    view2131296621.setOnClickListener(null);
    view2131296621 = null;
    view2131296622.setOnClickListener(null);
    view2131296622 = null;
  }
}
