/*
 * A general single-field editor whose arguments decide which profile field it edits and how the
 * input behaves. init reads the type code, hint, starting text, input type and length bounds from
 * the arguments and applies them to the text field. On submit, the text is checked against the
 * hint and the minimum length. A SUBTITLE edit is returned directly, and any other type goes to
 * EditPresenter.setEdit with the text in the slot for its type. setResult posts the
 * "EDIT_USERINFO" event for every type except SUBTITLE, then returns the trimmed text as the
 * result Intent's data.
 */
package com.brirolin.goshow.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.text.InputFilter;
import android.text.InputType;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.listener.EditListener;
import com.brirolin.goshow.ui.presenter.EditPresenter;

import org.simple.eventbus.EventBus;

public class EditFragment extends BaseFragment implements EditListener.View {

    public static final String TYPE = "TYPE";
    /**
     * Type codes run from 200 to 203: nickname 200, Alipay account 201, real name 202, subtitle
     * 203.
     */
    public static final int NICKNAMECODE = 200;
    public static final int ALIPAY_ACCOUNT = NICKNAMECODE + 1;
    public static final int REAL_NAME = NICKNAMECODE + 2;
    public static final int SUBTITLE = NICKNAMECODE + 3;

    public static final String STRINGHINT = "STRINGHINT";
    public static final String STRINGTEXT = "STRINGTEXT";
    /**
     * Key for an int array of length bounds: the last element is the maximum length, and when
     * there are two or more elements the first is the minimum. For example, {2, 10} caps input at
     * 10 characters and rejects a one-character entry.
     */
    public static final String STRINGLENGS = "STRINGLENGS";
    public static final String INPUT = "INPUT";

    @BindView(R.id.action_bar)
    ActionBar actionBar;
    @BindView(R.id.app_edit_et)
    EditText appEditEt;
    @BindView(R.id.app_edit_tv)
    TextView appEditTv;

    private int type;
    private int[] size;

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
        return R.layout.app_fragment_edit;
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
        // The right action-bar button closes the page with no result.
        actionBar.setRightViewListener(v -> popPage());
        // If TYPE is absent the value is 0, which matches no code, so submit calls setEdit with
        // every slot empty.
        type = getArguments().getInt(TYPE);
        appEditEt.setHint(getArguments().getString(STRINGHINT, ""));
        appEditEt.setText(getArguments().getString(STRINGTEXT, ""));
        // Falls back to plain text input when the caller gives no INPUT type.
        appEditEt.setInputType(getArguments().getInt(INPUT, InputType.TYPE_CLASS_TEXT));
        size = getArguments().getIntArray(STRINGLENGS);
        if (size != null && size.length > 0)
            appEditEt.setFilters(new InputFilter[]{new InputFilter.LengthFilter(size[size.length - 1])});
        // Places the cursor at the trimmed length, which never exceeds the full text length, so
        // the index stays in range.
        if (EmptyUtils.isNotEmpty(appEditEt.getText().toString().trim()))
            appEditEt.setSelection(appEditEt.getText().toString().trim().length());
    }

    @OnClick(R.id.app_edit_tv)
    public void onViewClicked() {
        // The hint doubles as the error message, both for blank input and for text shorter than
        // the minimum; with bounds {2, 10}, "a" shows the hint.
        if (EmptyUtils.isEmpty(appEditEt.getText().toString().trim()))
            ToastUtils.toastShort(appEditEt.getHint().toString());
        else if (size != null && size.length > 1 && appEditEt.getText().toString().trim().length() < size[0])
        {
            ToastUtils.toastShort(appEditEt.getHint().toString());
        } else if (type == SUBTITLE) {
            // A subtitle is not saved through the presenter; it goes straight back to the caller.
            setResult();
        } else {
            // Only the slot for the current type gets the text: the third argument for nickname,
            // the eighth for real name and the ninth for Alipay account.
            getP().setEdit(activity
                    , getPageName()
                    , type == NICKNAMECODE ? appEditEt.getText().toString().trim() : ""
                    , ""
                    , ""
                    , ""
                    , ""
                    , type == REAL_NAME ? appEditEt.getText().toString().trim() : ""
                    , type == ALIPAY_ACCOUNT ? appEditEt.getText().toString().trim() : ""
                    , ""
            );
        }
    }

    @Override
    public void setResult() {
        // A subtitle edit does not change the profile, so no refresh event is posted for it.
        if (type != SUBTITLE)
            EventBus.getDefault().post("", "EDIT_USERINFO");
        String string = appEditEt.getText().toString().trim();
        Intent intent = new Intent();
        // The caller reads the trimmed text back with getData().
        intent.setData(Uri.parse(string));
        activity.setResult(Activity.RESULT_OK, intent);
        popPage();
    }
}
