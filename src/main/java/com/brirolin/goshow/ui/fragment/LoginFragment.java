/*
 * Login page with phone and password fields. Each field has a clear icon that is visible only
 * while its trimmed text is non-empty. The login button validates input in a fixed order and stops
 * at the first failing check with a toast: phone empty, password empty, phone not 11 characters,
 * then password under 6 characters. Valid input goes to the presenter. The page closes when a
 * non-null LoginBean arrives on the "USERINFO" event tag, and the presenter can prefill the phone
 * through setData.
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
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.LoginBean;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.LoginListener;
import com.brirolin.goshow.ui.presenter.LoginPresenter;

import org.simple.eventbus.Subscriber;

/**
 * 描述：登陆
 */
public class LoginFragment extends BaseFragment implements LoginListener.View {


    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_login_phone_et)
    EditText appLoginPhoneEt;
    @BindView(R.id.app_login_phone_delete_iv)
    ImageView appLoginPhoneDeleteIv;
    @BindView(R.id.app_login_password_et)
    EditText appLoginPasswordEt;
    @BindView(R.id.app_login_password_delete_iv)
    ImageView appLoginPasswordDeleteIv;
    @BindView(R.id.app_forget_password_tv)
    TextView appForgetPasswordTv;
    @BindView(R.id.app_login_tv)
    TextView appLoginTv;

    @Override
    protected IPresent newP() {
        return new LoginPresenter(this);
    }

    @Override
    protected LoginListener.Presenter getP() {
        return (LoginListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_signin;
    }

    @Override
    protected int bgColor() {
        return R.color.cffffff;
    }

    @Override
    protected boolean isHideSoftInput() {
        // Returns true for the base class's soft-input hiding option.
        return true;
    }

    @Override
    public void init() {
        actionBar.setLeftViewListener(v -> popPage());
        // The right action bar button opens the registration page on top of this one.
        actionBar.setRightViewListener(v -> CorePageManager.getInstance().addFragment(activity, new CorePage(RegisterFragment.class)));
        appLoginPhoneEt.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Text is trimmed, so a field holding only spaces still hides its clear icon.
                // INVISIBLE keeps the icon's space in the layout, so the field does not shift.
                if (EmptyUtils.isEmpty(charSequence.toString().trim())) {
                    appLoginPhoneDeleteIv.setVisibility(View.INVISIBLE);
                } else {

                    appLoginPhoneDeleteIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        appLoginPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Same rule as the phone field: the clear icon shows only for non-blank text.
                if (EmptyUtils.isEmpty(charSequence.toString().trim())) {
                    appLoginPasswordDeleteIv.setVisibility(View.INVISIBLE);
                } else {

                    appLoginPasswordDeleteIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @OnClick({R.id.app_forget_password_tv, R.id.app_login_phone_delete_iv, R.id.app_login_password_delete_iv, R.id.app_login_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_forget_password_tv://忘记密码
                // Opens the reset password page on top of this one.
                CorePageManager.getInstance().addFragment(activity, new CorePage(ResetPasswordFragment.class));
                break;
            case R.id.app_login_phone_delete_iv:
                // Setting empty text fires onTextChanged above, which hides the clear icon again.
                appLoginPhoneEt.setText("");
                break;
            case R.id.app_login_password_delete_iv:
                appLoginPasswordEt.setText("");
                break;
            case R.id.app_login_tv://登陆
                if (EmptyUtils.isEmpty(appLoginPhoneEt.getText().toString().trim())) {
                    ToastUtils.toastShort(R.string.phone_isnull);
                    return;
                }
                if (EmptyUtils.isEmpty(appLoginPasswordEt.getText().toString().trim())) {
                    ToastUtils.toastShort(R.string.password_isnull);
                    return;
                }
                // Length is counted after trimming, so " 13800000000 " passes as 11 characters.
                // The characters themselves are not checked to be digits.
                if (appLoginPhoneEt.getText().toString().trim().length() != 11) {
                    ToastUtils.toastShort(R.string.phone_digits);
                    return;
                }
                // The trimmed password must have at least 6 characters, so "abc12" (5) is
                // rejected. The presenter receives both values trimmed.
                if (appLoginPasswordEt.getText().toString().trim().length() < 6) {
                    ToastUtils.toastShort(R.string.password_character);
                    return;
                }
                // 登陆
                getP().setLogin(activity, getPageName(), appLoginPhoneEt.getText().toString().trim(), appLoginPasswordEt.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setData(String s) {
        // Listener callback that prefills the phone field. Non-empty text also fires the watcher,
        // which shows the clear icon.
        appLoginPhoneEt.setText(s);
    }

    @Subscriber(tag = "USERINFO")
    public void login(LoginBean loginBean) {
        // Null posts are ignored, so the page closes only on a non-null login result.
        if (loginBean != null) {
            popPage();
        }
    }
}
