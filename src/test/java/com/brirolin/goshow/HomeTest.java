/*
 * Robolectric tests that drive MainActivity's home feed and the creator works pages against a
 * backend started once for the class. They check rendered rows, the page each icon launches,
 * paging to the end, the login gate on the avatar and a downloaded file. Each test launches
 * through Backend and finds the feed list with feed, then reads views with text or texts. Launched
 * pages are checked by reading the CorePage parcelled into the next started intent. reset runs
 * around every test, so each one starts and ends logged out, with requests settled and the feed's
 * in-flight flag cleared.
 */
package com.brirolin.goshow;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirolin.baselib.CorePageActivity;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.HomeBean;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.view.ActionBar;
import com.brirolin.baselib.view.MyPLVideoView;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.baselib.view.MySmartRefreshLayout;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.HomeFragment;
import com.brirolin.goshow.ui.fragment.LoginFragment;
import com.brirolin.goshow.ui.fragment.MyWorkFragment;
import com.brirolin.goshow.ui.fragment.MyWorkVideoFragment;
import com.brirolin.goshow.ui.fragment.PersonalFragment;
import com.brirolin.goshow.ui.fragment.Placeholder2Fragment;
import com.brirolin.goshow.ui.fragment.TaskInfo2Fragment;
import com.brirolin.goshow.ui.fragment.TaskInfo3Fragment;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The home feed of works and a creator's works page, from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * Runs once, before the first test's reset calls Backend.settle.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @Before
    @After
    public void reset() {
        Backend.settle();
        // Being logged out here is what makes the first avatar click in avatarOpensCreatorsWorks
        // land on the login gate.
        UserInfoManager.getInstance().exitUserInfo();
        // a process starts with the feed's in-flight flag clear; another test may have left a request unanswered
        HomeFragment.isLoaData = false;
    }

    /** Each feed page shows its work (client, commission, copy, thumbnail); the icons open the task pages. */
    @Test
    public void feedShowsWorksAndOpensTasks() {
        MainActivity activity = Backend.launch();
        MyRecyclerView<HomeBean> list = feed(activity);

        // feed has already waited for position 0 to be laid out, so findViewByPosition cannot
        // return null here.
        View page = list.getRecyclerView().getLayoutManager().findViewByPosition(0);
        assertEquals("悦享生活", text(page, R.id.app_item_home_customer_tv));
        assertEquals("小明", text(page, R.id.app_item_home_name_tv));
        assertEquals("获得佣金￥150", text(page, R.id.app_item_home_money_tv));
        assertTrue(text(page, R.id.app_item_home_tv).startsWith("周末大扫除"));
        MyPLVideoView video = page.findViewById(R.id.app_item_home_mpv);
        // The thumbnail arrives asynchronously, so the check polls until the ImageView holds a
        // BitmapDrawable instead of asserting at once.
        assertTrue(Backend.waitFor(() -> video.getViewPlvtv().thumbImageView.getDrawable() instanceof BitmapDrawable));

        HomeBean work = list.getAdapter().getItem(0);
        page.findViewById(R.id.app_item_home_script_iv).performClick();
        // Each assertPage consumes one started intent, so the second call below sees the video
        // icon's launch, not this one.
        assertPage(activity, TaskInfo2Fragment.class, "client_id", work.getClient_id());
        page.findViewById(R.id.app_item_home_video_iv).performClick();
        // The video page's bundle is compared under the same client_id key, but against the work's
        // getActor_type value.
        assertPage(activity, TaskInfo3Fragment.class, "client_id", work.getActor_type());
    }

    /** Paging: swiping to the last page asks for the page after the last pageid; past the end the list says so. */
    @Test
    public void pagingEndsWithNoMoreData() {
        MyRecyclerView<HomeBean> list = feed(Backend.launch());
        // Counted before the fling, so the test can later prove that reaching the end appended no
        // rows.
        int rows = list.getAdapter().getCount();
        MySmartRefreshLayout refresh = list.getRefreshLayout();

        RecyclerView pager = list.getRecyclerView();
        // A vertical velocity of 8000 px/s carries the pager past every loaded row; it comes to
        // rest with the last row, index rows - 1, as the first fully visible item.
        pager.fling(0, 8000);
        assertTrue(Backend.waitFor(refresh::isNoMoreData));
        assertEquals(rows - 1, ((LinearLayoutManager) pager.getLayoutManager()).findFirstCompletelyVisibleItemPosition());
        // the stand-in answers 301002 only to the last pageid; any other cursor would append rows
        assertEquals(rows, list.getAdapter().getCount());

        // pulling up past the last page shows the footer with the no-more-data text
        View footer = refresh.getRefreshFooter().getView();
        // Pulls upward from y=300 to y=100 with no ACTION_UP, so the layout stays mid-drag while
        // the footer is measured.
        drag(refresh, 300, 100);
        // The footer counts as shown once its laid-out top plus its translation lies above the
        // layout's bottom edge.
        assertTrue(footer.getTop() + footer.getTranslationY() < refresh.getHeight());
        assertTrue(texts(footer).contains("没有更多数据了"));
    }

    /** The avatar is behind the login gate; logged in it opens that creator's header, team and works; a work downloads. */
    @Test
    public void avatarOpensCreatorsWorks() throws Exception {
        MainActivity activity = Backend.launch();
        MyRecyclerView<HomeBean> list = feed(activity);
        View avatar = list.getRecyclerView().getLayoutManager().findViewByPosition(0).findViewById(R.id.app_item_home_head_iv);

        avatar.performClick();
        // A null key skips the bundle check, so only the launched fragment class is compared.
        assertPage(activity, LoginFragment.class, null, null);

        Backend.signIn("13800000002", "123456");
        avatar.performClick();
        FragmentActivity works = Backend.follow(activity);
        View root = Backend.page(works, MyWorkFragment.class).getView();
        // The header fills in after its request returns, so the name is polled rather than read
        // once.
        assertTrue(Backend.waitFor(() -> "小明".equals(text(root, R.id.app_work_name_tv))));
        assertEquals("Ta的作品", ((ActionBar) root.findViewById(R.id.action_bar)).getTitleText());
        assertEquals("1", text(root, R.id.app_per_accumulated_commission_tv));
        assertEquals("1", text(root, R.id.app_per_available_commissions_tv));
        RecyclerView team = root.findViewById(R.id.app_mywork_team_nsrv);
        // The adapter is null until the team data is bound, so it is null-checked before its count
        // is read.
        assertTrue(Backend.waitFor(() -> team.getAdapter() != null && team.getAdapter().getItemCount() == 2));
        assertTrue(texts(team).containsAll(Arrays.asList("阿杰", "小美")));

        MyRecyclerView<HomeBean> videos = Backend.page(works, MyWorkVideoFragment.class).getView().findViewById(R.id.app_homesub_mrv);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); // the list's first load is posted 500 ms later
        assertTrue(Backend.waitFor(() -> videos.getRecyclerView().getChildCount() > 0));
        // Every loaded work must carry user id 10001, so the list holds only one creator's works.
        for (HomeBean work : videos.getAdapter().getData()) {
            assertEquals("10001", work.getUserid());
        }

        View download = videos.getRecyclerView().getLayoutManager().findViewByPosition(0).findViewById(R.id.app_item_home_creater_down_tv);
        assertEquals(View.VISIBLE, download.getVisibility());
        download.performClick();
        // String.valueOf turns a missing toast into "null", so startsWith cannot throw while no
        // toast has appeared yet.
        assertTrue(Backend.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存至：")));
        // The rest of the toast after the 保存至： prefix is the saved file's path.
        File saved = new File(ShadowToast.getTextOfLatestToast().substring("保存至：".length()));
        assertEquals(FileUtils.getDownloadDir(), saved.getParentFile());
        // The stubs path is resolved against the test's working directory, and the comparison is
        // byte for byte.
        assertArrayEquals(Files.readAllBytes(new File("stubs/server/files/clip.mp4").toPath()), Files.readAllBytes(saved.toPath()));
    }

    /** The own works page, from the Personal tab. */
    @Test
    public void personalTabOpensOwnWorks() {
        Backend.signIn("13800000001", "123456");
        MainActivity activity = Backend.launch();
        // Switches the bottom bar straight to item 4; idle lets the fragment transaction run
        // before PersonalFragment is looked up.
        Backend.page(activity, Placeholder2Fragment.class).setChioceItem(4);
        shadowOf(Looper.getMainLooper()).idle();
        PersonalFragment personal = Backend.page(activity, PersonalFragment.class);
        // Calls the click handler directly with the my-work row's view instead of dispatching a
        // tap.
        personal.onViewClicked(personal.getView().findViewById(R.id.app_per_my_work_ll));

        FragmentActivity works = Backend.follow(activity);
        View root = Backend.page(works, MyWorkFragment.class).getView();
        assertEquals("我的作品", ((ActionBar) root.findViewById(R.id.action_bar)).getTitleText());
        assertTrue(Backend.waitFor(() -> "小明".equals(text(root, R.id.app_work_name_tv))));
    }

    /**
     * Returns only once row 0 is laid out, so callers may read the first page without waiting
     * themselves.
     */
    private static MyRecyclerView<HomeBean> feed(MainActivity activity) {
        MyRecyclerView<HomeBean> list = Backend.page(activity, HomeFragment.class).getView().findViewById(R.id.recyclerView);
        assertTrue(Backend.waitFor(() -> list.getRecyclerView().getLayoutManager().findViewByPosition(0) != null));
        return list;
    }

    /**
     * Idles first so a posted startActivity has run. getNextStartedActivity then removes the
     * intent from the shadow's queue, and the CorePage class and, when key is non-null, one bundle
     * string are compared.
     */
    private static void assertPage(FragmentActivity from, Class<?> type, String key, String value) {
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(intent);
        CorePage page = intent.getParcelableExtra(CorePageActivity.COREPAGE);
        assertEquals(type, page.getClazz());
        if (key != null) {
            assertEquals(value, page.getBundle().getString(key));
        }
    }

    /**
     * Sends ACTION_DOWN, then five moves 10 ms apart. From 300 to 100 the y values are 260, 220,
     * 180, 140 and 100. No ACTION_UP follows, so the gesture is left open.
     */
    private static void drag(View view, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x, fromY + (toY - fromY) * i / 5, 0));
        }
    }

    /**
     * Throws ClassCastException if the id is not a TextView and NullPointerException if it is
     * absent under root.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Walks the tree depth-first in child order and collects the text of every TextView, EditTexts
     * and buttons included. Leaves that are not TextViews add nothing.
     */
    private static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
