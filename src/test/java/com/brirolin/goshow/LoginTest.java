/*
 * Robolectric tests of the login gate on MainActivity's Creation tab: registering with an SMS
 * code, refused and accepted logins, the login surviving a simulated process restart, a password
 * reset, and the pages' own input checks. Every test reaches LoginFragment through openLoginGate,
 * fills fields with type and presses views with click. click taps through Backend and then drains
 * the main looper, so a handler's toast is readable straight after. SMS codes are read from
 * BackendServer, and random phone numbers from newPhone keep new accounts from clashing. Only an
 * @After settle runs between tests, so openLoginGate logs out a user left over from an earlier
 * test.
 */
package com.brirolin.goshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirolin.baselib.APP;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.utils.ResourcesUtils;
import com.brirolin.goshow.server.BackendServer;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.CreationFragment;
import com.brirolin.goshow.ui.fragment.LoginFragment;
import com.brirolin.goshow.ui.fragment.RegisterFragment;
import com.brirolin.goshow.ui.fragment.ResetPasswordFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Random;

/**
 * Log in, register, reset a forgotten password, from the start: the Creation tab's login gate.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Runs once for the class, before any test launches an activity.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void registerThenLogInOpensTheGatedTab() {
        MainActivity main = Backend.launch();
        FragmentActivity login = openLoginGate(main);

        // The action bar's right view is what swaps LoginFragment for RegisterFragment.
        click(login.findViewById(R.id.actionbar_right_view_click));
        assertNotNull(Backend.page(login, RegisterFragment.class));
        String phone = newPhone();
        type(login, R.id.app_register_phone_et, phone);
        click(login.findViewById(R.id.app_register_verifying_tv));
        // The code is recorded by the server only once the send request is served, hence the poll.
        assertTrue(Backend.waitFor(() -> BackendServer.smsCode(phone) != null));
        // The result of this wait is not asserted, so a late countdown tick only skips the label
        // check; the disabled state below is still checked.
        Backend.waitFor(() -> "59s".contentEquals(text(login, R.id.app_register_verifying_tv)));
        assertFalse(login.findViewById(R.id.app_register_verifying_tv).isEnabled());
        type(login, R.id.app_register_verifying_et, BackendServer.smsCode(phone));
        type(login, R.id.app_register_password_et, "abc123");
        // Ticks the user-protocol box, without which register is refused, as
        // pagesRefuseShortInputBeforeAnyRequest shows.
        click(login.findViewById(R.id.app_register_iv));
        click(login.findViewById(R.id.app_register_tv));
        assertTrue(Backend.waitFor(() -> "注册成功".equals(ShadowToast.getTextOfLatestToast())));
        // On success the register page is removed and the login page is back in front.
        assertNull(Backend.page(login, RegisterFragment.class));

        logIn(login, phone, "abc123");
        // Success finishes the whole login activity, not just its fragment.
        assertTrue(Backend.waitFor(login::isFinishing));
        assertTrue(UserInfoManager.getInstance().isLogIn());
        // Tab index 2 is the Creation tab, which now passes the gate instead of opening login.
        tab(main, 2);
        assertTrue(Backend.page(main, CreationFragment.class).isVisible());
    }

    @Test
    public void logInIsRefusedWithTheServersMessageAndKeptAcrossARestart() {
        MainActivity main = Backend.launch();
        FragmentActivity login = openLoginGate(main);

        logIn(login, "13800000002", "654321");
        // Both refusal messages are the server's own text, shown as toasts.
        assertTrue(Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        logIn(login, "13900000000", "123456");
        assertTrue(Backend.waitFor(() -> "该手机号未注册".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserInfoManager.getInstance().isLogIn());
        // Refused logins leave the login activity open for another try.
        assertFalse(login.isFinishing());

        logIn(login, "13800000002", "123456");
        assertTrue(Backend.waitFor(login::isFinishing));
        // The account with phone 13800000002 has user id 10002.
        assertEquals("10002", UserInfoManager.getInstance().getUserId());

        // a new process: UserInfoManager is made afresh from what ACache kept
        main.finish();
        restartUserInfoManager();
        assertEquals("10002", UserInfoManager.getInstance().getUserId());
        MainActivity again = Backend.launch();
        tab(again, 2);
        // Checking for null first makes a missing fragment fail as an assertion rather than as a
        // NullPointerException.
        assertNotNull(Backend.page(again, CreationFragment.class));
        assertTrue(Backend.page(again, CreationFragment.class).isVisible());
    }

    @Test
    public void resetWithACodeChangesThePassword() {
        String phone = newPhone();
        // Made through the API, so the reset flow starts from a known old password.
        register(phone, "first1");
        MainActivity main = Backend.launch();
        FragmentActivity login = openLoginGate(main);

        click(login.findViewById(R.id.app_forget_password_tv));
        assertNotNull(Backend.page(login, ResetPasswordFragment.class));
        type(login, R.id.app_resetpwd_phone_et, phone);
        click(login.findViewById(R.id.app_resetpwd_verifying_tv));
        assertTrue(Backend.waitFor(() -> BackendServer.smsCode(phone) != null));
        type(login, R.id.app_resetpwd_verifying_et, BackendServer.smsCode(phone));
        type(login, R.id.app_resetpwd_password_et, "second2");
        click(login.findViewById(R.id.app_resetpwd_tv));
        // The page's removal is polled; the toast is already set by then, so it is read without
        // waiting.
        assertTrue(Backend.waitFor(() -> Backend.page(login, ResetPasswordFragment.class) == null));
        assertEquals("重置密码成功,请重新登录", ShadowToast.getTextOfLatestToast());

        logIn(login, phone, "first1");
        assertTrue(Backend.waitFor(() -> "密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertFalse(UserInfoManager.getInstance().isLogIn());
        logIn(login, phone, "second2");
        assertTrue(Backend.waitFor(login::isFinishing));
        assertTrue(UserInfoManager.getInstance().isLogIn());
    }

    /** The pages' own checks refuse before any request: the stand-in never sees these. */
    @Test
    public void pagesRefuseShortInputBeforeAnyRequest() {
        MainActivity main = Backend.launch();
        FragmentActivity login = openLoginGate(main);

        // Ten digits, one short; click has idled, so the toast is read at once.
        logIn(login, "1380000000", "123456");
        assertEquals(ResourcesUtils.getString(R.string.phone_digits), ShadowToast.getTextOfLatestToast());
        logIn(login, "13800000002", "12345");
        assertEquals(ResourcesUtils.getString(R.string.password_character), ShadowToast.getTextOfLatestToast());
        // a request would have shown its progress dialog at once
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(UserInfoManager.getInstance().isLogIn());

        click(login.findViewById(R.id.actionbar_right_view_click));
        String phone = newPhone();
        // Dropping the leading 1 leaves ten digits, e.g. 13712345678 becomes 3712345678.
        type(login, R.id.app_register_phone_et, phone.substring(1));
        click(login.findViewById(R.id.app_register_verifying_tv));
        assertEquals(ResourcesUtils.getString(R.string.phone_digits), ShadowToast.getTextOfLatestToast());
        assertNull(BackendServer.smsCode(phone.substring(1)));
        type(login, R.id.app_register_phone_et, phone);
        // With a valid phone and password, the three-digit code is refused first.
        type(login, R.id.app_register_verifying_et, "123");
        type(login, R.id.app_register_password_et, "abc123");
        click(login.findViewById(R.id.app_register_tv));
        assertEquals("请输入4位验证码", ShadowToast.getTextOfLatestToast());
        // With a four-digit code the unticked agreement is the next refusal.
        type(login, R.id.app_register_verifying_et, "1234");
        click(login.findViewById(R.id.app_register_tv));
        assertEquals(ResourcesUtils.getString(R.string.reading_user_protocol_isnull), ShadowToast.getTextOfLatestToast());
        click(login.findViewById(R.id.app_register_iv));
        // A five-character password is refused once the agreement is ticked.
        type(login, R.id.app_register_password_et, "abc12");
        click(login.findViewById(R.id.app_register_tv));
        assertEquals(ResourcesUtils.getString(R.string.password_character), ShadowToast.getTextOfLatestToast());
        // After every refusal the register page is still showing.
        assertNotNull(Backend.page(login, RegisterFragment.class));
    }

    // ---------------------------------------------------------------- helpers

    /** Logged out, taps the Creation tab: the gate opens LoginFragment in a page activity. */
    private static FragmentActivity openLoginGate(MainActivity main) {
        // A user left logged in by an earlier test would let the tab click through, so they are
        // logged out first and the looper drained.
        if (UserInfoManager.getInstance().isLogIn()) {
            UserInfoManager.getInstance().exitUserInfo();
            idle();
        }
        tab(main, 2);
        FragmentActivity login = Backend.open(LoginFragment.class);
        assertNotNull(Backend.page(login, LoginFragment.class));
        // The gate opened a separate page activity, so no CreationFragment was added to main.
        assertNull(Backend.page(main, CreationFragment.class));
        return login;
    }

    private static void tab(Activity main, int index) {
        // The tab views are the children of app_ctl_place's first child, so index counts from that
        // child's first tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.app_ctl_place)).getChildAt(0);
        click(tabs.getChildAt(index));
    }

    private static void logIn(Activity login, String phone, String password) {
        type(login, R.id.app_login_phone_et, phone);
        type(login, R.id.app_login_password_et, password);
        click(login.findViewById(R.id.app_login_tv));
    }

    /** A user made through the app's own requests (code, then register), outside the pages under test. */
    private static void register(String phone, String password) {
        ApiApp api = ApiApp.getInstance();
        // The "register" argument asks for a registration code, the same kind the register page
        // requests.
        api.sendMobile(APP.getInstance(), "test", "2", "register", phone, null);
        assertTrue(Backend.waitFor(() -> BackendServer.smsCode(phone) != null));
        api.register(APP.getInstance(), "test", "2", phone, password, BackendServer.smsCode(phone), "", null);
        // The code vanishing from BackendServer is taken as the sign that the register request was
        // served.
        assertTrue(Backend.waitFor(() -> BackendServer.smsCode(phone) == null));
    }

    private static void restartUserInfoManager() {
        try {
            // Clearing the private static sInstance by reflection lets init build a new instance,
            // as a new process would.
            Field instance = UserInfoManager.class.getDeclaredField("sInstance");
            instance.setAccessible(true);
            instance.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        UserInfoManager.init();
    }

    private static String newPhone() {
        // "137" plus eight zero-padded digits always gives eleven digits, e.g. nextInt 4521 gives
        // 13700004521.
        return "137" + String.format("%08d", new Random().nextInt(100_000_000));
    }

    /**
     * Returns the CharSequence as is, so callers can use contentEquals without converting to
     * String.
     */
    private static CharSequence text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText();
    }

    /**
     * Sets the text directly, with no key events, so only the pages' checks on submit see it.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static void click(View view) {
        Backend.tap(view);
        idle();
    }

    /**
     * Runs only tasks due now; delayed posts such as countdown ticks need a waitFor or time
     * advanced.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
