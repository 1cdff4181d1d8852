/*
 * Shows a reward popup with a title, a text and a circle-cropped image, sized to the intrinsic
 * width of the reward background drawable. The caller fills the content through setText once the
 * views are bound. A tap on the button or the close icon is ignored if the fast-click check flags
 * it. Otherwise the dialog is dismissed, and for the button the login check runs first with
 * LoginFragment passed to it.
 */
package com.brirolin.goshow.ui.dialog;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.BaseDialog;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.utils.GlideApp;
import com.brirolin.baselib.utils.ImageUtils;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.R;
import com.brirolin.goshow.ui.fragment.LoginFragment;

public class RewardDialog extends BaseDialog {
    @BindView(R.id.app_dialog_reward_title_tv)
    TextView appDialogRewardTitleTv;
    @BindView(R.id.app_dialog_reward_text_tv)
    TextView appDialogRewardTextTv;
    @BindView(R.id.app_dialog_reward_iv)
    ImageView appDialogRewardIv;
    @BindView(R.id.app_dialog_reward_close)
    ImageView appDialogRewardClose;
    @BindView(R.id.app_dialog_reward_bt)
    ImageView appDialogRewardBt;
    /**
     * Kept as an Activity because the login check needs one rather than a plain Context.
     */
    private Activity activity;

    public RewardDialog(Context context) {
        super(context);
        // The cast requires the dialog to be created from an Activity; any other Context throws
        // ClassCastException here.
        activity= (Activity) context;
    }

    @Override
    public int getWidth() {
        // Width in pixels equals the background drawable's intrinsic width, so the dialog matches
        // that image's native size.
        return ResourcesUtils.getDrawable(R.drawable.ic_reward_bg).getIntrinsicWidth();
    }

    @Override
    public int layoutViewId() {
        return R.layout.app_dialog_reward;
    }

    @Override
    public void init() {

    }

    public void setText(String title,String text,String head){
        appDialogRewardTitleTv.setText(title);
        appDialogRewardTextTv.setText(text);
        // head is handed to Glide as the image source and drawn cropped to a circle.
        ImageUtils.loadImageCircle(GlideApp.with(getContext()),head,appDialogRewardIv);
    }

    @OnClick({R.id.app_dialog_reward_bt, R.id.app_dialog_reward_close})
    public void onViewClicked(View view) {
        if (!ToastUtils.isFastClick()) {
            switch (view.getId()) {
                case R.id.app_dialog_reward_bt:
                    // The result of the login check does not change what follows; the dialog is
                    // dismissed either way.
                    if (UserInfoManager.getInstance().isLogIn(activity,LoginFragment.class)){

                    }
                    break;
            }
                // This sits outside the switch, so both the button and the close icon dismiss the
                // dialog.
                dismiss();
        }
    }
}
