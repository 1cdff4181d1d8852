/*
 * Drives the app's Task tab end to end under Robolectric, against a backend started once per class
 * and settled after each test. Each test signs a user out, or signs in a seed user or a freshly
 * registered one. It then opens the task hall through taskTab and clicks by visible text. Each
 * newly opened page is taken with Backend.follow, and Backend.page checks which fragment it hosts.
 * The tests cover the login gate on hall items, the video and script task pages, the client's
 * material page (clipboard, saved logo, downloaded video) and claiming a video task with team
 * members made beforehand by addMember.
 */
package com.brirolin.goshow;

import static com.brirolin.goshow.TaskSupport.addMember;
import static com.brirolin.goshow.TaskSupport.button;
import static com.brirolin.goshow.TaskSupport.click;
import static com.brirolin.goshow.TaskSupport.getString;
import static com.brirolin.goshow.TaskSupport.hall;
import static com.brirolin.goshow.TaskSupport.post;
import static com.brirolin.goshow.TaskSupport.register;
import static com.brirolin.goshow.TaskSupport.shows;
import static com.brirolin.goshow.TaskSupport.tap;
import static com.brirolin.goshow.TaskSupport.taskTab;
import static com.brirolin.goshow.TaskSupport.texts;
import static com.brirolin.goshow.TaskSupport.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.brirolin.baselib.UserInfoManager;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.CreationFragment;
import com.brirolin.goshow.ui.fragment.CreationScriptFragment;
import com.brirolin.goshow.ui.fragment.LoginFragment;
import com.brirolin.goshow.ui.fragment.ScriptInfoFragment;
import com.brirolin.goshow.ui.fragment.TaskInfo2Fragment;
import com.brirolin.goshow.ui.fragment.TaskInfo3Fragment;
import com.brirolin.goshow.ui.fragment.TeamMemberFragment;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/**
 * The task hall, a script task, claiming a video task with team actors and the client's material.
 */
@RunWith(RobolectricTestRunner.class)
public class TaskTest {

    /**
     * Starts the shared backend once, before any test in the class, since every test signs in or
     * posts against it.
     */
    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * Called after every test, pairing with the single start above, so all tests share one
     * backend.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    /** Each page of the Task tab lists the seed's clients; an item opens its task behind the login gate. */
    @Test
    public void taskHall() {
        // Signs out first, so the hall is seen as a guest and the item click below must land on
        // the login page rather than the task.
        UserInfoManager.getInstance().exitUserInfo();
        MainActivity main = taskTab();
        // Waits with shows for the first client; the plain texts checks that follow read the list
        // only once and rely on it having loaded here.
        shows(hall(main), "青禾茶饮");
        assertTrue(texts(hall(main)).contains("悦享生活"));
        // At least one item's label ends with the script-waiting suffix; which item it is does not
        // matter.
        assertTrue(texts(hall(main)).stream().anyMatch(t -> t.endsWith("剧本待拍摄")));
        click(hall(main), "悦享生活");
        // As a guest, the same item opens LoginFragment, not a task page.
        assertNotNull(Backend.page(Backend.follow(main), LoginFragment.class));

        // Signs in with main still open, so the next click on the same item is no longer gated.
        Backend.signIn("13800000001", "123456");
        click(hall(main), "悦享生活");
        // Signed in, the item in the default list opens TaskInfo3Fragment, the video task page.
        assertNotNull(Backend.page(Backend.follow(main), TaskInfo3Fragment.class));
        // Switches the hall to the script-task list; its header count is waited for before
        // clicking, so the click hits the script list's item.
        click(main, "剧本任务");
        shows(hall(main), "累计通过2个");
        click(hall(main), "悦享生活");
        // The same client in the script list opens TaskInfo2Fragment, so the page type follows the
        // list, not the client.
        assertNotNull(Backend.page(Backend.follow(main), TaskInfo2Fragment.class));
    }

    /** A script task's requirements; an open creative form opens the writing page, a closed one is off. */
    @Test
    public void scriptTask() {
        Backend.signIn("13800000001", "123456");
        MainActivity main = taskTab();
        click(main, "剧本任务");
        shows(hall(main), "累计通过2个");
        click(hall(main), "悦享生活");
        // The script task's page, from which the requirement texts are read.
        FragmentActivity info = Backend.follow(main);
        shows(info, "剧情要求：生活化场景");
        assertTrue(texts(info).contains("15~60s"));
        // The interview form is closed for this task, so its button is disabled; the plot form
        // clicked next is open.
        assertFalse(button(info, "采访").isEnabled());
        click(info, "剧情");
        // Clicking the open form follows through to the writing page.
        assertNotNull(Backend.page(Backend.follow(info), CreationScriptFragment.class));
    }

    /** The client's material from a video task: copy the colour and the warning, save the logo, download a product video. */
    @Test
    public void clientMaterial() {
        Backend.signIn("13800000001", "123456");
        MainActivity main = taskTab();
        shows(hall(main), "悦享生活");
        click(hall(main), "悦享生活");
        FragmentActivity task = Backend.follow(main);
        shows(task, "悦享生活");
        // Opens the client-info page by its action bar title taken from resources, so the label
        // matches what the app shows.
        click(task, getString(R.string.lbl_action_bar_fragment_customerinfo_title));
        FragmentActivity client = Backend.follow(task);
        // Waiting on the colour line ensures the client's data has loaded before its buttons are
        // tapped.
        shows(client, "色值FF9900");
        tap(button(client, R.id.app_cus_color_btn));
        // The app's clipboard, read back after each copy button.
        ClipboardManager clipboard = (ClipboardManager) client.getSystemService(Context.CLIPBOARD_SERVICE);
        // Copying the colour puts the bare value on the clipboard, without the label shown on
        // screen.
        assertEquals("FF9900", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The image folder is the parent of the path FileUtils gives for a file named x; only the
        // folder is used, to count files before and after saving the logo.
        File dir = FileUtils.getImgPath("x").getParentFile();
        // Counted before the tap, so the save shows as a growth in file count even when the folder
        // already holds files from earlier tests.
        int before = count(dir);
        tap(button(client, R.id.app_cus_logo_btn));
        // The logo is saved asynchronously, so the count is polled with until rather than checked
        // once.
        assertTrue(until(() -> count(dir) > before));
        click(client, getString(R.string.lbl_cus_caution_btn));
        assertEquals("请勿出现竞品标志", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        click(client, getString(R.string.lbl_item_cus_btn));
        // The download ends with a toast whose text is the save prefix followed by the file path;
        // String.valueOf turns a missing toast into the text null instead of throwing.
        assertTrue(until(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("保存至：")));
        // The characters after the prefix are the saved file's path.
        File video = new File(ShadowToast.getTextOfLatestToast().substring("保存至：".length()));
        // A byte length equal to the stub server's clip.mp4 shows the whole file was downloaded.
        assertEquals(new File("stubs/server/files/clip.mp4").length(), video.length());
    }

    /** A video task shows its script, "next" moves on, receiving with team members claims it and opens Creation. */
    @Test
    public void claimVideoTask() throws Exception {
        // A freshly registered user, so the team holds only the two members added next; me[0] is
        // the login name passed to signIn.
        String[] me = register();
        // Each member's sex and age code fit one actor slot: this one the first slot, the next one
        // the second slot (演员2).
        addMember(me, "阿强", 1, "2");
        addMember(me, "阿丽", 2, "1");
        Backend.signIn(me[0], "123456");
        MainActivity main = taskTab();
        shows(hall(main), "悦享生活");
        click(hall(main), "悦享生活");
        FragmentActivity task = Backend.follow(main);
        // The script page's view is held once; the next button changes what it shows without
        // replacing it.
        View script = Backend.page(task, ScriptInfoFragment.class).getView();
        shows(task, "领取任务+150元");
        assertTrue(texts(script).contains("剧情"));
        // Next moves from the plot script to the commentary script, and a second press shows the
        // plot again.
        click(task, getString(R.string.lbl_taskinfo_next_btn));
        shows(script, "解说");
        click(task, getString(R.string.lbl_taskinfo_next_btn));
        shows(script, "剧情");

        click(task, "领取任务+150元");
        // The receive button opens the actor dialog; its decor view is searched by text for
        // members and slot tabs.
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shows(dialog, "阿强");
        // Picks the member for the first slot, then switches to the second slot, which offers the
        // other member.
        click(dialog, "阿强");
        click(dialog, "演员2");
        shows(dialog, "阿丽");
        click(dialog, "阿丽");
        click(dialog, getString(R.string.lbl_dialog_actor_btn));
        // Claiming is a request, so until polls for the success toast.
        assertTrue(until(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast())));
        // On success the task page finishes and main's Creation tab lists the claimed client.
        assertTrue(task.isFinishing());
        shows(Backend.page(main, CreationFragment.class).getView(), "悦享生活");
        // Checks the claim on the server: the actor-details endpoint for this user now reports
        // receive_status 1.
        String details = post("v3/creater/taskActorDetails.json", me, "actor_type", "1", "pageid", "");
        assertTrue(details, details.contains("\"receive_status\":1"));
    }

    /**
     * The claim's rule: a slot offers only the members of its sex and age; every slot must be filled; a
     * slot no member fits offers "去添加", which opens the add-member page.
     */
    @Test
    public void actorSlots() throws Exception {
        String[] me = register();
        addMember(me, "阿强", 1, "2");
        addMember(me, "小刚", 1, "1");
        // Of these three members only 阿强 fits the first slot: 小刚 differs from it in age and 阿美 in
        // sex.
        addMember(me, "阿美", 2, "2");
        Backend.signIn(me[0], "123456");
        MainActivity main = taskTab();
        shows(hall(main), "悦享生活");
        click(hall(main), "悦享生活");
        FragmentActivity task = Backend.follow(main);
        shows(task, "领取任务+150元");
        click(task, "领取任务+150元");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shows(dialog, "阿强");
        // The two members that do not fit are absent from the first slot's list.
        assertFalse(texts(dialog).contains("小刚"));
        assertFalse(texts(dialog).contains("阿美"));
        click(dialog, "阿强");
        // Confirming with the second slot still empty is refused with a toast, and the dialog
        // stays open.
        click(dialog, getString(R.string.lbl_dialog_actor_btn));
        assertEquals("出镜成员不能为空!", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());

        // No member fits the second slot, so it offers the add link, which opens the member page.
        click(dialog, "演员2");
        shows(dialog, "去添加");
        click(dialog, "去添加");
        assertNotNull(Backend.page(Backend.follow(task), TeamMemberFragment.class));
    }

    /** The end of the list: a video task list with no open task (301001) shows the empty page; its buttons wait for a task. */
    @Test
    public void noVideoTask() {
        Backend.signIn("13800000001", "123456");
        MainActivity main = Backend.launch();
        // Opens the video task page directly for id 9, for which the backend reports no open task
        // (301001).
        TaskInfo3Fragment.start(main, "9");
        FragmentActivity task = Backend.follow(main);
        // With no task loaded the empty-data text takes the task's place.
        shows(task, "暂无数据");
        // with no task loaded, the next button does nothing
        tap(task.findViewById(R.id.app_taskinfo_next_btn));
        // Still the empty page: tapping next neither fails nor loads a task.
        shows(task, "暂无数据");
    }

    /**
     * Number of entries in the folder; a missing folder, for which list returns null, counts as 0,
     * so the first save still shows as growth.
     */
    private static int count(File dir) {
        String[] names = dir.list();
        return names == null ? 0 : names.length;
    }
}
