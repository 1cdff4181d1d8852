/*
 * Registration screen. The user enters a phone number, an SMS code, a password and an optional
 * invitation code, and must tick the agreement box. Text watchers show or hide the clear icons for
 * the phone and password fields. One click handler covers opening the agreement, ticking the box,
 * clearing the fields, requesting a code and submitting. Submitting and code requests go to the
 * presenter. The presenter drives the code button's countdown back through setCountDown().
 */
package com.brirolin.goshow.ui.fragment;

import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.FontUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.RegisterListener;
import com.brirolin.goshow.ui.presenter.RegisterPresenter;

public class RegisterFragment extends BaseFragment implements RegisterListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_register_phone_et)
    EditText appRegisterPhoneEt;
    @BindView(R.id.app_register_phone_delete_iv)
    ImageView appRegisterPhoneDeleteIv;
    @BindView(R.id.app_register_verifying_tv)
    TextView appRegisterVerifyingTv;
    @BindView(R.id.app_register_verifying_et)
    EditText appRegisterVerifyingEt;
    @BindView(R.id.app_register_password_et)
    EditText appRegisterPasswordEt;
    @BindView(R.id.app_register_password_delete_iv)
    ImageView appRegisterPasswordDeleteIv;
    @BindView(R.id.app_register_tv)
    TextView appRegisterTv;
    @BindView(R.id.app_register_iv)
    ImageView appRegisterIv;
    @BindView(R.id.app_register_tv2)
    TextView appRegisterTv2;
    @BindView(R.id.app_register_invitation_code_et)
    EditText appRegisterInvitationCodeEt;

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
        return R.layout.app_fragment_register;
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
        actionBar.setLeftViewListener(v -> {
            popPage();
        });
        // The agreement line comes from a string resource with a colored link word inserted, then
        // runs through Html.fromHtml so the color shows.
        appRegisterTv2.setText(Html.fromHtml(ResourcesUtils.getString(R.string.reading_user_protocol, FontUtils.setFontColorRED("〈 用户协议 〉", "#6699ff"))));
        appRegisterPhoneEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon turns INVISIBLE rather than GONE, so the field keeps its layout
                // when empty. Text that is only spaces counts as empty.
                if (EmptyUtils.isEmpty(s.toString().trim())) {
                    appRegisterPhoneDeleteIv.setVisibility(View.INVISIBLE);
                } else {
                    appRegisterPhoneDeleteIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        appRegisterPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (EmptyUtils.isEmpty(s.toString().trim())) {
                    appRegisterPasswordDeleteIv.setVisibility(View.INVISIBLE);
                } else {
                    appRegisterPasswordDeleteIv.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.app_register_tv2, R.id.app_register_iv, R.id.app_register_tv, R.id.app_register_phone_delete_iv, R.id.app_register_password_delete_iv, R.id.app_register_verifying_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.app_register_tv2:
                //阅读用户协议
                CorePageManager.getInstance().addIntentVIEW(activity, "http://www.app.example/v1/agreement.php");
                break;
            case R.id.app_register_iv:
                //选中状态改变
                appRegisterIv.setSelected(!appRegisterIv.isSelected());
                break;
            case R.id.app_register_tv:
                //注册点击
                if (EmptyUtils.isEmpty(appRegisterPhoneEt.getText().toString().trim())) {
                    ToastUtils.toastShort(R.string.phone_isnull);
                    return;
                }
                if (appRegisterPhoneEt.getText().toString().trim().length() != 11) {
                    ToastUtils.toastShort(R.string.phone_digits);
                    return;
                }
                if (EmptyUtils.isEmpty(appRegisterVerifyingEt.getText().toString().trim())) {
                    ToastUtils.toastShort(R.string.verifying_code_isnull);
                    return;
                }
                if (appRegisterVerifyingEt.getText().toString().trim().length() != 4) {
                    ToastUtils.toastShort(R.string.verifying_code_digits);
                    return;
                }
                if (EmptyUtils.isEmpty(appRegisterPasswordEt.getText().toString().trim())) {
                    ToastUtils.toastShort(R.string.password_isnull);
                    return;
                }
                if (appRegisterPasswordEt.getText().toString().trim().length() < 6) {
                    ToastUtils.toastShort(R.string.password_character);
                    return;
                }
                if (!appRegisterIv.isSelected()) {
                    ToastUtils.toastShort(R.string.reading_user_protocol_isnull);
                    return;
                }
                // The presenter takes the password before the verification code. The invitation
                // code is passed even when empty, since it is never validated.
                getP().setRegister(activity, getPageName(), appRegisterPhoneEt.getText().toString().trim(), appRegisterPasswordEt.getText().toString().trim(),
                        appRegisterVerifyingEt.getText().toString().trim(),appRegisterInvitationCodeEt.getText().toString().trim());
                break;
            case R.id.app_register_phone_delete_iv:
                //手机号删除
                appRegisterPhoneEt.setText("");
                break;
            case R.id.app_register_verifying_tv:
                //验证码点击
                if (EmptyUtils.isEmpty(appRegisterPhoneEt.getText().toString().trim())) {
                    ToastUtils.toastShort(R.string.phone_isnull);
                    return;
                }
                if (appRegisterPhoneEt.getText().toString().trim().length() == 11) {
                    getP().sendMobile(activity, getPageName(), appRegisterPhoneEt.getText().toString().trim(), "register");
                } else {
                    ToastUtils.toastShort(R.string.phone_digits);
                }
                break;
            case R.id.app_register_password_delete_iv:
                appRegisterPasswordEt.setText("");
                break;
        }
    }

    @Override
    public void setCountDown(int countDown) {
        // Skips the update when the bound field is null, as it is after bindings are cleared, so a
        // late tick cannot touch a removed view.
        if (appRegisterVerifyingTv != null) {
            // While the count is above zero, the button shows the seconds left, for example "30s",
            // and cannot be tapped. At zero or below it shows its label again and is enabled.
            if (countDown > 0) {
                appRegisterVerifyingTv.setText(countDown + "s");
                appRegisterVerifyingTv.setEnabled(false);
            } else {
                appRegisterVerifyingTv.setText(R.string.get_verifying_code);
                appRegisterVerifyingTv.setEnabled(true);
            }
        }
    }
}
