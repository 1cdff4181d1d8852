/*
 * Lets the user edit their real name and card number and returns the edited values to the calling
 * activity. init fills both inputs from the personal bean held by UserInfoManager. The button
 * checks that the name is not blank and then hands the name and card number to
 * EditPresenter.setEdit, in the eighth and tenth positions, with every other position empty.
 * setResult is the EditListener.View callback; it posts the "EDIT_USERINFO" event, puts a summary
 * string in the result Intent's data and closes the page.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.EditListener;
import com.brirolin.goshow.ui.presenter.EditPresenter;

import org.simple.eventbus.EventBus;

public class EditCardFragment extends BaseFragment implements EditListener.View {

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_edit_btn)
    TextView appEditBtn;
    @BindView(R.id.app_edit_card_et)
    EditText appEditCardEt;
    @BindView(R.id.app_edit_name_et)
    EditText appEditNameEt;

    /**
     * The presenter is built with this fragment as its view; getP casts the base class's presenter
     * back to EditListener.Presenter.
     */
    @Override
    protected IPresent newP() {
        return new EditPresenter(this);
    }

    @Override
    protected EditListener.Presenter getP() {
        return (EditListener.Presenter) super.getP();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_editcard;
    }

    @Override
    protected boolean isHideSoftInput() {
        return true;
    }

    @Override
    public void init() {
        // The back button closes the page without setting a result.
        actionBar.setLeftViewListener(v -> popPage());
        // Both inputs start from the stored profile, so an unchanged submit sends back the current
        // values.
        appEditNameEt.setText(UserInfoManager.getInstance().getPersonalBean().getUsername());
        appEditCardEt.setText(UserInfoManager.getInstance().getPersonalBean().getId_card());
    }

    @Override
    public void setResult() {
        // The payload is an empty string; subscribers react to the "EDIT_USERINFO" tag, not to the
        // content.
        EventBus.getDefault().post("", "EDIT_USERINFO");
        // The initial empty value is overwritten at once by the trimmed name.
        String string = "";
        string = appEditNameEt.getText().toString().trim();
        // The card number is optional. When present, at most its first six characters after
        // trimming are kept. For example, "张三" with "123456789012345678" gives "张三
        // 123456****".
        if (!EmptyUtils.isEmpty(appEditCardEt.getText().toString().trim()))
            string += "  " + appEditCardEt.getText().toString().trim().substring(0,
                    Math.min(6, appEditCardEt.getText().toString().trim().length())) + "****";
        Intent intent = new Intent();
        // The summary is carried as the Intent's data Uri, so the caller reads it with getData().
        intent.setData(Uri.parse(string));
        activity.setResult(Activity.RESULT_OK, intent);
        popPage();
    }

    @OnClick(R.id.app_edit_btn)
    public void onViewClicked() {
        // Only the name is required; an empty card number is passed to setEdit as an empty string.
        if (EmptyUtils.isEmpty(appEditNameEt.getText().toString().trim()))
            ToastUtils.toastShort("真实姓名不能为空");
        else
            getP().setEdit(activity
                    , getPageName()
                    , ""
                    , ""
                    , ""
                    , ""
                    , ""
                    , appEditNameEt.getText().toString().trim()
                    , ""
                    , appEditCardEt.getText().toString().trim()
            );
    }
}
