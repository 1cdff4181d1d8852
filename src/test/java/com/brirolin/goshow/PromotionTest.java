/*
 * Robolectric tests of the promotion tab, campaign rankings, earnings records and tutorials, run
 * on a 360x760 dp screen against the backend that Backend starts once for the class. Tests launch
 * MainActivity, sign in, switch tabs through the Placeholder2Fragment tab strip and open pages
 * through header entries matched by their text. follow then takes the activity that each click
 * started. Page content is checked as one string of visible TextView texts, each wrapped in
 * brackets, in depth-first view order. Lists load after a delay, so until moves the main looper's
 * clock forward in 100 ms steps while it polls.
 */
package com.brirolin.goshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.brirolin.baselib.APP;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.server.BackendServer;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.CourseFragment;
import com.brirolin.goshow.ui.fragment.IncomeDetailsSubitemFragment;
import com.brirolin.goshow.ui.fragment.LoginFragment;
import com.brirolin.goshow.ui.fragment.MyPromotionPage2Fragment;
import com.brirolin.goshow.ui.fragment.MyPromotionPageFragment;
import com.brirolin.goshow.ui.fragment.MyWorkFragment;
import com.brirolin.goshow.ui.fragment.PersonalFragment;
import com.brirolin.goshow.ui.fragment.Placeholder2Fragment;
import com.brirolin.goshow.ui.fragment.PromotionFragment;
import com.brirolin.goshow.ui.fragment.RankingsSubitemFragment;
import com.brirolin.goshow.ui.fragment.ScriptEssayFragment;
import com.brirolin.goshow.ui.fragment.ScriptInfoFragment;
import com.brirolin.goshow.ui.fragment.Task2Fragment;
import com.brirolin.goshow.ui.fragment.TaskSubitem2Fragment;
import com.brirolin.goshow.ui.fragment.VideoPlayFragment;
import com.brirolin.goshow.ui.fragment.WebFragment;
import com.brirolin.goshow.ui.listener.RegisterListener;
import com.brirolin.goshow.ui.presenter.RegisterPresenter;

import cn.jzvd.Jzvd;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Promotion and invitations, campaign rankings, earnings, tutorials, from the start.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h760dp")
public class PromotionTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /** The promotion tab, the invitation card and the promo texts. */
    @Test
    public void promotionShowsInvitationsSavesTheCardAndCopiesTexts() {
        MainActivity activity = Backend.launch();
        // Builds an 11-digit number that differs between runs: the value mod 90000000 plus
        // 10000000 always has 8 digits, e.g. nanoTime/1000 of 123456789012 gives 66789012 +
        // 10000000, so "13976789012".
        String phone = "139" + (System.nanoTime() / 1000 % 90000000 + 10000000);
        // Registers the new user with the seed user's invitation code, then signs in as that seed
        // user, whose invitation list must show the newcomer.
        register(activity, phone, "10001");
        Backend.signIn("13800000001", "123456");
        PromotionFragment page = tab(activity, 3, PromotionFragment.class);
        // substring(7) is the last four digits, e.g. "13976789012" gives "9012".
        String invited = "[用户" + phone.substring(7) + "][￥0.00]";
        assertTrue(until(() -> texts(page.getView()).contains(invited)));
        String shown = texts(page.getView());
        assertTrue(shown, shown.contains("[15.00][昨日+15.00]") && shown.contains("[下线收入300.00]")
                && shown.contains("[小红][￥15.00]"));
        // Reads the number after the downline label from the flattened text; it must be at least
        // 2.
        Matcher number = Pattern.compile("\\[下线人数(\\d+)]").matcher(shown);
        assertTrue(shown, number.find() && Integer.parseInt(number.group(1)) >= 2);

        FragmentActivity promotion = entry(activity, page.getView(), "推广素材");
        MyPromotionPageFragment card = Backend.page(promotion, MyPromotionPageFragment.class);
        assertTrue(texts(card.getView()).contains("10001"));
        // Grants storage permissions first, so saving the card is not held up by a permission
        // request.
        shadowOf(APP.getInstance()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        File dir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "goshow");
        // count returns 0 while the folder does not exist, so the first save also counts as
        // exactly one new file.
        int before = count(dir);
        click(card.getView().findViewById(R.id.app_pro_btn));
        // Saving asks for confirmation; the latest dialog's confirm button completes it.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_determine));
        assertEquals("已保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(before + 1, count(dir));

        // The second strip title switches the promotion page to its texts.
        click(stripTab(promotion.findViewById(R.id.app_task_ctl), 1));
        MyPromotionPage2Fragment texts = Backend.page(promotion, MyPromotionPage2Fragment.class);
        // Its result is ignored; the assertion below repeats the check with the shown text as its
        // failure message.
        until(() -> texts(texts.getView()).startsWith("[邀请好友]"));
        assertTrue(texts(texts.getView()), texts(texts.getView()).startsWith("[邀请好友]"));
        click(texts.getView().findViewById(R.id.app_pro_tv));
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("一起来拍短视频赚收益，注册时填写我的邀请码即可！", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The button switches the shown text, and a second press brings the first text back.
        click(texts.getView().findViewById(R.id.app_pro_btn));
        assertTrue(texts(texts.getView()).startsWith("[创作收益][写剧本、拍视频，作品通过即可获得佣金。]"));
        click(texts.getView().findViewById(R.id.app_pro_btn));
        assertTrue(texts(texts.getView()).startsWith("[邀请好友]"));
    }

    /** The activity rewards entry shows the ranking with my rank; its rule and rows open their pages. */
    @Test
    public void rankingsShowMyRankAndOpenTheRulesAndTheWorks() {
        MainActivity activity = Backend.launch();
        Backend.signIn("13800000001", "123456");
        PromotionFragment page = tab(activity, 3, PromotionFragment.class);
        FragmentActivity rankings = entry(activity, page.getView(), "活动奖励");
        View view = Backend.page(rankings, RankingsSubitemFragment.class).getView();
        until(() -> texts(view).contains("[小明][邀请越多奖金越多][1][我的排名][排名][有效推广][活动奖金][小明][1][50元]"));
        assertTrue(texts(view), texts(view).contains("[小明][邀请越多奖金越多][1][我的排名][排名][有效推广][活动奖金][小明][1][50元]"));

        // The action bar's right button opens the rules, which load notice.html under the server
        // URL given by the goshow.server property.
        click(view.findViewById(R.id.action_bar).findViewById(R.id.actionbar_right_view_click));
        WebFragment rules = Backend.page(follow(rankings), WebFragment.class);
        assertEquals(System.getProperty("goshow.server") + "files/notice.html", shadowOf((WebView) rules.getView().findViewById(R.id.app_web_wv)).getLastLoadedUrl());

        // The first ranking row opens MyWorkFragment.
        click(row(view, 0));
        assertNotNull(Backend.page(follow(rankings), MyWorkFragment.class));

        // the video tab's entry ranks video tasks
        View videos = Backend.page(entry(activity, subitem(tab(activity, 1, Task2Fragment.class), 1).getView(), "活动奖励"),
                RankingsSubitemFragment.class).getView();
        until(() -> texts(videos).contains("[小红][1][500元][小明][8][300元]"));
        assertTrue(texts(videos), texts(videos).contains("[小明][再通过3个视频即可上榜][2][我的排名][排名][完成表演][预计奖金]"));
    }

    /** Earnings from the personal tab page by page, and the invitation earnings from the promotion header. */
    @Test
    public void earningsListTheRecordsPageByPage() {
        MainActivity activity = Backend.launch();
        Backend.signIn("13800000001", "123456");
        PersonalFragment personal = tab(activity, 4, PersonalFragment.class);
        click(personal.getView().findViewById(R.id.app_per_commission_ll));
        FragmentActivity income = follow(activity);
        MyRecyclerView<?> list = Backend.page(income, IncomeDetailsSubitemFragment.class).getView().findViewById(R.id.recyclerView);
        // The first page holds 10 records; autoLoadMore then appends the next page, which brings
        // the total to 12.
        until(() -> list.getAdapter().getCount() == 10);
        assertEquals(texts(list), 10, list.getAdapter().getCount());
        assertTrue(texts(list).startsWith("[作品审核通过][+150.00]"));
        // Loads the next page directly through the refresh layout, without scrolling.
        list.getRefreshLayout().autoLoadMore();
        assertTrue(until(() -> list.getAdapter().getCount() == 12));

        PromotionFragment page = tab(activity, 3, PromotionFragment.class);
        // The promotion header's earnings entry opens the same records page, limited to invitation
        // earnings.
        click(page.getView().findViewById(R.id.app_head_pro_ll));
        View invites = Backend.page(follow(activity), IncomeDetailsSubitemFragment.class).getView();
        assertTrue(until(() -> texts(invites).contains("[好友小红作品提成][+15.00]")));
        // The invitation records must not include the work-approval records shown in the full
        // list.
        assertTrue(!texts(invites).contains("作品审核通过"));
    }

    /** A course list and a playing course, a web course, and the script examples. */
    @Test
    public void tutorialsOpenCoursesWebPagesAndScriptExamples() {
        MainActivity activity = Backend.launch();
        UserInfoManager.getInstance().exitUserInfo(); // a login of an earlier test is kept in the singleton
        // Runs the work that signing out posts before the tab is opened.
        shadowOf(Looper.getMainLooper()).idle();
        Task2Fragment task = tab(activity, 1, Task2Fragment.class);
        View shooting = subitem(task, 1).getView();
        // rewards need a login
        assertNotNull(Backend.page(entry(activity, shooting, "活动奖励"), LoginFragment.class));
        Backend.signIn("13800000001", "123456");
        FragmentActivity courses = entry(activity, shooting, "拍摄教程");
        View list = Backend.page(courses, CourseFragment.class).getView();
        assertTrue(until(() -> texts(list).contains("[手机拍摄入门]")));
        String shown = texts(list);
        // Reads the course's play count before playing it, so the test can expect exactly one more
        // afterwards.
        int plays = plays(shown, "灯光与构图");
        click(row(list, 1));
        FragmentActivity player = follow(courses);
        assertNotNull(Backend.page(player, VideoPlayFragment.class));
        // Waits until the global current player has reached the playing state.
        assertTrue(until(() -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.currentState == Jzvd.CURRENT_STATE_PLAYING));
        assertEquals(System.getProperty("goshow.server") + "files/clip.mp4", Jzvd.CURRENT_JZVD.jzDataSource.getCurrentUrl());
        // the player counts the play in the background; the list shows it once the stand-in has it
        assertTrue(Backend.waitFor(() -> plays(served("catid=1&type=2"), "灯光与构图") == plays + 1));
        // A reopened list must show the increased count that the server now reports.
        View again = Backend.page(entry(activity, shooting, "拍摄教程"), CourseFragment.class).getView();
        assertTrue(until(() -> texts(again).contains("[手机拍摄入门]")));
        assertEquals(plays + 1, plays(texts(again), "灯光与构图"));

        PromotionFragment page = tab(activity, 3, PromotionFragment.class);
        // Resets the players, so the course player left in CURRENT_JZVD cannot satisfy the next
        // wait.
        Jzvd.resetAllVideos();
        assertNotNull(Backend.page(entry(activity, page.getView(), "玩法介绍"), VideoPlayFragment.class));
        assertTrue(until(() -> Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.currentState == Jzvd.CURRENT_STATE_PLAYING));
        WebFragment web = Backend.page(entry(activity, page.getView(), "校园代理"), WebFragment.class);
        assertEquals(System.getProperty("goshow.server") + "files/notice.html", shadowOf((WebView) web.getView().findViewById(R.id.app_web_wv)).getLastLoadedUrl());

        tab(activity, 1, Task2Fragment.class);
        // The second strip title selects another page of the task tab before its header entry is
        // looked up.
        click(stripTab(task.getView().findViewById(R.id.app_task_ctl), 1));
        FragmentActivity examples = entry(activity, subitem(task, 2).getView(), "剧本范文");
        View essays = Backend.page(examples, ScriptEssayFragment.class).getView();
        assertTrue(until(() -> texts(essays).contains("周末大扫除") && texts(essays).contains("女主在街头试饮新品")));
        click(row(essays, 0));
        View script = Backend.page(follow(examples), ScriptInfoFragment.class).getView();
        assertTrue(until(() -> texts(script).contains("男主对着镜头介绍收纳盒的三个用法")));
    }

    // ---------------------------------------------------------------- helpers

    /** Like Backend.waitFor, but lets the main looper's clock run, for the lists' delayed first load. */
    private static boolean until(BooleanSupplier condition) {
        // Each poll first moves the main looper forward 100 ms, so delayed loads can run between
        // checks.
        return Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void click(View view) {
        // Fails with an assertion rather than inside tap when a view was not found.
        assertNotNull(view);
        Backend.tap(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void register(FragmentActivity activity, String phone, String inviter) {
        // An array, because the anonymous listener can set an element of it but not a local
        // variable.
        boolean[] done = {false};
        RegisterPresenter presenter = new RegisterPresenter(new RegisterListener.View() {
            @Override
            public void setCountDown(int count) {
            }

            @Override
            public void popPage() {
                // popPage is the listener's signal that registration succeeded.
                done[0] = true;
            }
        });
        // Requests a registration SMS code, waits until the server has recorded one for this
        // phone, then registers with it.
        presenter.sendMobile(activity, "test", phone, "register");
        assertTrue(Backend.waitFor(() -> BackendServer.smsCode(phone) != null));
        presenter.setRegister(activity, "test", phone, "123456", BackendServer.smsCode(phone), inviter);
        assertTrue(Backend.waitFor(() -> done[0]));
        // Stops the presenter once registration is done.
        presenter.stop();
    }

    private static <T extends Fragment> T tab(MainActivity activity, int index, Class<T> type) {
        Placeholder2Fragment host = Backend.page(activity, Placeholder2Fragment.class);
        // The tab views are the children of the layout's first child.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.getView().findViewById(R.id.app_ctl_place)).getChildAt(0);
        click(tabs.getChildAt(index));
        T page = Backend.page(activity, type);
        // The page must also be visible, not merely attached, after the tap.
        assertTrue(page != null && page.isVisible());
        return page;
    }

    /** The n-th title of a SlidingTabLayout. */
    private static View stripTab(View strip, int n) {
        return ((ViewGroup) ((ViewGroup) strip).getChildAt(0)).getChildAt(n);
    }

    private static TaskSubitem2Fragment subitem(Task2Fragment task, int index) {
        for (Fragment f : task.getChildFragmentManager().getFragments()) {
            // Task pages are told apart by their "index" argument, not by their position in the
            // fragment manager.
            if (f instanceof TaskSubitem2Fragment && f.getArguments().getInt("index") == index) {
                return (TaskSubitem2Fragment) f;
            }
        }
        throw new AssertionError("no task page " + index);
    }

    /** Clicks the header entry of that name (TaskSubHeadViewHolder) and follows the page it opens. */
    private static FragmentActivity entry(FragmentActivity activity, View page, String name) {
        RecyclerView row = page.findViewById(R.id.app_task_head_rv);
        for (int i = 0; i < row.getChildCount(); i++) {
            // Compares the item's whole text, so an item with any extra text does not match.
            if (texts(row.getChildAt(i)).equals("[" + name + "]")) {
                click(row.getChildAt(i));
                return follow(activity);
            }
        }
        throw new AssertionError("no entry " + name);
    }

    /** Backend.follow, once the page has started an activity; passes over the start-up permission request. */
    private static FragmentActivity follow(FragmentActivity from) {
        // Discards started intents that have no component and keeps polling, then stops at the
        // first intent with a component; until's result is ignored, and Backend.follow takes that
        // intent.
        until(() -> {
            Intent next = shadowOf(from).peekNextStartedActivity();
            if (next != null && next.getComponent() == null) {
                shadowOf(from).getNextStartedActivity();
                return false;
            }
            return next != null;
        });
        return Backend.follow(from);
    }

    /** The n-th laid-out row of a page's list (after any header). */
    private static View row(View page, int n) {
        // Uses recyclerView when it is a MyRecyclerView, otherwise the home sub-list's
        // app_homesub_mrv.
        MyRecyclerView<?> list = page.findViewById(R.id.recyclerView) instanceof MyRecyclerView
                ? page.findViewById(R.id.recyclerView) : page.findViewById(R.id.app_homesub_mrv);
        RecyclerView rv = list.getRecyclerView();
        // A header, when present, is the first child, so n = 0 is the first data row among the
        // laid-out children.
        int header = list.getAdapter().getHeaderLayout() != null ? 1 : 0;
        return rv.getChildAt(header + n);
    }

    private static int plays(String texts, String title) {
        // Takes the count from the bracket after the one that follows the title, e.g.
        // "[title][x][播放量12]" gives 12.
        Matcher m = Pattern.compile("\\[" + title + "]\\[[^]]*]\\[播放量(\\d+)]").matcher(texts);
        assertTrue(texts, m.find());
        return Integer.parseInt(m.group(1));
    }

    /** The stand-in's course list for the query, as "[title]…[播放量N]" texts like the page's. */
    private static String served(String query) {
        try {
            // Posts the query as the body to the course list endpoint and reads the courses from
            // items.list of the JSON reply.
            HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("goshow.server") + "v3/creater/courseList.json").openConnection();
            c.setDoOutput(true);
            c.getOutputStream().write(query.getBytes(StandardCharsets.UTF_8));
            StringBuilder out = new StringBuilder();
            for (JsonElement course : JsonParser.parseReader(new InputStreamReader(c.getInputStream(), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonObject("items").getAsJsonArray("list")) {
                JsonObject o = course.getAsJsonObject();
                // Writes an empty middle bracket, so plays() matches this text the same way it
                // matches the page's.
                out.append('[').append(o.get("title").getAsString()).append("][][播放量").append(o.get("play_num").getAsString()).append(']');
            }
            return out.toString();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static int count(File dir) {
        String[] names = dir.list();
        // File.list returns null when the folder does not exist.
        return names == null ? 0 : names.length;
    }

    private static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not VISIBLE is skipped together with all of its children.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are skipped, so they add no "[]" entries; a TextView's own text comes before
        // its children's.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append('[').append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
