/*
 * Handles JPush broadcasts: a received notification is logged, and an opened one launches
 * MainActivity with an mClass extra naming the message list fragment. getPush is the receiving
 * side of that launch: from the extras it opens the named class as a CorePage, and only the
 * message list page requires the user to be logged in.
 */
package com.brirolin.baselib;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.utils.CorePageManager;
import com.brirolin.baselib.utils.EmptyUtils;
import com.brirolin.baselib.utils.LogUtils;

/**
 * 自定义极光广播接收
 */

public class MyReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        LogUtils.e("MyReceiver", "MyReceiver");
        if (intent.getAction().equals("cn.jpush.android.intent.NOTIFICATION_RECEIVED")) {
            LogUtils.e("intent", "intent:" + intent.getExtras().getString("cn.jpush.android.EXTRA"));
        } else if (intent.getAction().equals("cn.jpush.android.intent.NOTIFICATION_OPENED")) {
            //点击通知跳转到APP首页，并带上消息列表页
            try {
                // The class is loaded by name. If it cannot be found, the exception is caught and
                // printed, and the log line after the try still runs.
                Intent intent1 = new Intent(context, Class.forName("com.brirolin.goshow.ui.MainActivity"));
                // CLEAR_TOP brings back an existing MainActivity by clearing the screens above it;
                // NEW_TASK is needed because the activity is started from a receiver context.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent1.putExtra("mClass", "com.brirolin.goshow.ui.fragment.MessageListFragment");
                context.startActivity(intent1);
            } catch (Exception e) {
                e.printStackTrace();
            }
            LogUtils.e("intent", "intent:" + intent.getExtras().getString("cn.jpush.android.EXTRA"));
        }


    }

    public static void getPush(Activity activity, Bundle intent) {
        if (EmptyUtils.isEmpty(intent)) return;

        String mClass = intent.getString("mClass");

        if (EmptyUtils.isNotEmpty(mClass)) {
            // Example: when mClass is the message list fragment and the user is not logged in,
            // nothing opens; any other class opens regardless of login.
            if (!mClass.equals("com.brirolin.goshow.ui.fragment.MessageListFragment") || UserInfoManager.getInstance().isLogIn()) {
                try {
                    CorePageManager.getInstance().addActivity(activity, new CorePage(Class.forName(mClass)));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }
}
