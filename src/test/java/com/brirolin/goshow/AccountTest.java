/*
 * Runs the account screens of MainActivity under Robolectric against the test backend, tapping
 * views and asserting on texts, toasts, dialogs and started intents. Most tests sign in the shared
 * seed account. editProfile and shortIdNumber register a fresh number over plain HTTP, so they
 * start with an empty profile. Pages opened by a tap are reached with Backend.follow, and results
 * between pages are handed over by hand through result, because Robolectric records activity
 * starts rather than carrying results back. Every tap goes through click, which taps and then lets
 * pending work settle.
 */
package com.brirolin.goshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.brirolin.baselib.CorePageActivity;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.NewestBean;
import com.brirolin.baselib.dialog.VersionUpdateDialog;
import com.brirolin.baselib.flycotablayout.CommonTabLayout;
import com.brirolin.baselib.network.ApiApp;
import com.brirolin.baselib.network.SimpleCallBack;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.VersionUpdateUtils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.AboutFragment;
import com.brirolin.goshow.ui.fragment.AlipayPutForwardFragment;
import com.brirolin.goshow.ui.fragment.CashFragment;
import com.brirolin.goshow.ui.fragment.HomeFragment;
import com.brirolin.goshow.ui.fragment.LoginFragment;
import com.brirolin.goshow.ui.fragment.PersonalFragment;
import com.brirolin.goshow.ui.fragment.PersonalInformationFragment;
import com.brirolin.goshow.ui.fragment.Placeholder2Fragment;
import com.brirolin.goshow.ui.fragment.PresentRecordFragment;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.zhouyou.http.exception.ApiException;

import org.junit.Before;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.Scanner;

/**
 * My account: the personal tab, editing the profile, withdrawing cash, settings and log
 * out, the version update, the QQ contact rows. Seed user 13800000003 is used only here.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Withdrawal and log out act on this account, so its balance is read from the screen rather
     * than fixed in the test.
     */
    private static final String MOBILE = "13800000003";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    /**
     * FileProvider keeps the roots it resolved first in a static cache; each Robolectric test has new
     * data directories (on a device they never move).
     */
    @Before
    public void freshFileProviderRoots() throws Exception {
        // The field is private and static, hence setAccessible and get(null). If a support library
        // release renames it, getDeclaredField throws NoSuchFieldException and every test fails in
        // this step.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    /** The Personal tab shows the user's figures from the stand-in; level rules and about open from it. */
    @Test
    public void personalTab() {
        MainActivity activity = Backend.launch();
        // Signing in after launch means the tab is opened as a logged-in user.
        Backend.signIn(MOBILE, "123456");
        PersonalFragment personal = personalTab(activity);
        View page = personal.getView();
        assertEquals("创意师 · 小刚", text(page, R.id.app_per_name_tv));
        // 700 points: level 2, 800 more to level 3 (1500)
        assertEquals("再获得800积分升级到Lv.3，收益加成1.1倍", text(page, R.id.app_per_integral_tv));
        assertEquals("累计佣金600.00", text(page, R.id.app_per_accumulated_commission_tv));
        assertEquals("昨日+0.00", text(page, R.id.app_per_zmoney_tv));
        assertEquals("0人", text(page, R.id.app_per_tram_tv));
        // The version row shows "v." in front of the installed version name.
        assertEquals("v.1.0.0", text(page, R.id.app_per_about_enough_show_tv));

        click(page.findViewById(R.id.app_per_rule_ll));
        // The rule page fills its table asynchronously. Waiting on one cell is enough; the other
        // cells are read right after.
        FragmentActivity rule = Backend.follow(activity);
        assertTrue(Backend.waitFor(() -> "1.05".equals(text(rule.getWindow().getDecorView(), R.id.app_grade_addition2_tv))));
        assertEquals("1500", text(rule.getWindow().getDecorView(), R.id.app_grade_integral3_tv));
        assertEquals("作品审核通过+50积分", text(rule.getWindow().getDecorView(), R.id.app_grade_income_tv));

        click(page.findViewById(R.id.app_per_about_enough_show_ll));
        // Tapping the about row opens a page hosting AboutFragment.
        assertNotNull(Backend.page(Backend.follow(activity), AboutFragment.class));
    }

    /**
     * The profile, with the withdrawal's real-name branch: a new user is sent from the cash entry to the profile, sets
     * nickname, real name, Alipay, location and avatar; after a reload the profile shows the stand-in's
     * values, and the cash entry opens the withdrawal page with the verified notice.
     */
    @Test
    public void editProfile() throws Exception {
        MainActivity activity = Backend.launch();
        // A newly registered user has no real name and no payment account, which is what makes the
        // cash entry show the gate dialog.
        String mobile = register();
        Backend.signIn(mobile, "123456");
        PersonalFragment personal = personalTab(activity);
        View page = personal.getView();

        click(page.findViewById(R.id.app_per_my_put_forward_ll));
        // The dialog asks for a real name and a payment account. Confirming it opens the profile
        // page instead of the withdrawal.
        Dialog gate = ShadowDialog.getLatestDialog();
        assertEquals("请填写真实姓名和支付宝账号", text(gate.getWindow().getDecorView(), R.id.tv_dialog_info));
        click(gate.findViewById(R.id.tv_dialog_determine));
        FragmentActivity info = Backend.follow(activity);
        assertNotNull(Backend.page(info, PersonalInformationFragment.class));

        // Each edit opens its own page from a profile row, is filled in and confirmed, and its
        // result is handed back to the profile page before the next edit starts.
        FragmentActivity edit = editFor(info, R.id.app_per_nickname_ll);
        ((EditText) edit.findViewById(R.id.app_edit_et)).setText("新昵称");
        click(edit.findViewById(R.id.app_edit_tv));
        result(info, edit);

        edit = editFor(info, R.id.app_per_real_name_ll);
        ((EditText) edit.findViewById(R.id.app_edit_name_et)).setText("王五");
        ((EditText) edit.findViewById(R.id.app_edit_card_et)).setText("440301199202023456");
        // The real-name page is confirmed with its button. The other edit pages are confirmed
        // through a text view.
        click(edit.findViewById(R.id.app_edit_btn));
        result(info, edit);

        // a real name alone does not open the withdrawal
        assertTrue(Backend.waitFor(() -> "王五".equals(UserInfoManager.getInstance().getPersonalBean().getUsername())));
        // Old dialogs and started intents are cleared first, so the checks below see only what
        // this tap does: the gate shows again and nothing is started.
        ShadowDialog.reset();
        shadowOf(activity).clearNextStartedActivities();
        click(page.findViewById(R.id.app_per_my_put_forward_ll));
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());

        edit = editFor(info, R.id.app_per_alipay_account_ll);
        ((EditText) edit.findViewById(R.id.app_edit_et)).setText("wangwu@example.com");
        click(edit.findViewById(R.id.app_edit_tv));
        result(info, edit);

        edit = editFor(info, R.id.app_per_location_ll);
        String[] place = new String[3];
        // The three location columns are handled in this order. place keeps the first entry of
        // each, and place[1] is later compared with the profile's city.
        int[] columns = {R.id.recyclerView1, R.id.recyclerView2, R.id.recyclerView3};
        for (int i = 0; i < 3; i++) {
            RecyclerView list = edit.findViewById(columns[i]);
            // A RecyclerView creates item views only during layout, so each list is measured and
            // laid out by hand before getChildAt(0) is read. Each later column is handled after
            // the tap on the column before it.
            list.measure(0, 0);
            list.layout(0, 0, 500, 2000);
            place[i] = text(list.getChildAt(0), R.id.app_item_city_tv);
            click(list.getChildAt(0));
        }
        // The action bar's right view confirms the chosen place.
        click(edit.findViewById(R.id.actionbar_right_view_click));
        result(info, edit);

        // avatar: camera → crop → upload to the stand-in's Qiniu host → updateCreater
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Storage and camera permissions are granted up front. Robolectric's package manager
        // resolves no camera by default, so this entry is registered to let the capture intent
        // find an activity.
        ResolveInfo camera = new ResolveInfo();
        camera.activityInfo = new ActivityInfo();
        camera.activityInfo.packageName = "com.example.camera";
        camera.activityInfo.name = "Camera";
        shadowOf(info.getPackageManager()).addResolveInfoForIntent(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), camera);
        click(info.findViewById(R.id.app_per_head_ll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.photograph));
        // The profile page starts the picker for a result. The test builds that picker itself from
        // the recorded intent and runs it through setup.
        ShadowActivity.IntentForResult toPicker = shadowOf(info).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, toPicker.intent).setup().get();
        ShadowActivity.IntentForResult capture = shadowOf(picker).getNextStartedActivityForResult();
        // The picker asked the camera to write to this URI. The test plays the camera by writing a
        // JPEG under the same last path segment in the picker's cache directory.
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (FileOutputStream out = new FileOutputStream(new File(PictureFileUtils.getCacheDir(picker), output.getLastPathSegment()))) {
            // A blank 300 by 200 bitmap at JPEG quality 90 is enough, since only the file's first
            // JPEG bytes are checked later.
            Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // RESULT_OK goes to the picker first, then the picker's own result goes back to the
        // profile page. The success toast marks the end of that chain.
        shadowOf(picker).receiveResult(capture.intent, Activity.RESULT_OK, null);
        shadowOf(info).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertTrue(Backend.waitFor(() -> "修改成功".equals(ShadowToast.getTextOfLatestToast())));

        // reload: back to Home and to the Personal tab, which fetches userInfo; then the profile again
        tab(activity, 0);
        tab(activity, 4);
        // an earlier fetch may already hold the city: wait for the one after the avatar's update
        assertTrue(Backend.waitFor(() -> place[1].equals(UserInfoManager.getInstance().getPersonalBean().getCity())
                && String.valueOf(UserInfoManager.getInstance().getPersonalBean().getUseravatar()).startsWith("http")));
        click(page.findViewById(R.id.app_per_head_ll));
        View again = Backend.follow(activity).getWindow().getDecorView();
        assertEquals("新昵称", text(again, R.id.app_per_name_tv));
        assertEquals("wangwu@example.com", text(again, R.id.app_per_alipay_account_tv));
        // The ID number shows after the name and two spaces, as its first six characters followed
        // by four asterisks.
        assertEquals("王五  440301****", text(again, R.id.app_per_real_name_tv));
        assertTrue(text(again, R.id.app_per_location_tv).startsWith(place[0]));
        assertTrue(text(again, R.id.app_per_location_tv).endsWith(place[2]));
        String avatar = UserInfoManager.getInstance().getPersonalBean().getUseravatar();
        // The expected form is the local server on any port, then useravatar_, the user id, an
        // underscore, digits and .jpg.
        assertTrue(avatar, avatar.matches("http://127\\.0\\.0\\.1:\\d+/useravatar_" + UserInfoManager.getInstance().getUserId() + "_\\d+\\.jpg"));
        try (InputStream in = new URL(avatar).openStream()) {
            // 0xFF 0xD8 is the JPEG start-of-image marker, so the served file is a JPEG like the
            // one written above.
            assertTrue(in.read() == 0xFF && in.read() == 0xD8); // the JPEG the picker made
        }

        // now with real name and Alipay: the withdrawal page, and no tax notice with an ID card
        click(page.findViewById(R.id.app_per_my_put_forward_ll));
        FragmentActivity cash = Backend.follow(activity);
        // Real name and payment account are both set now, so the tap opens the withdrawal page,
        // and its notice reports completed verification.
        assertEquals("您已完成实名认证，提现金额100%到账", text(cash.getWindow().getDecorView(), R.id.app_allpay_real_tv));
    }

    /** An ID number shorter than six characters shows whole, on the edit's return and on the profile page. */
    @Test
    public void shortIdNumber() throws Exception {
        MainActivity activity = Backend.launch();
        // Signs in as a fresh user, so no earlier ID number is on the profile.
        Backend.signIn(register(), "123456");
        View page = personalTab(activity).getView();
        click(page.findViewById(R.id.app_per_head_ll));
        FragmentActivity info = Backend.follow(activity);
        FragmentActivity edit = editFor(info, R.id.app_per_real_name_ll);
        ((EditText) edit.findViewById(R.id.app_edit_name_et)).setText("王五");
        ((EditText) edit.findViewById(R.id.app_edit_card_et)).setText("1234");
        // A four-character number keeps all of its characters and the four asterisks follow,
        // giving 1234****.
        click(edit.findViewById(R.id.app_edit_btn));
        result(info, edit);
        assertEquals("王五  1234****", text(info.getWindow().getDecorView(), R.id.app_per_real_name_tv));
        // Waits until the saved profile holds the short number before the profile page is opened
        // again from the Personal tab.
        assertTrue(Backend.waitFor(() -> "1234".equals(UserInfoManager.getInstance().getPersonalBean().getId_card())));
        click(page.findViewById(R.id.app_per_head_ll));
        assertEquals("王五  1234****", text(Backend.follow(activity).getWindow().getDecorView(), R.id.app_per_real_name_tv));
    }

    /**
     * Withdrawing 100 lowers the balance and shows in the records; an amount above the balance is
     * refused in the app; one above the balance the stand-in holds (taken meanwhile elsewhere) is
     * refused with the stand-in's message.
     */
    @Test
    public void withdrawal() {
        MainActivity activity = Backend.launch();
        Backend.signIn(MOBILE, "123456");
        PersonalFragment personal = personalTab(activity);
        click(personal.getView().findViewById(R.id.app_per_my_put_forward_ll));
        FragmentActivity cash = Backend.follow(activity);
        // The cash page hosts the withdrawal form and the record list as separate fragments.
        assertNotNull(Backend.page(cash, CashFragment.class));
        View form = Backend.page(cash, AlipayPutForwardFragment.class).getView();
        // The seed account is not verified, so the form shows the tax notice.
        assertEquals("您未完成实名认证，平台将代扣10%个税", text(form, R.id.app_allpay_real_tv));
        assertEquals("lisi@example.com", text(form, R.id.app_allpay_nubmer_tv));
        double balance = Double.parseDouble(text(form, R.id.app_allpay_money_tv));
        // This is the expected balance after taking 100. Locale.ROOT keeps the decimal point a dot
        // in any default locale; a balance of 250.5 gives "150.50".
        String lower = String.format(java.util.Locale.ROOT, "%.2f", balance - 100);

        // The 100 chip selects the amount, and the button sends it.
        click(form.findViewById(R.id.app_allpay_money100_tv));
        click(form.findViewById(R.id.app_alipay_put_forward_bt));
        assertTrue(Backend.waitFor(() -> "提现成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(Backend.waitFor(() -> lower.equals(text(form, R.id.app_allpay_money_tv))));
        // The Personal tab's available amount follows the new balance as well.
        assertEquals(lower, text(personal.getView(), R.id.app_per_available_commissions_tv));
        MyRecyclerView<?> records = Backend.page(cash, PresentRecordFragment.class).getView().findViewById(R.id.app_homesub_mrv);
        assertTrue(Backend.waitFor(() -> records.getAdapter().getCount() > 0));
        // The newest record sits at position 0.
        View first = records.getRecyclerView().getLayoutManager().findViewByPosition(0);
        assertEquals("提现100元正在处理中", text(first, R.id.app_item_mes_content_tv));

        // above the balance: refused before any request
        click(form.findViewById(R.id.app_allpay_money2000_tv));
        click(form.findViewById(R.id.app_alipay_put_forward_bt));
        // The amount is refused locally, so the toast is already there and no wait is needed.
        assertEquals("可提现金额不足", ShadowToast.getTextOfLatestToast());

        // the rest is taken on another device; the app still shows the old balance, the stand-in refuses
        boolean[] done = new boolean[1];
        // The rest of the balance is taken directly through ApiApp under another tag. The form
        // keeps its old figure, so the next 100 passes the app's check and is refused by the
        // server.
        ApiApp.getInstance().take_cash(cash, "elsewhere", lower, new SimpleCallBack<String>() {
            @Override
            public void onError(ApiException e) {
            }

            @Override
            public void onSuccess(String s) {
                done[0] = true;
            }
        });
        // onError is empty, so the test waits only for success.
        assertTrue(Backend.waitFor(() -> done[0]));
        click(form.findViewById(R.id.app_allpay_money100_tv));
        click(form.findViewById(R.id.app_alipay_put_forward_bt));
        assertTrue(Backend.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Clear cache, version row, notification settings, PC site, QQ rows, log out. */
    @Test
    public void settingsAndLogOut() throws Exception {
        MainActivity activity = Backend.launch();
        Backend.signIn(MOBILE, "123456");
        PersonalFragment personal = personalTab(activity);
        click(personal.getView().findViewById(R.id.app_per_more_settings_ll));
        // Written after the tap but before the page is followed, so clearing the cache has a file
        // to delete.
        File junk = new File(activity.getCacheDir(), "image_manager_disk_cache/junk.bin");
        junk.getParentFile().mkdirs();
        Files.write(junk.toPath(), new byte[4096]);
        FragmentActivity settings = Backend.follow(activity);
        View page = settings.getWindow().getDecorView();
        // The seed's newest version is above the installed one, so the row shows the new-version
        // text once the check returns.
        assertTrue(Backend.waitFor(() -> "有新版本".equals(text(page, R.id.app_set_version_update_tv))));
        String site = text(page, R.id.app_set_pc_master_station_tv);
        assertTrue(site, site.endsWith("/files/notice.html"));

        click(page.findViewById(R.id.app_set_clean_caching_ll));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_determine));
        // Clearing removes everything in the cache directory, including the image cache folder,
        // and the size row drops to "0K".
        assertEquals(0, activity.getCacheDir().list().length);
        assertEquals("0K", text(page, R.id.app_set_clean_caching_tv));

        click(page.findViewById(R.id.app_set_version_update_ll));
        assertTrue(ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog);

        shadowOf(settings).clearNextStartedActivities();
        click(page.findViewById(R.id.app_set_push_setting_ll));
        Intent notifications = shadowOf(settings).getNextStartedActivity();
        // The push row opens the system notification settings for this package, using the standard
        // action and package extra.
        assertEquals("android.settings.APP_NOTIFICATION_SETTINGS", notifications.getAction());
        assertEquals(settings.getPackageName(), notifications.getStringExtra("android.provider.extra.APP_PACKAGE"));

        click(page.findViewById(R.id.app_set_pc_master_station_ll));
        ClipboardManager clipboard = (ClipboardManager) settings.getSystemService(Context.CLIPBOARD_SERVICE);
        // Tapping the site row copies the shown address to the clipboard.
        assertEquals(site, clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // no QQ app here: the code's own fallback
        for (int row : new int[]{R.id.app_set_creative_exchange_group_ll, R.id.app_set_entry_creative_agencies_ll}) {
            // Reset per row, so each assertion checks the toast from that row's own tap.
            ShadowToast.reset();
            click(page.findViewById(row));
            assertEquals("未安装手机QQ或安装的版本不支持", ShadowToast.getTextOfLatestToast());
            assertNull(shadowOf(settings).getNextStartedActivity());
        }

        click(page.findViewById(R.id.app_set_exit_logon_btn));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_determine));
        // Confirming log out clears the login, finishes settings and starts the login page.
        assertFalse(UserInfoManager.getInstance().isLogIn());
        assertTrue(settings.isFinishing());
        assertEquals(LoginFragment.class, pageOf(shadowOf(settings).getNextStartedActivity()));
        // The main screen is back on tab 0, with Home visible.
        Placeholder2Fragment host = Backend.page(activity, Placeholder2Fragment.class);
        CommonTabLayout bar = host.getView().findViewById(R.id.app_ctl_place);
        assertEquals(0, bar.getCurrentTab());
        assertTrue(Backend.page(activity, HomeFragment.class).isVisible());
        shadowOf(activity).clearNextStartedActivities();
        // Tab 2 needs a login. Tapping it while logged out starts the login page and leaves the
        // bar on tab 0.
        tab(activity, 2);
        assertEquals(LoginFragment.class, pageOf(shadowOf(activity).getNextStartedActivity()));
        assertEquals(0, bar.getCurrentTab());
    }

    /** The seed's 1.0.1 is newer than the manifest's 1.0.0: the dialog at start downloads and installs it. */
    @Test
    public void updateAtStart() throws Exception {
        // Granted before launch, since the update dialog appears at start and its download and
        // install steps need them.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setCanRequestPackageInstalls(true);
        MainActivity activity = Backend.launch();
        assertTrue(Backend.waitFor(() -> ShadowDialog.getLatestDialog() instanceof VersionUpdateDialog));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("修复已知问题", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_info));
        // A cancel button that stays visible marks this update as optional.
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.tv_dialog_cancel).getVisibility());

        click(dialog.findViewById(R.id.tv_dialog_determine));
        // The awaited start is the installer, which appears only after the download has finished.
        assertTrue(Backend.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null));
        // The download is saved under the version name with .pak and must match the server's file
        // byte for byte. The relative path resolves against the working directory.
        File pak = new File(FileUtils.getDownloadDir(), "1.0.1.pak");
        assertTrue(Arrays.equals(Files.readAllBytes(new File("stubs/server/files/app.pak").toPath()), Files.readAllBytes(pak.toPath())));
        assertEquals(100, ((ProgressBar) dialog.findViewById(R.id.pb_dialog)).getProgress());
        assertEquals("安装", text(dialog.getWindow().getDecorView(), R.id.tv_dialog_determine));
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_INSTALL_PACKAGE, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.brirolin.goshow.provider", install.getData().getAuthority());
        // A content URI from the FileProvider needs the read grant for the installer to open it.
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    /** Update rules: version comparison, forced update (no cancel), and the unknown-sources permission on the way. */
    @Test
    public void versionRules() {
        MainActivity activity = Backend.launch();
        // Compared with the installed 1.0.0, a higher patch or minor number counts as newer. An
        // equal or lower version does not, and neither does null.
        assertTrue(VersionUpdateUtils.isVersionUpdate(version("1.0.1", "1")));
        assertTrue(VersionUpdateUtils.isVersionUpdate(version("1.1.0", "1")));
        assertFalse(VersionUpdateUtils.isVersionUpdate(version("1.0.0", "1")));
        assertFalse(VersionUpdateUtils.isVersionUpdate(version("0.9.9", "1")));
        assertFalse(VersionUpdateUtils.isVersionUpdate(null));

        // forced when the installed version's entry in the history names another update version
        NewestBean newest = version("1.0.2", "2");
        // Traced: the history entry for 1.0.0 names update version 1 while the newest names 2, so
        // the update is forced. With 2 it is not forced, and a history without 1.0.0 is not forced
        // either.
        assertTrue(VersionUpdateUtils.isForceUpdate(newest, Arrays.asList(version("1.0.0", "1"), version("1.0.2", "2"))));
        assertFalse(VersionUpdateUtils.isForceUpdate(newest, Arrays.asList(version("1.0.0", "2"), version("1.0.2", "2"))));
        assertFalse(VersionUpdateUtils.isForceUpdate(newest, Collections.singletonList(version("1.0.2", "2"))));

        ShadowDialog.reset();
        // A forced update returns true and shows a dialog that cannot be cancelled and has its
        // cancel button hidden.
        assertTrue(VersionUpdateUtils.showUpdate(activity, newest, Collections.singletonList(version("1.0.0", "1")), false));
        Dialog forced = ShadowDialog.getLatestDialog();
        assertFalse(shadowOf(forced).isCancelable());
        assertEquals(View.GONE, forced.findViewById(R.id.tv_dialog_cancel).getVisibility());
        // With the last argument true, a version equal to the installed one returns false and
        // toasts that the app is up to date.
        assertFalse(VersionUpdateUtils.showUpdate(activity, version("1.0.0", "1"), Collections.emptyList(), true));
        assertEquals("已是最新版本", ShadowToast.getTextOfLatestToast());

        // without the "unknown sources" permission the installer is not opened: the settings page is
        shadowOf(activity.getPackageManager()).setCanRequestPackageInstalls(false);
        shadowOf(activity).clearNextStartedActivities();
        // install is given a path that need not exist. Without the permission it shows a dialog
        // whose confirm opens the unknown-sources settings instead of the installer.
        VersionUpdateUtils.install(activity, new File(FileUtils.getDownloadDir(), "x.pak").getPath());
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_determine));
        assertEquals(android.provider.Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, shadowOf(activity).getNextStartedActivity().getAction());
    }

    // ---------------------------------------------------------------- helpers

    private static NewestBean version(String version, String updateversion) {
        // Builds a bean with only the version name and the update version set.
        NewestBean bean = new NewestBean();
        bean.setVersion(version);
        bean.setUpdateversion(updateversion);
        return bean;
    }

    /** Opens tab 4 and waits for the user's figures. */
    private static PersonalFragment personalTab(MainActivity activity) {
        // The user id check keeps the helper from reading a bean held for another account. The
        // name check waits for the page to draw the figures.
        tab(activity, 4);
        PersonalFragment personal = Backend.page(activity, PersonalFragment.class);
        String uid = UserInfoManager.getInstance().getUserId();
        assertTrue(Backend.waitFor(() -> uid.equals(UserInfoManager.getInstance().getPersonalBean().getUserid())
                && text(personal.getView(), R.id.app_per_name_tv).length() > 0));
        return personal;
    }

    private static FragmentActivity editFor(FragmentActivity info, int row) {
        click(info.findViewById(row));
        // The edit page is the next activity started from the profile page.
        return Backend.follow(info);
    }

    /** Hands the result the finished page set back to the page that started it for a result. */
    private static void result(FragmentActivity to, FragmentActivity from) {
        // Robolectric does not carry a finished activity's result back. The helper waits for from
        // to finish, then delivers its code and intent to the page that started it for a result.
        assertTrue(Backend.waitFor(from::isFinishing));
        Intent started = shadowOf(to).getNextStartedActivityForResult().intent;
        shadowOf(to).receiveResult(started, shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        Backend.waitFor(() -> true);
    }

    private static Class<?> pageOf(Intent intent) {
        // The login page and other pages run inside CorePageActivity, with the fragment class
        // carried in the CorePage extra.
        assertEquals(CorePageActivity.class.getName(), intent.getComponent().getClassName());
        return ((CorePage) intent.getParcelableExtra(CorePageActivity.COREPAGE)).getClazz();
    }

    /**
     * A new user: SMS code and register straight at the stand-in (over HTTP: Start's sandbox may be the one
     * that started it, so its static state is not reachable from here).
     */
    private static String register() throws Exception {
        // "139" plus the first eight digits of System.nanoTime gives an 11-character number taken
        // from the clock.
        String mobile = "139" + String.valueOf(System.nanoTime()).substring(0, 8);
        // The SMS code comes back in items.code of the send reply and is passed as key to
        // register.
        String code = new Gson().fromJson(post("v1/user/mobile_send.json", "mobile=" + mobile), JsonObject.class)
                .getAsJsonObject("items").get("code").getAsString();
        assertTrue(post("v1/user/register.json", "mobile=" + mobile + "&password=123456&key=" + code).contains("\"success\":true"));
        return mobile;
    }

    private static String post(String path, String form) throws Exception {
        // goshow.server must end with a slash, since the path is appended directly. setDoOutput
        // together with a written body makes the request a POST.
        HttpURLConnection connection = (HttpURLConnection) new URL(System.getProperty("goshow.server") + path).openConnection();
        connection.setDoOutput(true);
        connection.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        try (Scanner in = new Scanner(connection.getInputStream(), "UTF-8")) {
            // The \A delimiter makes the whole reply a single token. An empty reply throws
            // NoSuchElementException.
            return in.useDelimiter("\\A").next();
        }
    }

    private static void click(View view) {
        // The tap is followed by a waitFor with an always-true condition, the same settling step
        // used after result.
        Backend.tap(view);
        Backend.waitFor(() -> true);
    }

    private static void tab(MainActivity activity, int index) {
        Placeholder2Fragment host = Backend.page(activity, Placeholder2Fragment.class);
        // The tab views sit in the first child of the tab layout. Index 0 is Home, 2 needs a
        // login, and 4 is Personal.
        ViewGroup bar = (ViewGroup) ((ViewGroup) host.getView().findViewById(R.id.app_ctl_place)).getChildAt(0);
        click(bar.getChildAt(index));
    }

    private static String text(View root, int id) {
        // The view must exist under root and be a TextView, or this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
