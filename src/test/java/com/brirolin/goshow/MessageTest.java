/*
 * Robolectric tests of the message list and of opening a push notification, run against the
 * backend that Backend starts once for the class. Each test launches MainActivity, signs in, and
 * reaches MessageListFragment either through the message icon on the Personal tab or through the
 * intent that a notification broadcast produces. The helpers find a message by type and read
 * state, click it once it has a view holder, and read the unread badge, which is null while
 * hidden. Every interaction idles the main looper so posted work has run before the next
 * assertion.
 */
package com.brirolin.goshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static androidx.test.platform.app.InstrumentationRegistry.getInstrumentation;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.bean.MessageBean;
import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.MessageListFragment;
import com.brirolin.goshow.ui.fragment.WebFragment;
import com.brirolin.goshow.ui.fragment.WorkFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

/**
 * Messages and opening a push notification, with the seed user 10001's messages.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {

    /**
     * Runs once for the class, so every test shares one backend.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Runs after every test, so the next test starts from the state Backend.settle leaves.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void readAWorkMessageThenClearAll() {
        MainActivity main = Backend.launch();
        Backend.signIn("13800000001", "123456");
        // Index 4 is the Personal tab, whose header holds the message icon and its badge.
        tab(main, 4);
        // The count arrives asynchronously, so this waits for the badge before parseInt reads it
        // as a number.
        assertTrue(Backend.waitFor(() -> badge(main) != null));
        int unread = Integer.parseInt(badge(main));

        click(messageIcon(main));
        FragmentActivity list = Backend.open(MessageListFragment.class);
        MyRecyclerView<MessageBean> messages = loaded(list);
        // Picks the first unread message of type 3; indexOf throws an AssertionError when there is
        // none.
        int work = indexOf(messages, 3, 0);
        // Holds the bean itself, so its is_read can be checked after the click without reloading
        // the list.
        MessageBean message = messages.getAdapter().getItem(work);
        clickItem(messages, work);
        FragmentActivity workPage = Backend.open(WorkFragment.class);
        Bundle args = Backend.page(workPage, WorkFragment.class).getArguments();
        Creation2Bean jump = message.getJump_data();
        assertEquals(jump.getWorks_id(), args.getString("works_id"));
        // The task_id argument is the jump's task_id when task_type is 6 and its client_id for any
        // other type.
        assertEquals(jump.getTask_type() == 6 ? jump.getTask_id() : jump.getClient_id(), args.getString("task_id"));
        // Opening the message must mark this same bean as read.
        assertEquals(1, message.getIs_read());

        // back on the Personal tab, the badge counts one fewer
        workPage.finish();
        list.finish();
        // The two pages have finished, so pausing and resuming main stands for it coming back to
        // the front.
        backTo(main);
        // String.valueOf(null) gives "null", so when unread was 1 the badge must be hidden; with
        // unread 3 it must read "2".
        assertTrue(Backend.waitFor(() -> String.valueOf(badge(main)).equals(unread == 1 ? "null" : String.valueOf(unread - 1))));

        // clear all, after the confirmation
        click(messageIcon(main));
        list = Backend.open(MessageListFragment.class);
        MyRecyclerView<MessageBean> again = loaded(list);
        // The action bar's right button asks to mark all as read, and the next line confirms that
        // dialog.
        click(list.findViewById(R.id.actionbar_right_view_click));
        click(org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_determine));
        // After the confirmation, every loaded item must be read, not only the one opened earlier.
        for (int i = 0; i < again.getAdapter().getCount(); i++) {
            assertEquals(1, again.getAdapter().getItem(i).getIs_read());
        }
        list.finish();
        backTo(main);
        // With nothing unread, the badge is hidden again.
        assertTrue(Backend.waitFor(() -> badge(main) == null));
    }

    /** Type 2 goes back to the tabs with TASK; any other type but 3 opens its address in WebFragment. */
    @Test
    public void messagesOpenByType() {
        MainActivity main = Backend.launch();
        Backend.signIn("13800000001", "123456");
        tab(main, 4);
        click(messageIcon(main));
        FragmentActivity list = Backend.open(MessageListFragment.class);
        MyRecyclerView<MessageBean> messages = loaded(list);

        // An isRead of -1 matches a type 1 message whatever its read state.
        int system = indexOf(messages, 1, -1);
        clickItem(messages, system);
        FragmentActivity web = Backend.open(WebFragment.class);
        // A type 1 message loads its data field as the WebView's URL.
        assertEquals(messages.getAdapter().getItem(system).getData(), shadowOf((WebView) web.findViewById(R.id.app_web_wv)).getLastLoadedUrl());
        web.finish();

        CommonTabLayout tabs = main.findViewById(R.id.app_ctl_place);
        // The list was opened from tab 4, so the tab switch below can be told apart.
        assertEquals(4, tabs.getCurrentTab());
        clickItem(messages, indexOf(messages, 2, -1));
        // A type 2 message finishes the list and brings MainActivity back on tab 0.
        assertTrue(list.isFinishing());
        assertEquals(0, tabs.getCurrentTab());
    }

    @Test
    public void pushOpensTheListInTheRunningAppWhenLoggedIn() {
        MainActivity main = Backend.launch();
        Backend.signIn("13800000001", "123456");
        // Delivers the intent to the activity that is already running, as a second start of it
        // would.
        getInstrumentation().callActivityOnNewIntent(main, push());
        assertNotNull(Backend.open(MessageListFragment.class));

        // After signing out, the same push must open no list, so Backend.open returns null.
        UserInfoManager.getInstance().exitUserInfo();
        idle();
        getInstrumentation().callActivityOnNewIntent(main, push());
        assertNull(Backend.open(MessageListFragment.class));
    }

    @Test
    public void pushStartsTheAppAndOpensTheListWhenLoggedIn() {
        // Signs in before any activity exists, so the cold start already sees a logged-in user.
        Backend.signIn("13800000001", "123456");
        MainActivity main = coldStart(push());
        assertNotNull(Backend.open(MessageListFragment.class));
        // Finished so that the second cold start builds a fresh activity.
        main.finish();

        UserInfoManager.getInstance().exitUserInfo();
        idle();
        coldStart(push());
        assertNull(Backend.open(MessageListFragment.class));
    }

    // ---------------------------------------------------------------- helpers

    /** Sends the push service's "notification opened" broadcast; returns the intent MyReceiver starts. */
    private static Intent push() {
        // The broadcast carries the app's package as its category and an empty JSON object as its
        // extra.
        Intent opened = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        opened.addCategory("com.brirolin.goshow");
        opened.putExtra("cn.jpush.android.EXTRA", "{}");
        RuntimeEnvironment.getApplication().sendBroadcast(opened);
        idle();
        Intent start = null;
        // Drains every started activity and keeps the last MainActivity intent; any other started
        // activity is discarded.
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            if (i.getComponent() != null && MainActivity.class.getName().equals(i.getComponent().getClassName())) {
                start = i;
            }
        }
        assertNotNull("MyReceiver started no MainActivity", start);
        return start;
    }

    private static MainActivity coldStart(Intent intent) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, intent).setup();
        // Lets four seconds of delayed main-looper work run before the activity is handed back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return controller.get();
    }

    /** The list of a message page once its first page arrived (it asks 500 ms after it opens). */
    private static MyRecyclerView<MessageBean> loaded(Activity list) {
        MyRecyclerView<MessageBean> messages = list.findViewById(R.id.recyclerView);
        // Moves the clock past the 500 ms delay so the first request is sent, then waits until at
        // least one item has arrived.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(Backend.waitFor(() -> messages.getAdapter().getCount() > 0));
        return messages;
    }

    private static int indexOf(MyRecyclerView<MessageBean> list, int type, int isRead) {
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // A negative isRead ignores the read state; the first match in adapter order wins.
            if (list.getAdapter().getItem(i).getType() == type && (isRead < 0 || list.getAdapter().getItem(i).getIs_read() == isRead)) {
                return i;
            }
        }
        throw new AssertionError("no message of type " + type);
    }

    private static void clickItem(MyRecyclerView<MessageBean> list, int position) {
        RecyclerView inner = list.getRecyclerView();
        // findViewHolderForAdapterPosition returns null for a row that is not laid out, so the row
        // is scrolled in first.
        inner.scrollToPosition(position);
        idle();
        RecyclerView.ViewHolder holder = inner.findViewHolderForAdapterPosition(position);
        assertNotNull(holder);
        click(holder.itemView);
    }

    /** The pages above are closed: the main activity comes back to the front. */
    private static void backTo(Activity main) {
        getInstrumentation().callActivityOnPause(main);
        getInstrumentation().callActivityOnResume(main);
        idle();
    }

    private static View messageIcon(Activity main) {
        // The clickable icon is the first child of the first child of app_ctl_homemsg.
        return ((ViewGroup) ((ViewGroup) main.findViewById(R.id.app_ctl_homemsg)).getChildAt(0)).getChildAt(0);
    }

    /** The unread count on the message icon, or null while it is hidden. */
    private static String badge(Activity main) {
        // The badge is the icon's second child.
        TextView badge = (TextView) ((ViewGroup) messageIcon(main)).getChildAt(1);
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    private static void tab(Activity main, int index) {
        // The tab views are the children of the layout's first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.app_ctl_place)).getChildAt(0);
        click(tabs.getChildAt(index));
    }

    private static void click(View view) {
        Backend.tap(view);
        // Idles after each tap so the click's posted work has run before the caller asserts.
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
