/*
 * Runs the reset-password form: the phone, SMS code and new password are checked locally and then
 * sent to the shared register presenter. init wires the back arrow and shows each delete icon only
 * while its field has text. Tapping the code button checks the phone and asks the presenter to
 * send a code; the presenter then drives setCountDown to lock and relabel that button. Tapping
 * submit checks all three inputs in order and calls updatePwd.
 */
package com.brirolin.goshow.ui.fragment;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.RegisterListener;
import com.brirolin.goshow.ui.presenter.RegisterPresenter;

/**
 * 描述：忘记密码（手机号 + 短信验证码 + 新密码）。Opened from LoginFragment; on success the presenter
 * toasts and pops back to login.
 */
public class ResetPasswordFragment extends BaseFragment implements RegisterListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_resetpwd_phone_et)
    EditText appResetpwdPhoneEt;
    @BindView(R.id.app_resetpwd_phone_delete_iv)
    ImageView appResetpwdPhoneDeleteIv;
    @BindView(R.id.app_resetpwd_verifying_tv)
    TextView appResetpwdVerifyingTv;
    @BindView(R.id.app_resetpwd_verifying_et)
    EditText appResetpwdVerifyingEt;
    @BindView(R.id.app_resetpwd_password_et)
    EditText appResetpwdPasswordEt;
    @BindView(R.id.app_resetpwd_password_delete_iv)
    ImageView appResetpwdPasswordDeleteIv;
    @BindView(R.id.app_resetpwd_tv)
    TextView appResetpwdTv;

    @Override
    protected RegisterListener.Presenter newP() {
        return new RegisterPresenter(this);
    }

    @Override
    protected RegisterListener.Presenter getP() {
        return (RegisterListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_resetpassword;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        // Only the phone and password fields get a delete-icon watcher; the code field has none.
        appResetpwdPhoneEt.addTextChangedListener(new DeleteWatcher(appResetpwdPhoneDeleteIv));
        appResetpwdPasswordEt.addTextChangedListener(new DeleteWatcher(appResetpwdPasswordDeleteIv));
    }

    @OnClick({R.id.app_resetpwd_tv, R.id.app_resetpwd_phone_delete_iv, R.id.app_resetpwd_password_delete_iv, R.id.app_resetpwd_verifying_tv})
    public void onViewClicked(View view) {
        // Read once up front because both the submit branch and the code branch need it; the
        // delete branches ignore it.
        String phone = appResetpwdPhoneEt.getText().toString().trim();
        switch (view.getId()) {
            case R.id.app_resetpwd_tv:
                //重置密码（与注册页相同的检查）
                if (EmptyUtils.isEmpty(phone)) {
                    ToastUtils.toastShort(R.string.phone_isnull);
                    return;
                }
                // Length is checked after trimming; " 0123456789 " trims to 10 characters and is
                // rejected with phone_digits.
                if (phone.length() != 11) {
                    ToastUtils.toastShort(R.string.phone_digits);
                    return;
                }
                String code = appResetpwdVerifyingEt.getText().toString().trim();
                if (EmptyUtils.isEmpty(code)) {
                    ToastUtils.toastShort(R.string.verifying_code_isnull);
                    return;
                }
                // Only the length is checked, not whether the characters are digits, so "12ab"
                // passes here.
                if (code.length() != 4) {
                    ToastUtils.toastShort(R.string.verifying_code_digits);
                    return;
                }
                String password = appResetpwdPasswordEt.getText().toString().trim();
                if (EmptyUtils.isEmpty(password)) {
                    ToastUtils.toastShort(R.string.password_isnull);
                    return;
                }
                // Passwords need at least six characters after trimming: "12345" is rejected and
                // "123456" passes.
                if (password.length() < 6) {
                    ToastUtils.toastShort(R.string.password_character);
                    return;
                }
                // Reached only when every check above has passed. The first failing check shows
                // its toast and returns, so each tap shows at most one message.
                getP().updatePwd(activity, getPageName(), phone, password, code);
                break;
            case R.id.app_resetpwd_phone_delete_iv:
                // Setting empty text fires the DeleteWatcher, which hides this icon again.
                appResetpwdPhoneEt.setText("");
                break;
            case R.id.app_resetpwd_password_delete_iv:
                appResetpwdPasswordEt.setText("");
                break;
            case R.id.app_resetpwd_verifying_tv:
                //验证码点击
                if (EmptyUtils.isEmpty(phone)) {
                    ToastUtils.toastShort(R.string.phone_isnull);
                    return;
                }
                if (phone.length() == 11) {
                    // The presenter gets the phone and the type string; any countdown it runs
                    // comes back through setCountDown.
                    getP().sendMobile(activity, getPageName(), phone, "update_pwd");
                } else {
                    ToastUtils.toastShort(R.string.phone_digits);
                }
                break;
        }
    }

    @Override
    public void setCountDown(int countDown) {
        // Butter Knife leaves this field null before binding and after unbinding, so a tick that
        // arrives once the view is gone is ignored.
        if (appResetpwdVerifyingTv != null) {
            // For example, 30 shows "30s" and disables the button, while 0 or any negative value
            // restores the label and enables it again.
            if (countDown > 0) {
                appResetpwdVerifyingTv.setText(countDown + "s");
                appResetpwdVerifyingTv.setEnabled(false);
            } else {
                appResetpwdVerifyingTv.setText(R.string.get_verifying_code);
                appResetpwdVerifyingTv.setEnabled(true);
            }
        }
    }

    /**
     * Shows the field's delete icon only while its trimmed text is non-empty.
     */
    static class DeleteWatcher implements TextWatcher {
        /**
         * Only the icon is held, so the same class serves both fields.
         */
        private final View deleteView;

        DeleteWatcher(View deleteView) {
            this.deleteView = deleteView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A field holding only "   " counts as empty. INVISIBLE keeps the icon's space in the
            // layout, so the row does not shift as the icon comes and goes.
            deleteView.setVisibility(EmptyUtils.isEmpty(s.toString().trim()) ? View.INVISIBLE : View.VISIBLE);
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }
}
