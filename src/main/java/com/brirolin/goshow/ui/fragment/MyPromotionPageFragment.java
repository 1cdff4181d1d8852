/*
 * Shows the user's invitation text and lets them save the promotion card area as an image. The
 * button opens a SystemDialog. Confirming it requests storage read and write permissions through
 * AcpUtils. Only when these are granted is the appProFl layout written out by
 * BitmapUtils.saveBitmap; a denial shows a short toast instead.
 */
package com.brirolin.goshow.ui.fragment;

import android.Manifest;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseFragment;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.acp.AcpListener;
import com.brirolin.baselib.acp.AcpUtils;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.presenter.IPresent;
import com.brirolin.baselib.utils.BitmapUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.R;

import java.util.List;

public class MyPromotionPageFragment extends BaseFragment {
    @BindView(R.id.app_pro_new_users_tv)
    TextView appProNewUsersTv;
    @BindView(R.id.app_pro_fl)
    LinearLayout appProFl;


    public MyPromotionPageFragment() {
    }

    @Override
    protected IPresent newP() {
        return null;
    }

    @Override
    protected boolean isStatusBarView() {
        return true;
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_fragment_mypromotionpage;
    }

    @Override
    public void init() {
        // Fills the format string with the logged-in user's id, so the text shows whoever is
        // signed in when the page is built.
        appProNewUsersTv.setText(ResourcesUtils.getString(R.string.New_users_sign_up_for_invitation, UserInfoManager.getInstance().getUserId()));
    }

    /**
     * 保存专属卡片
     */
    @OnClick(R.id.app_pro_btn)
    public void onViewClicked() {
        SystemDialog dialog = new SystemDialog(activity);
        dialog.setString(ResourcesUtils.getString(R.string.System_hints),
                ResourcesUtils.getString(R.string.Keep_exclusive_promotional_cards),
                ResourcesUtils.getString(R.string.immediately_save), null, false);
        // onCancel is empty, so dismissing the dialog saves nothing.
        dialog.setOnDialogListener(new OnDialogListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onDetermine(Object object) {
                // Saving writes to external storage, so the save runs inside onGranted rather than
                // straight after the user confirms.
                AcpUtils.request(activity, new AcpListener() {
                    @Override
                    public void onGranted() {
                        BitmapUtils.saveBitmap(activity, appProFl);
                    }

                    @Override
                    public void onDenied(List<String> permissions) {
                        ToastUtils.toastShort(R.string.refusal_permissions);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        });
        dialog.show();
    }


}
