/*
 * Bottom share screen. start passes title, content, url and img. The buttons call ShareManager: WX
 * with mode 1 or 2, and QQ with mode 1 or 2. The Dialog each call returns is kept in dialog.
 * Results arrive either through the QQ listener callbacks or through the "SHARE" EventBus event.
 * Both paths dismiss the dialog and toast the outcome, and close the screen only on success.
 * onActivityResult is forwarded to ShareManager, and dialog is dismissed on pause and on destroy.
 */
package com.brirolin.baselib;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.utils.ShareManager;
import com.brirolin.baselib.utils.ToastUtils;

import org.simple.eventbus.Subscriber;

/**
 *
 * 底部弹出框
 */

/**
 *
 * 点击取消---关闭
 * 分享成功---跳出toast   关闭
 * 分享失败---跳出toast，
 */
public class ShareActivity extends BaseActivity {

    @BindView(R.id.share_wxcircle_tv)
    TextView shareWxcircleTv;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_qq_tv)
    TextView shareQqTv;
    @BindView(R.id.share_qzone_tv)
    TextView shareQzoneTv;
    @BindView(R.id.share_cancel_tv)
    TextView shareCancelTv;

    private String title;
    String content;
    String url;
    String img;
    private Dialog dialog;

    @Override
    protected boolean isStatusBar() {
        return false;
    }

    @Override
    public int layoutViewId() {
        return R.layout.activity_share;
    }

    public static void start(Activity activity, String title,String content , String url , String img) {
        Bundle bundle = new Bundle();
        Intent intent = new Intent(activity, ShareActivity.class);
        bundle.putString("title",title);
        bundle.putString("content",content);
        bundle.putString("url",url);
        bundle.putString("img",img);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.slide_in_bottom, 0);
    }

    @Override
    public void init() {

        title= getIntent().getStringExtra("title");
        content=getIntent().getStringExtra("content");
        url=getIntent().getStringExtra("url");
        img=getIntent().getStringExtra("img");

        // The window attributes are set to full width, content height and bottom gravity so the
        // screen sits at the bottom.
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.BOTTOM;

        // ShareManager is initialised with the application instance each time this screen opens.
        ShareManager.getInstance().init(APP.getInstance());
    }

    @Override
    public void finish() {
        super.finish();
        // Exit animation that pairs with slide_in_bottom in start.
        activity.overridePendingTransition(0, R.anim.slide_out_top);
    }

    @OnClick({R.id.share_wechat_tv,R.id.share_wxcircle_tv, R.id.share_qq_tv, R.id.share_qzone_tv, R.id.share_cancel_tv})
    public void onViewClicked(View view) {
        // The WX calls take no listener; in this class the SHARE subscriber below is the path that
        // reacts to their outcome.
        if (view.getId() == R.id.share_wechat_tv) {
            //微信
            dialog =  ShareManager.getInstance().shareWX(activity ,1,title,content,url,img);
        } else if (view.getId() == R.id.share_wxcircle_tv) {
            //微信朋友圈
            dialog =  ShareManager.getInstance().shareWX(activity ,2,title,content,url,img);
        } else if (view.getId() == R.id.share_qq_tv ) {
            //QQ
            dialog =  ShareManager.getInstance().shareQQ(activity ,1,title,content,url,img, new OnDialogListener() {
                @Override
                public void onCancel() {
                    ToastUtils.toastShort("分享失败");
                    ShareActivity.this.dismiss();
                }

                @Override
                public void onDetermine(Object item) {
                    ShareActivity.this.dismiss();
                    ToastUtils.toastShort("分享成功");
                    ShareActivity.this.finish();
                }
            });
        } else if (view.getId() == R.id.share_qzone_tv) {
            //QQ 空间
            dialog =  ShareManager.getInstance().shareQQ(activity ,2,title,content,url,img, new OnDialogListener() {
                @Override
                public void onCancel() {
                    ToastUtils.toastShort("分享失败");
                    ShareActivity.this.dismiss();
                }

                @Override
                public void onDetermine(Object item) {
                    ShareActivity.this.dismiss();
                    ToastUtils.toastShort("分享成功");
                    ShareActivity.this.finish();
                }
            });
        } else if (view.getId() == R.id.share_cancel_tv) {
            //取消
            finish();
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwarded so ShareManager can finish share flows that return through an activity result.
        ShareManager.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Can be called repeatedly; it does nothing when there is no dialog or the dialog is already
     * hidden.
     */
    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
    }

    /**
     * Code 0 means success: dismiss, toast and close. Any other code shows only the failure toast,
     * so for example -1 leaves the screen open.
     */
    @Subscriber(tag = "SHARE")
    public void shareEventbus(int code) {
        dismiss();
        if (code == 0) {
            ToastUtils.toastShort("分享成功");
            finish();
        } else {
            ToastUtils.toastShort("分享失败");
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Dismisses the dialog whenever the screen leaves the foreground.
        dismiss();
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy so it does not outlive the activity
        // window.
        dismiss();
        super.onDestroy();
    }
}
