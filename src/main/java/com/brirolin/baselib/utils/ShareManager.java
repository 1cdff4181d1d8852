/*
 * Shares a web link to QQ (a friend or Qzone) and to WeChat (a chat or the timeline) through a
 * lazily created singleton that holds both SDK handles. init must run before any share call,
 * because it creates the handles and the QQ callback listener, and the share methods use them
 * without null checks. QQ results arrive only when the hosting activity forwards onActivityResult.
 * They then go to the OnDialogListener stored by the latest shareQQ call, which is cleared
 * afterwards. The URL overload of shareWX loads the thumbnail asynchronously and then calls the
 * Bitmap overload. Each share method returns the progress dialog it shows, or null.
 */
package com.brirolin.baselib.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.brirolin.baselib.listener.OnDialogListener;
import com.brirolin.baselib.network.MyProgressDialog;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;

public class ShareManager {

    /**
     * Callback of the most recent shareQQ call. A later call overwrites it, and BaseUiListener
     * nulls it after delivering one result, so each share reports at most once.
     */
    private OnDialogListener listener;
    private BaseUiListener uiListener;
    private Tencent mTencent;
    private IWXAPI wxapi;
    private volatile static ShareManager mInstance = null;

    private ShareManager() {
    }

    /**
     * Double-checked locking. The outer check skips the lock once the instance exists. The inner
     * check stops two threads that both saw null from each building one. Because the field is
     * volatile, other threads see a fully constructed instance.
     */
    public static ShareManager getInstance() {
        if (mInstance == null) {
            synchronized (ShareManager.class) {
                if (mInstance == null) {
                    mInstance = new ShareManager();
                }
            }
        }
        return mInstance;
    }

    /**
     * Creates the WeChat handle and registers the app id with it, then creates the QQ handle and
     * the one listener shared by all QQ shares. Calling it again replaces all three.
     */
    public void init(Context context) {
        wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID", false);
        wxapi.registerApp("YOUR_WECHAT_APP_ID");
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
        uiListener = new BaseUiListener();
    }


    /**
     * The QQ SDK delivers share results through the activity result, so the hosting activity must
     * forward them here. Before init, mTencent is null and the call is skipped.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (mTencent != null) {
            Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        }
    }

    /**
     * 分享QQ
     */
    public Dialog shareQQ(Activity activity, int type, String title, String content, String url, String img, OnDialogListener listener) {
        // type 1 shares to a QQ friend; any other value shares to Qzone. The dialog is shown
        // before the SDK call and returned still showing.
        MyProgressDialog dialog = new MyProgressDialog(activity, "");
        dialog.show();
        this.listener = listener;
        Bundle bundle = new Bundle();
        bundle.putString("targetUrl", url);
        bundle.putString("title", title);
        // The friend share takes the image as a single string, while Qzone takes a list under the
        // same key. For example, type 2 with img "a.png" stores the one-element list ["a.png"].
        if (type == 1) {
            bundle.putString("imageUrl", img);
        } else {
            ArrayList<String> list = new ArrayList<>();
            list.add(img);
            bundle.putStringArrayList("imageUrl", list);
        }
        bundle.putString("summary", content);
        // The site value is the app name resource followed directly by the QQ app id string.
        bundle.putString("site", ResourcesUtils.getString(com.brirolin.baselib.R.string.app_name) + "YOUR_QQ_APP_ID");
        if (type == 1) {//qq好友分享
            mTencent.shareToQQ(activity, bundle, uiListener);
        } else {//qq空间分享
            mTencent.shareToQzone(activity, bundle, uiListener);
        }
        return dialog;
    }

    /**
     * 分享WX，先加载网络图片作为缩略图
     */
    public Dialog shareWX(Activity activity, int type, String title, String content, String url, String img) {
        Dialog dialog = null;
        // Without WeChat installed, only a toast is shown and null is returned.
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.toastShort("请安装最新版微信！");
        } else {
            dialog = new MyProgressDialog(activity, "");
            dialog.show();
            // The download is asynchronous, so this returns the dialog before anything is sent.
            // Both outcomes call the Bitmap overload with isDialog false, so a second progress
            // dialog is not opened.
            ImageUtils.loadImageAsBitmap(GlideApp.with(activity), img, new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                    LogUtils.e("onResourceReady", "onResourceReady");
                    shareWX(activity, type, title, content, url, bitmap, false);
                }

                @Override
                public void onLoadFailed(@Nullable Drawable errorDrawable) {
                    super.onLoadFailed(errorDrawable);
                    LogUtils.e("onLoadFailed", "onLoadFailed");
                    // If the image fails to load, a bundled drawable is used as the thumbnail so
                    // the share still goes out.
                    shareWX(activity, type, title, content, url, ResourcesUtils.getBitmap(com.brirolin.baselib.R.drawable.ic_default_avatar), false);
                }
            });
        }
        return dialog;
    }

    /**
     * 分享WX
     */
    public Dialog shareWX(Activity activity, int type, String title, String content, String url, Bitmap img, boolean isDialog) {
        Dialog dialog = null;
        if (!wxapi.isWXAppInstalled()) {
            ToastUtils.toastShort("请安装最新版微信！");
        } else {
            // The URL overload passes false because it has already shown its own dialog.
            if (isDialog) {
                dialog = new MyProgressDialog(activity, "");
                dialog.show();
            }
            WXWebpageObject webpage = new WXWebpageObject();
            webpage.webpageUrl = url;
            final WXMediaMessage msg = new WXMediaMessage(webpage);
            msg.title = title;
            msg.description = content;
            Bitmap thumb = img;
            msg.thumbData = BitmapUtils.Bitmap2Bytes(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            // The transaction tag combines the type and the current millis. For example, type 1 at
            // millis 1234 gives "type1_1234".
            req.transaction = "type" + type + "_" + System.currentTimeMillis();
            req.message = msg;
            // type 1 sends to a chat session; every other value posts to the timeline.
            req.scene = type == 1 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
            // No OnDialogListener is involved here, so this method reports nothing about the
            // WeChat outcome.
            wxapi.sendReq(req);
        }
        return dialog;
    }

    /**
     * A single instance is shared by every QQ share. Each callback forwards to the pending
     * listener and then clears it. Errors and cancellation both reach the caller as onCancel.
     */
    class BaseUiListener implements IUiListener {

        @Override
        public void onComplete(Object response) {
            LogUtils.e("onComplete", response);
            if (listener != null) {
                listener.onDetermine(response);
            }
            listener = null;
        }

        @Override
        public void onError(UiError e) {
            LogUtils.e("onError", e);
            if (listener != null) {
                listener.onCancel();
            }
            listener = null;
        }

        @Override
        public void onCancel() {
            LogUtils.e("onCancel", "取消分享");
            if (listener != null) {
                listener.onCancel();
            }
            listener = null;
        }
    }
}
