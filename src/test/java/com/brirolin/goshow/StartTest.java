package com.brirolin.goshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.ViewGroup;

import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.HomeFragment;
import com.brirolin.goshow.ui.fragment.LoginFragment;
import com.brirolin.goshow.ui.fragment.Placeholder2Fragment;
import com.brirolin.goshow.ui.fragment.Task2Fragment;
import com.rd.veuisdk.SdkEntry;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The start: splash, the five tabs, the start-up calls, the login gate and the double-back exit. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Before
    public void loggedOut() {
        Backend.signOut();
    }

    @Test
    public void splashLeadsToTheTabsAndTheStartUpCallsAreAnswered() {
        // Granted before launch so that the start-up path can go on to set up the SDK.
        shadowOf((Application) RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = Backend.launch();
        Placeholder2Fragment tabs = Backend.page(activity, Placeholder2Fragment.class);
        assertNotNull(tabs);
        CommonTabLayout bar = tabs.getView().findViewById(R.id.app_ctl_place);
        // The bar's first child holds one view per tab: five.
        assertEquals(5, ((ViewGroup) bar.getChildAt(0)).getChildCount());
        assertNotNull(Backend.page(activity, HomeFragment.class));
        // `start` answers with a current version list: the SDK is set up after the storage permission
        assertTrue(Backend.waitFor(() -> SdkEntry.mIsInitialized));
    }

    @Test
    public void gatedTabsOpenTheLoginPageWhenLoggedOut() {
        MainActivity activity = Backend.launch();
        CommonTabLayout bar = Backend.page(activity, Placeholder2Fragment.class).getView().findViewById(R.id.app_ctl_place);
        // Tabs 2 to 4 each open the login page, and the bar stays on tab 0.
        for (int tab = 2; tab <= 4; tab++) {
            ((ViewGroup) bar.getChildAt(0)).getChildAt(tab).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNotNull("tab " + tab, Backend.page(Backend.follow(activity), LoginFragment.class));
            assertEquals(0, bar.getCurrentTab());
        }
        // the task tab is open to everyone
        ((ViewGroup) bar.getChildAt(0)).getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, bar.getCurrentTab());
        assertNotNull(Backend.page(activity, Task2Fragment.class));
    }

    @Test
    public void backTwiceWithinOneAndAHalfSecondsExits() throws InterruptedException {
        MainActivity activity = Backend.launch();
        // With an empty back stack the back key reaches the activity's exit handling.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertEquals(activity.getString(R.string.exit), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // 1.6 s is past the 1.5 s window, so the next press counts as a first press again.
        Thread.sleep(1600);
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertFalse("a press 1.6 s later only shows the toast again", activity.isFinishing());
        // A third press right after the second falls inside the window and finishes the activity.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(activity.isFinishing());
    }
}
