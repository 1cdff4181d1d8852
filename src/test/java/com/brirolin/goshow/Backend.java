package com.brirolin.goshow;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.brirolin.baselib.APP;
import com.bumptech.glide.Glide;
import com.brirolin.baselib.CorePageActivity;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.utils.ToastUtils;
import com.brirolin.goshow.server.BackendServer;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.presenter.LoginPresenter;
import com.zhouyou.http.EasyHttp;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;

/**
 * Test support: one backend stand-in per JVM, and waiting for callbacks that arrive on the main looper.
 */
public final class Backend {

    private Backend() {
    }

    /** Starts the stand-in on a free loopback port and points the app at it, before the Application is created. */
    public static synchronized void start() {
        if (System.getProperty("goshow.server") == null) {
            try {
                System.setProperty("goshow.server", BackendServer.start(0));
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Idles the main looper until the condition holds (at most 10 s of real time). */
    public static boolean waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return false;
    }

    /**
     * Waits until no request is in flight and their answers have run: one still out when a test ends would answer
     * while the next test's application is being set up. Every test class calls this after each test.
     */
    public static void settle() {
        Dispatcher requests = EasyHttp.getInstance().getOkHttpClient().dispatcher();
        waitFor(() -> requests.runningCallsCount() + requests.queuedCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Launches MainActivity from the manifest and runs the main looper past the 3 s splash. */
    public static MainActivity launch() {
        // Glide's singleton outlives a test, with caches in the previous test's folders
        Glide.tearDown();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        return activity;
    }

    /**
     * Taps the view as a person would. Handlers behind ToastUtils.isFastClick drop a tap that comes within 300 ms of
     * real time after the last one they took, so every tap waits until that much time has passed.
     */
    public static boolean tap(View view) {
        for (long wait; (wait = ToastUtils.LAST_CLOCK_TIME + 300 - System.currentTimeMillis()) > 0; ) {
            try {
                Thread.sleep(wait);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return false;
            }
        }
        return view.performClick();
    }

    /** Logs in through the app's LoginPresenter and waits until UserInfoManager holds that user (not the previous one). */
    public static void signIn(String phone, String password) {
        signOut();
        new LoginPresenter(null).setLogin(APP.getInstance(), "test", phone, password);
        if (!waitFor(() -> UserInfoManager.getInstance().isLogIn())) {
            throw new AssertionError("login failed for " + phone);
        }
    }

    /** Logs out through the app's own path; the app's singletons outlive a test, so a test that needs a logged-out start calls this. */
    public static void signOut() {
        if (UserInfoManager.getInstance() != null && UserInfoManager.getInstance().isLogIn()) {
            UserInfoManager.getInstance().exitUserInfo();
        }
    }

    /** The topmost fragment of the given type in the activity, child fragments included, or null. */
    public static <T extends Fragment> T page(FragmentActivity activity, Class<T> type) {
        return find(activity.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        T found = null;
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) {
                found = type.cast(fragment);
            }
            if (fragment.isAdded()) {
                T child = find(fragment.getChildFragmentManager(), type);
                if (child != null) {
                    found = child;
                }
            }
        }
        return found;
    }

    /** Creates and resumes the activity that the given one started last (as CorePageManager.addActivity does). */
    public static FragmentActivity follow(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        while (intent != null && intent.getComponent() == null) {
            // e.g. a permission request
            intent = shadowOf(from).getNextStartedActivity();
        }
        if (intent == null) {
            throw new AssertionError("no activity was started");
        }
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            FragmentActivity next = (FragmentActivity) Robolectric.buildActivity(type, intent).setup().get();
            waitFor(() -> true);
            return next;
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Creates the page activity (CorePageActivity) last started for the given page, from any activity or the
     * application; every started intent so far is consumed (the start-up permission request, for one). Null if none.
     */
    public static FragmentActivity open(Class<? extends Fragment> page) {
        Intent found = null;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            CorePage shown = i.getParcelableExtra(CorePageActivity.COREPAGE);
            if (shown != null && shown.getClazz() == page) {
                found = i;
            }
        }
        if (found == null) {
            return null;
        }
        FragmentActivity next = Robolectric.buildActivity(CorePageActivity.class, found).setup().get();
        waitFor(() -> true);
        return next;
    }
}
