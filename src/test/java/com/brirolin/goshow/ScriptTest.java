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
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brirolin.baselib.FullscreenActivity;
import com.brirolin.baselib.PicturePreviewActivity;
import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.bean.ScriptSplittingBean;
import com.brirolin.baselib.bean.TeamMemberScreenBean;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.view.MyHeadRecyclerView;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.CreationFragment;
import com.brirolin.goshow.ui.fragment.CreationSubitemFragment;
import com.brirolin.goshow.ui.fragment.Placeholder2Fragment;
import com.brirolin.goshow.ui.fragment.ScriptSplittingFragment;
import com.brirolin.goshow.ui.fragment.Task2Fragment;
import com.brirolin.goshow.ui.fragment.VideoPlayFragment;
import com.luck.picture.lib.PictureSelectorActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Write a script for a client's task, split it into scenes, submit it; revise a returned one.
 */
@RunWith(RobolectricTestRunner.class)
public class ScriptTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Runs after every test, pass or fail, before the next test signs in again.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    /** Write for 悦享生活's 剧情 task: two actors, an outline, scenes with an uploaded picture and video; then submit. */
    @Test
    public void writeSplitAndSubmit() throws Exception {
        // The account starts on the main page; `taskPage` then opens 悦享生活's task card from the
        // task hall.
        MainActivity main = signedIn();
        FragmentActivity task = taskPage(main, "悦享生活");
        FragmentActivity page = form(task);
        // `form` has already waited for the six field rows, so this row can be found by its text.
        clickRow(page.findViewById(R.id.app_cre_field_rv), "客厅");
        ((EditText) page.findViewById(R.id.app_cre_prop_et)).setText("收纳盒");
        // `false` leaves the sex group as the edit page sets it; `true` taps its second option.
        addActor(page, "李雷", false);
        addActor(page, "韩梅", true);
        ((EditText) page.findViewById(R.id.app_cre_script_outline_et)).setText("周末的客厅乱成一团，李雷找不到钥匙，韩梅拿出收纳盒三两下收拾整齐，两人相视一笑。");
        // Submitting the form leads to the split page; the assertion below uses the latest toast
        // as its message, so a refusal names its reason.
        tap(page.findViewById(R.id.app_cre_submission_script_btn));

        // the split page: 场地, a line for each actor, the product with an uploaded picture, a voice-over
        // with an uploaded video, the ending
        assertNotNull(ShadowToast.getTextOfLatestToast(), Backend.page(page, ScriptSplittingFragment.class));
        // Each `scene` opens a palette entry, fills it and adds it. With the two dialogs below,
        // the six entries (场地, two lines, 产品介绍, 画外音, 结尾) give the count of 6 checked further down.
        scene(page, "场地", "凌乱的客厅", null);
        scene(page, "台词李雷", "我的钥匙呢？刚才还在桌上！", "着急");
        scene(page, "台词韩梅", "都在收纳盒里，分格放好就不会丢。", "微笑");
        // Opened but not yet added, so its media row can be filled before the add button is
        // tapped.
        Dialog product = open(page, "产品介绍", "收纳盒分格设计，什么都放得下", null);
        RecyclerView media = product.findViewById(R.id.app_dialog_script_rv);
        // Granted before the chooser opens the picker.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        // Real files are placed in the app's external files directory so the upload sends bytes
        // that can be compared afterwards.
        File picture = new File(RuntimeEnvironment.getApplication().getExternalFilesDir(null), "IMG_1.jpg");
        Files.copy(new File("stubs/server/files/logo.jpg").toPath(), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        File clip = new File(picture.getParent(), "VID_1.mp4");
        Files.copy(new File("stubs/server/files/clip.mp4").toPath(), clip.toPath(), StandardCopyOption.REPLACE_EXISTING);
        // Cleared first so that rows left by another test don't change what the picker lists.
        TestMedia.ROWS.clear();
        TestMedia.ROWS.add(new Object[]{picture.getPath(), "image/jpeg", 64, 64});
        TestMedia.ROWS.add(new Object[]{clip.getPath(), "video/mp4", 720, 1280, 3000});
        // Registers `TestMedia` under the authority `media`, so the picker's queries are answered
        // from the two rows above: one image with width and height, one video that also has a
        // duration.
        Robolectric.setupContentProvider(TestMedia.class, "media");
        // An empty text matches every row, because any string contains "", so this taps the first
        // laid-out row: the media slot.
        clickRow(media, "");
        // The slot opens a chooser dialog; its `photograph` button must read 图片.
        Dialog choose = ShadowDialog.getLatestDialog();
        assertEquals("图片", ((TextView) choose.findViewById(R.id.photograph)).getText().toString());
        tap(choose.findViewById(R.id.photograph));
        // `pick` asserts the grid shows exactly one entry, so the picture picker sees only the
        // image row of the two.
        pick(page);
        // Polls until the slot's first item reads as an http URL, the address of the uploaded
        // picture.
        assertTrue(await(() -> String.valueOf(((BaseRecyclerAdapter<?>) media.getAdapter()).getItem(0)).startsWith("http")));
        tap(product.findViewById(R.id.app_dialog_script_add_btn));
        Dialog voice = open(page, "画外音", "收纳也可以很简单", null);
        RecyclerView clips = voice.findViewById(R.id.app_dialog_script_rv);
        clickRow(clips, "");
        // For the voice-over the chooser's `album` button is used; `pick` again expects one entry,
        // this time the video.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.album));
        pick(page);
        // Polls until the clip slot's first item ends with the video's extension.
        assertTrue(await(() -> String.valueOf(((BaseRecyclerAdapter<?>) clips.getAdapter()).getItem(0)).endsWith(".mp4")));
        tap(voice.findViewById(R.id.app_dialog_script_add_btn));
        scene(page, "结尾", "悦享生活，收纳更轻松！", null);
        MyRecyclerView<ScriptSplittingBean> scenes = page.findViewById(R.id.recyclerView);
        assertEquals(6, scenes.getAdapter().getCount());
        // Index 3 is the fourth scene added (场地, 李雷, 韩梅, 产品介绍), so this is the product scene's
        // uploaded picture address.
        String uploaded = scenes.getAdapter().getItem(3).getThumb().get(0);
        // Downloading that address must return exactly the bytes of the local picture.
        try (InputStream in = new URL(uploaded).openStream()) {
            assertTrue(Arrays.equals(Files.readAllBytes(picture.toPath()), readAll(in)));
        }
        // the picture opens in the preview
        View row = rowView(scenes.getRecyclerView(), "产品介绍");
        tap(row.findViewById(R.id.app_item_script_iv1));
        FragmentActivity preview = Backend.follow(page);
        assertEquals(PicturePreviewActivity.class, preview.getClass());
        assertEquals(Collections.singletonList(uploaded), preview.getIntent().getStringArrayListExtra("selectList"));
        preview.finish();
        // The same thumbnail on the voice-over row starts the fullscreen player instead, hosting
        // `VideoPlayFragment`.
        tap(rowView(scenes.getRecyclerView(), "画外音").findViewById(R.id.app_item_script_iv1));
        FragmentActivity player = Backend.follow(page);
        assertEquals(FullscreenActivity.class, player.getClass());
        assertNotNull(Backend.page(player, VideoPlayFragment.class));
        player.finish();

        // The action bar's right view submits the split script; a consent dialog must be agreed to
        // first.
        tap(page.findViewById(R.id.actionbar_right_view_click));
        agree();
        // After the success toast, both the form and the task page that opened it are finishing.
        assertTrue(await(() -> "剧情提交成功".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(page.isFinishing());
        assertTrue(task.isFinishing());
        // the Creation tab (script page) lists the work as waiting for review; its script holds the scenes
        assertTrue(await(() -> rows(main, "悦享生活").stream().anyMatch(r -> r.contains("等待审核"))));
        @SuppressWarnings("unchecked")
        Creation2Bean work = ((BaseRecyclerAdapter<Creation2Bean>) creationList(main).getAdapter()).getItem(0);
        assertEquals("悦享生活", work.getClient_name());
        // The backend's details for that `script_id` must contain the uploaded picture address,
        // showing the scenes were stored with the script.
        assertTrue(post("v2/creater/script_details.json", "script_id=" + work.getScript_id()).contains(uploaded));
    }

    /** The form refuses a 1-character actor name and an outline under 30 characters; the split page its counts. */
    @Test
    public void refusesShortNameOutlineAndCounts() {
        // The field and prop are filled first so that the only refusals left are the name, the
        // outline and the scenes.
        MainActivity main = signedIn();
        FragmentActivity page = form(taskPage(main, "悦享生活"));
        clickRow(page.findViewById(R.id.app_cre_field_rv), "厨房");
        ((EditText) page.findViewById(R.id.app_cre_prop_et)).setText("手机");

        tap(page.findViewById(R.id.app_cre_actor_add_tv));
        // Peeked rather than taken, so `Backend.follow` can still open the edit page; the intent
        // is kept for `returnTo`.
        Intent request = shadowOf(page).peekNextStartedActivity();
        FragmentActivity edit = Backend.follow(page);
        ViewGroup ages = edit.findViewById(R.id.app_team_age_tlv);
        // Waits for the three age tags, which load after the edit page opens.
        assertTrue(await(() -> ages.getChildCount() == 3));
        ((EditText) edit.findViewById(R.id.app_team_name_et)).setText("李");
        // A one-character name is refused with a toast, and the edit page stays open.
        tap(edit.findViewById(R.id.app_team_btn));
        assertEquals("演员昵称为2-4个字符", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
        ((EditText) edit.findViewById(R.id.app_team_name_et)).setText("李雷");
        tap(edit.findViewById(R.id.app_team_btn));
        // Delivers the edit page's result to the form as its answer to `request`.
        returnTo(page, request, edit);

        EditText outline = page.findViewById(R.id.app_cre_script_outline_et);
        // Exactly thirty characters.
        String thirty = "一二三四五六七八九十一二三四五六七八九十一二三四五六七八九十";
        // Thirty-one characters with the spaces but twenty-nine without; the refusal expected here
        // means the spaces at the ends are not counted.
        outline.setText(" " + thirty.substring(1) + " ");
        tap(page.findViewById(R.id.app_cre_submission_script_btn));
        assertEquals("剧本纲要字数必须大于30", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.page(page, ScriptSplittingFragment.class));
        // Exactly thirty characters is accepted and leads to the split page.
        outline.setText(thirty);
        tap(page.findViewById(R.id.app_cre_submission_script_btn));
        assertNotNull(Backend.page(page, ScriptSplittingFragment.class));

        // Submitting with no scenes gives one toast, with only 场地 a second, and with 场地 and 结尾 a
        // dialog.
        View submit = page.findViewById(R.id.actionbar_right_view_click);
        tap(submit);
        assertEquals("请输入剧本内容", ShadowToast.getTextOfLatestToast());
        scene(page, "场地", "厨房", null);
        tap(submit);
        assertEquals("请添加视频结尾台词", ShadowToast.getTextOfLatestToast());
        scene(page, "结尾", "好用", null);
        tap(submit);
        // The dialog ends with the text's count: 4 is the two characters of 厨房 plus the two of 好用.
        assertTrue(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_info)).getText().toString().endsWith("当前字数4"));
    }

    /** Back offers a draft; saved, it comes back when the form is opened again. */
    @Test
    public void draftComesBack() {
        // Uses 青禾茶饮's task, so the draft saved here is tied to that task page.
        MainActivity main = signedIn();
        FragmentActivity task = taskPage(main, "青禾茶饮");
        FragmentActivity page = form(task);
        clickRow(page.findViewById(R.id.app_cre_field_rv), "街道");
        ((EditText) page.findViewById(R.id.app_cre_prop_et)).setText("奶茶");
        addActor(page, "小青", true);
        addActor(page, "阿禾", false);
        RecyclerView actors = page.findViewById(R.id.app_cre_actor_information_nrv);
        // Deletes 阿禾 by the delete control in its own row; one actor, 小青, is left.
        tap(rowView(actors, "阿禾").findViewById(R.id.app_item_performer_delete_tv));
        assertEquals(1, actors.getAdapter().getItemCount());
        ((EditText) page.findViewById(R.id.app_cre_script_outline_et)).setText("草稿里的剧情");
        // Back on the form asks whether to keep a draft; the dialog's confirm button reads 保存.
        tap(page.findViewById(R.id.actionbar_left_view_click));
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("保存", ((TextView) ask.findViewById(R.id.tv_dialog_determine)).getText().toString());
        tap(ask.findViewById(R.id.tv_dialog_determine));
        // After saving, the form finishes.
        assertTrue(page.isFinishing());

        // Reopening from the same task page must restore the prop, the outline and the remaining
        // actor.
        FragmentActivity again = form(task);
        assertEquals("奶茶", ((EditText) again.findViewById(R.id.app_cre_prop_et)).getText().toString());
        assertEquals("草稿里的剧情", ((EditText) again.findViewById(R.id.app_cre_script_outline_et)).getText().toString());
        // The actor row shows the name, sex and age range joined by slashes.
        assertTrue(texts(again.findViewById(R.id.app_cre_actor_information_nrv)).contains("小青/女/18-25"));
        @SuppressWarnings("unchecked")
        List<TeamMemberScreenBean.LabelListBean> fields = ((BaseRecyclerAdapter<TeamMemberScreenBean.LabelListBean>)
                ((RecyclerView) again.findViewById(R.id.app_cre_field_rv)).getAdapter()).getData();
        // Every field label must be selected only if it is 街道; the label's title is the assertion
        // message.
        for (TeamMemberScreenBean.LabelListBean field : fields) {
            assertEquals(field.getTitle(), "街道".equals(field.getTitle()), field.isSelect());
        }
    }

    /** A returned script (seeded) is revised from its work page and sent back under its script_id. */
    @Test
    public void reviseReturnedScript() {
        MainActivity main = signedIn();
        // Chooses the third bottom tab (index 2) directly on the tab fragment.
        Backend.page(main, Placeholder2Fragment.class).setChioceItem(2);
        idle();
        // The Creation tab's script list is opened from the `app_cre_iv` view.
        tap(main.findViewById(R.id.app_cre_iv));
        assertTrue(await(() -> !rows(main, "青禾茶饮").isEmpty()));
        // The seeded work for 青禾茶饮 is shown as returned for revision.
        assertTrue(rows(main, "青禾茶饮").get(0).contains("退回修改"));
        clickRow(creationList(main), "青禾茶饮");
        FragmentActivity work = Backend.follow(main);
        TextView revise = work.findViewById(R.id.app_work_shot_btn);
        // Waits until the work page shows its button as 修改剧本.
        assertTrue(await(() -> revise.isShown() && "修改剧本".contentEquals(revise.getText())));
        tap(revise);
        FragmentActivity page = Backend.follow(work);
        // The form opens filled from the returned script, here its prop.
        assertEquals("奶茶", ((EditText) page.findViewById(R.id.app_cre_prop_et)).getText().toString());
        tap(page.findViewById(R.id.app_cre_submission_script_btn));
        MyRecyclerView<ScriptSplittingBean> scenes = page.findViewById(R.id.recyclerView);
        // The returned script's three scenes load onto the split page.
        assertTrue(await(() -> scenes.getAdapter().getCount() == 3));
        View submit = page.findViewById(R.id.actionbar_right_view_click);
        // Submit stays disabled until a scene is changed.
        assertFalse("nothing changed yet", submit.isEnabled());
        // Each scene row has an edit icon that reopens its dialog with the scene's text.
        tap(rowView(scenes.getRecyclerView(), "结尾").findViewById(R.id.app_item_script_etid_iv));
        Dialog ending = ShadowDialog.getLatestDialog();
        ((EditText) ending.findViewById(R.id.app_dialog_script_et1)).setText("青禾茶饮新品，清爽一夏！");
        tap(ending.findViewById(R.id.app_dialog_script_add_btn));
        assertTrue(submit.isEnabled());
        tap(submit);
        agree();
        assertTrue(await(() -> "剧情提交成功".equals(ShadowToast.getTextOfLatestToast())));
        // the same work (no new one) is now waiting for review
        assertTrue(await(() -> rows(main, "青禾茶饮").size() == 1 && rows(main, "青禾茶饮").get(0).contains("等待审核")));
    }

    /**
     * Signs in with a fixed mobile number and password, then launches the main page.
     */
    private static MainActivity signedIn() {
        Backend.signIn("13800000004", "123456");
        return Backend.launch();
    }

    /** Task tab → 剧本任务 → the client's card. */
    private static FragmentActivity taskPage(MainActivity main, String client) {
        // Index 1 is the task tab.
        Backend.page(main, Placeholder2Fragment.class).setChioceItem(1);
        idle();
        View tab = findText(main.findViewById(R.id.app_task_ctl), "剧本任务");
        while (!tab.isClickable()) tab = (View) tab.getParent();
        tap(tab);
        // `hall` returns null until the hall page's view exists, so both conditions are polled
        // together.
        assertTrue(await(() -> hall(main) != null && hall(main).getAdapter().getCount() > 0));
        clickRow(hall(main).getRecyclerView(), client);
        // The page started by tapping the client's card.
        return Backend.follow(main);
    }

    /** The task page's 剧情 button → the writing form, its fields loaded. */
    private static FragmentActivity form(FragmentActivity task) {
        TextView client = task.findViewById(R.id.app_taskinfo_name_tv);
        // The task page's client name is empty until its details arrive.
        assertTrue(await(() -> client.getText().length() > 0));
        TextView plot = task.findViewById(R.id.app_taskinfo_plot_btn);
        // The 剧情 button must be enabled and carry that text before it is tapped.
        assertTrue(plot.isEnabled() && "剧情".contentEquals(plot.getText()));
        tap(plot);
        FragmentActivity page = Backend.follow(task);
        RecyclerView fields = page.findViewById(R.id.app_cre_field_rv);
        // The form counts as loaded once its field list has six rows.
        assertTrue(await(() -> fields.getAdapter().getItemCount() == 6));
        return page;
    }

    /**
     * Adds one actor through the edit page and hands the result back to the form.
     */
    private static void addActor(FragmentActivity page, String name, boolean female) {
        tap(page.findViewById(R.id.app_cre_actor_add_tv));
        // Peeked rather than taken, so `Backend.follow` can still open the edit page; the intent
        // is kept for `returnTo`.
        Intent request = shadowOf(page).peekNextStartedActivity();
        FragmentActivity edit = Backend.follow(page);
        ViewGroup ages = edit.findViewById(R.id.app_team_age_tlv);
        assertTrue(await(() -> ages.getChildCount() == 3));
        ((EditText) edit.findViewById(R.id.app_team_name_et)).setText(name);
        if (female) {
            tap(((ViewGroup) edit.findViewById(R.id.app_team_sex_tlv)).getChildAt(1));
        }
        tap(edit.findViewById(R.id.app_team_btn));
        returnTo(page, request, edit);
    }

    /** Hands a finished page's result back to the page that asked for it. */
    private static void returnTo(Activity page, Intent request, Activity done) {
        // The finished page must already be finishing; its result code and intent are then
        // delivered to `page` for `request`, and the looper runs the handler.
        assertTrue(done.isFinishing());
        shadowOf(page).receiveResult(request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        idle();
    }

    /** A palette entry's dialog, filled in. */
    private static Dialog open(FragmentActivity page, String entry, String text, String form) {
        clickRow(page.findViewById(R.id.recyclerView2), entry);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The 场地 dialog also needs a tag chosen; the first one is tapped.
        if ("场地".equals(entry)) {
            tap(((ViewGroup) dialog.findViewById(R.id.app_dialog_script_field_tlv)).getChildAt(0));
        }
        ((EditText) dialog.findViewById(R.id.app_dialog_script_et1)).setText(text);
        if (form != null) {
            ((EditText) dialog.findViewById(R.id.app_dialog_script_et3)).setText(form);
        }
        return dialog;
    }

    private static void scene(FragmentActivity page, String entry, String text, String form) {
        tap(open(page, entry, text, form).findViewById(R.id.app_dialog_script_add_btn));
    }

    /**
     * Confirms the consent dialog, which must carry the title 授权声明.
     */
    private static void agree() {
        Dialog consent = ShadowDialog.getLatestDialog();
        assertEquals("授权声明", ((TextView) consent.findViewById(R.id.tv_dialog_title)).getText().toString());
        tap(consent.findViewById(R.id.tv_dialog_determine));
    }

    /** The picker lists the device's pictures or videos; the user taps the first. */
    private static void pick(FragmentActivity page) {
        // Taken off the started-activity queue, unlike the peeks above; the picker is then built
        // from that intent by hand.
        Intent request = shadowOf(page).getNextStartedActivity();
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, request).setup().get();
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        // Exactly one entry must be listed; its first cell is clicked and its result returned to
        // `page`.
        assertEquals(1, grid.getAdapter().getCount());
        grid.performItemClick(null, 0, 0);
        idle();
        returnTo(page, request, picker);
    }

    /**
     * The hall list is the child page whose `index` argument is 2; null until that page has a
     * view.
     */
    private static MyHeadRecyclerView<?> hall(FragmentActivity a) {
        for (Fragment f : Backend.page(a, Task2Fragment.class).getChildFragmentManager().getFragments()) {
            if (f.getArguments() != null && f.getArguments().getInt("index") == 2 && f.getView() != null) {
                return f.getView().findViewById(R.id.app_homesub_mrv);
            }
        }
        return null;
    }

    /** The Creation tab's script list, when it is the one shown. */
    private static RecyclerView creationList(FragmentActivity main) {
        for (Fragment f : Backend.page(main, CreationFragment.class).getChildFragmentManager().getFragments()) {
            if (f instanceof CreationSubitemFragment && f.getArguments().getInt("index") == 5 && f.isVisible()) {
                return ((MyRecyclerView<?>) f.getView().findViewById(R.id.app_homesub_mrv)).getRecyclerView();
            }
        }
        return null;
    }

    /** The texts of the rows of the Creation tab's script list that show the client's name. */
    private static List<String> rows(FragmentActivity main, String client) {
        // Only laid-out children are read, so rows scrolled out of view are not included.
        List<String> rows = new ArrayList<>();
        RecyclerView rv = creationList(main);
        if (rv != null) {
            layout(rv);
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(client)) rows.add(texts(rv.getChildAt(i)));
            }
        }
        return rows;
    }

    /** What the backend answers the signed-in user to a form post. */
    private static String post(String path, String form) throws IOException {
        // The base address comes from the `goshow.server` system property; `tk` and `userid` are
        // the signed-in user's, so the backend answers as that user.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("goshow.server") + path).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("tk", UserInfoManager.getInstance().getLoginBean().getTk());
        c.setRequestProperty("userid", UserInfoManager.getInstance().getUserId());
        c.getOutputStream().write(form.getBytes(StandardCharsets.UTF_8));
        return new String(readAll(c.getInputStream()), StandardCharsets.UTF_8);
    }

    /**
     * Copies the stream into memory in 4 KB chunks until `read` returns -1 at the end.
     */
    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] b = new byte[4096];
        for (int n; (n = in.read(b)) > 0; ) out.write(b, 0, n);
        return out.toByteArray();
    }

    /** Scrolls the list until a row shows the text, and taps that row. */
    private static void clickRow(RecyclerView rv, String text) {
        tap(rowView(rv, text));
    }

    /**
     * Scrolls to each adapter position in turn and re-measures and lays out at the list's current
     * size, so the row at that position is bound as a child. The first child whose joined texts
     * contain `text` is returned; if no position yields one, it fails with all the list's texts.
     */
    private static View rowView(RecyclerView rv, String text) {
        layout(rv);
        for (int p = 0; p < rv.getAdapter().getItemCount(); p++) {
            rv.scrollToPosition(p);
            rv.measure(View.MeasureSpec.makeMeasureSpec(rv.getWidth(), View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(rv.getHeight(), View.MeasureSpec.EXACTLY));
            rv.layout(rv.getLeft(), rv.getTop(), rv.getRight(), rv.getBottom());
            for (int i = 0; i < rv.getChildCount(); i++) {
                if (texts(rv.getChildAt(i)).contains(text)) {
                    return rv.getChildAt(i);
                }
            }
        }
        throw new AssertionError("no row " + text + " in " + texts(rv));
    }

    /**
     * Depth-first search for the first `TextView` whose text equals `text` exactly; null if none.
     */
    private static TextView findText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) v).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    /**
     * A view never laid out (zero width or height) is measured at exactly 1080 wide and up to 1920
     * high, then placed at the origin.
     */
    private static void layout(View v) {
        if (v.getWidth() == 0 || v.getHeight() == 0) {
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            v.layout(0, 0, v.getMeasuredWidth(), v.getMeasuredHeight());
        }
        idle();
    }

    /**
     * Depth-first join of every `TextView`'s text, each followed by `|`, so a `contains` check can
     * match any single label in a row.
     */
    private static String texts(View v) {
        StringBuilder b = new StringBuilder();
        if (v instanceof TextView) b.append(((TextView) v).getText()).append('|');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(texts(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    /** A tap once the main looper has run what is due (ButterKnife drops a tap until the last one's re-enable has run). */
    private static void tap(View v) {
        // Moves the main looper's clock 400 ms so that delayed work is done before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertTrue(Backend.tap(v));
        idle();
    }

    /**
     * Depth-first search for the first view of the given type, the root included; null if none.
     */
    private static <T extends View> T find(View v, Class<T> type) {
        if (type.isInstance(v)) return type.cast(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                T t = find(((ViewGroup) v).getChildAt(i), type);
                if (t != null) return t;
            }
        }
        return null;
    }

    /** Runs the main looper, its clock included (lists load 500 ms after they are asked), until the condition holds. */
    private static boolean await(BooleanSupplier condition) {
        return Backend.waitFor(() -> {
            // Each poll moves the clock 100 ms, so a list that loads 500 ms after it is asked
            // needs at least five polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /**
     * Runs only what is already due; the clock does not move, so delayed work stays queued.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
