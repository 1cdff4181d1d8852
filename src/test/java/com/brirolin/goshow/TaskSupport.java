package com.brirolin.goshow;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brirolin.goshow.server.BackendServer;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.Placeholder2Fragment;
import com.brirolin.goshow.ui.fragment.Task2Fragment;

import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

/**
 * Test support of TaskTest and TeamTest: fresh users at the stand-in, reading what a screen shows and
 * tapping it.
 */
final class TaskSupport {

    /**
     * Static helpers only, so it has no instances.
     */
    private TaskSupport() {
    }

    /**
     * Launches the main page and chooses tab 1, the task hall.
     */
    static MainActivity taskTab() {
        MainActivity main = Backend.launch();
        Backend.page(main, Placeholder2Fragment.class).setChioceItem(1);
        idle();
        return main;
    }

    /** The task hall's page shown. */
    static View hall(MainActivity main) {
        for (Fragment page : Backend.page(main, Task2Fragment.class).getChildFragmentManager().getFragments()) {
            // The child page whose user-visible hint is set is taken as the one shown; if none has
            // it, the lookup fails.
            if (page.getUserVisibleHint()) {
                return page.getView();
            }
        }
        throw new AssertionError("no task hall page shown");
    }

    static String getString(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    /** A fresh user registered at the stand-in: {mobile, tk, userid}. */
    static String[] register() throws Exception {
        // The last eight decimal digits of `System.nanoTime`, zero-padded, follow 139: a reading
        // ending in 12345 gives 13900012345.
        String mobile = "139" + String.format("%08d", System.nanoTime() % 100000000L);
        post("v1/user/mobile_send.json", null, "mobile", mobile);
        post("v1/user/register.json", null, "type", "2", "mobile", mobile, "password", "123456",
                "key", BackendServer.smsCode(mobile), "inviter_userid", "");
        String login = post("v1/user/login.json", null, "type", "2", "mobile", mobile, "password", "123456");
        return new String[]{mobile, field(login, "tk"), field(login, "userid")};
    }

    /** Adds a member to the user's team at the stand-in, as the team page would. */
    static String addMember(String[] user, String nickname, int sex, String age) throws Exception {
        post("v3/creater/addTeamMember.json", user, "nickname", nickname, "useravatar", System.getProperty("goshow.server") + "files/avatar.jpg",
                "sex", String.valueOf(sex), "age", age);
        return nickname;
    }

    /**
     * The greedy leading `.*` makes the last `"name":"value"` pair win: `{"tk":"ab","userid":"7"}`
     * with `tk` gives `ab`. If the name is missing or its value is not a quoted string, the whole
     * text is returned unchanged.
     */
    static String field(String json, String name) {
        return json.replaceFirst(".*\"" + name + "\":\"([^\"]*)\".*", "$1");
    }

    /**
     * `form` alternates names and values; only the values are URL-encoded. A null `user` sends the
     * request without `tk` and `userid` headers.
     */
    static String post(String path, String[] user, String... form) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("goshow.server") + path).openConnection();
        c.setDoOutput(true);
        if (user != null) {
            c.setRequestProperty("tk", user[1]);
            c.setRequestProperty("userid", user[2]);
        }
        StringBuilder body = new StringBuilder();
        for (int i = 0; i < form.length; i += 2) {
            body.append(i > 0 ? "&" : "").append(form[i]).append('=').append(URLEncoder.encode(form[i + 1], "UTF-8"));
        }
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream(); Scanner s = new Scanner(in, "UTF-8")) {
            // `\A` as the delimiter makes the whole response one token.
            String r = s.useDelimiter("\\A").next();
            // Every call must answer with success; a failure shows the response text.
            assertTrue(r, r.contains("\"success\":true"));
            return r;
        }
    }

    /** Runs the main looper, its clock included (lists post their first load 500 ms late), until the condition holds. */
    static boolean until(BooleanSupplier condition) {
        return Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    static void shows(FragmentActivity activity, String text) {
        shows(activity.getWindow().getDecorView(), text);
    }

    /** Waits until the text is shown. */
    static void shows(View root, String text) {
        // Polls with the clock moving, then fails with everything shown if the text never
        // appeared.
        boolean shown = until(() -> texts(root).contains(text));
        assertTrue(text + " not in " + texts(root), shown);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static List<String> texts(FragmentActivity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /**
     * Collects non-empty texts in depth-first order; null and non-visible views are skipped with
     * their children.
     */
    static void collect(View view, List<String> texts) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    static TextView button(FragmentActivity activity, int id) {
        return activity.findViewById(id);
    }

    /**
     * The first visible view showing exactly this text, cast to `TextView`; null if none.
     */
    static TextView button(FragmentActivity activity, String text) {
        return (TextView) find(activity.getWindow().getDecorView(), text);
    }

    static View find(View view, String text) {
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static void click(FragmentActivity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** Taps the view (a second tap on a ButterKnife-bound view counts only after the looper ran). */
    static void tap(View view) {
        // The clock does not move here, so delayed work from an earlier tap may still be queued.
        assertTrue(Backend.tap(view));
        idle();
    }

    /** Clicks the shown text's nearest view that takes clicks, as a tap on it would. */
    static void click(View root, String text) {
        View view = find(root, text);
        assertNotNull("no view shows " + text, view);
        // Climbs parents until one has a click listener, stopping at the root when the parent is
        // no longer a `View`; the view reached is tapped.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        tap(view);
    }
}
