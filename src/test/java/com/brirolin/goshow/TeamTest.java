/*
 * Drives the personal tab's team page under Robolectric: adding members with an avatar picked from
 * the album and uploaded, editing and deleting them, and the member form's checks. teamPage
 * reaches the team list from a fresh MainActivity. add fills the member page, hands the image
 * picker's result back by hand and reads the uploaded avatar address from the fragment by
 * reflection through field. Each test registers a new user, so the team starts empty, and a
 * backend started once per class is settled after each test. manageTeam ends in the task hall, to
 * see that the kept member fills an actor slot.
 */
package com.brirolin.goshow;

import static com.brirolin.goshow.TaskSupport.addMember;
import static com.brirolin.goshow.TaskSupport.click;
import static com.brirolin.goshow.TaskSupport.getString;
import static com.brirolin.goshow.TaskSupport.hall;
import static com.brirolin.goshow.TaskSupport.idle;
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
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.Placeholder2Fragment;
import com.brirolin.goshow.ui.fragment.TeamItemFragment;
import com.brirolin.goshow.ui.fragment.TeamMemberFragment;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.Collections;

/**
 * Managing my team of actors.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @BeforeClass
    public static void backend() {
        // Started once before any test of the class, since every test registers and signs in
        // against it.
        Backend.start();
    }

    @After
    public void settle() {
        // Called after every test, pairing with the single start above.
        Backend.settle();
    }

    /**
     * Add two members with avatars, edit one's nickname, delete the other after confirming;
     * the one kept then fills a video task's actor slot of its sex and age.
     */
    @Test
    public void manageTeam() throws Exception {
        // A new user's team is empty, hence the empty-team prompt.
        Backend.signIn(register()[0], "123456");
        FragmentActivity team = teamPage();
        shows(team, "你暂时还没有团队，赶快添加成员接任务啦");

        // Sex and age are labels clicked on the member page; the list then shows them joined as
        // sex/age.
        add(team, "阿花", "女", "18-25");
        shows(team, "阿花");
        assertTrue(texts(team).contains("女/18-25"));
        add(team, "阿明", "男", "26-35");
        shows(team, "阿明");
        assertTrue(texts(team).contains("男/26-35"));

        click(team, "阿花");
        FragmentActivity edit = Backend.follow(team);
        shows(edit, "编辑成员");
        EditText name = edit.findViewById(R.id.app_team_name_et);
        // The edit page fills the nickname once its data arrives, so it is polled before being
        // overwritten; set earlier, the new name could be replaced by the loaded one.
        assertTrue(until(() -> "阿花".equals(name.getText().toString())));
        name.setText("花花");
        save(edit);
        // Saving returns to the team list, which then shows the new name and no longer the old
        // one.
        shows(team, "花花");
        assertFalse(texts(team).contains("阿花"));

        click(team, "阿明");
        FragmentActivity delete = Backend.follow(team);
        // The delete button becomes visible only once the member has loaded, so it is waited for
        // before the tap.
        assertTrue(until(() -> delete.findViewById(R.id.app_team_btn2).getVisibility() == View.VISIBLE));
        tap(delete.findViewById(R.id.app_team_btn2));
        // the confirmation, not a progress dialog of the page's requests
        View[] confirm = new View[1];
        assertTrue(until(() -> {
            for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
                // The latest dialog may be a progress dialog, so every shown dialog is scanned for
                // the confirmation text; the last match is kept.
                if (dialog.isShowing() && texts(dialog.getWindow().getDecorView()).contains("确定删除该团队成员吗？")) {
                    confirm[0] = dialog.getWindow().getDecorView();
                }
            }
            return confirm[0] != null;
        }));
        click(confirm[0], "确定");
        // Deletion is a request, so the list is polled until the member is gone, and the kept
        // member must remain.
        assertTrue(until(() -> !texts(team).contains("阿明")));
        assertTrue(texts(team).contains("花花"));

        // In the task hall the claim dialog offers 花花, who was added as 女/18-25 and keeps those
        // after the rename.
        MainActivity main = taskTab();
        shows(hall(main), "青禾茶饮");
        click(hall(main), "青禾茶饮");
        FragmentActivity task = Backend.follow(main);
        shows(task, "领取任务+150元");
        click(task, "领取任务+150元");
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        shows(dialog, "花花");
    }

    /** The member page's checks: a nickname and (when adding) an avatar; a full team offers no add. */
    @Test
    public void memberChecks() throws Exception {
        String[] me = register();
        Backend.signIn(me[0], "123456");
        FragmentActivity team = teamPage();
        click(team, getString(R.string.lbl_team_head_btn));
        FragmentActivity page = Backend.follow(team);
        shows(page, "添加成员");
        // An empty form fails first on the nickname; with a nickname set it fails next on the
        // avatar, so the checks run in that order.
        save(page);
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.app_team_name_et)).setText("阿花");
        save(page);
        assertEquals("头像不能为空", ShadowToast.getTextOfLatestToast());
        // A failed check keeps the page open.
        assertFalse(page.isFinishing());

        // Five members are added straight through the backend; with them the team page reports the
        // limit and disables its add button.
        for (int i = 0; i < 5; i++) {
            addMember(me, "成员" + i, 1, "1");
        }
        // A fresh trip to the team page, since the one opened above was built while the team was
        // empty.
        FragmentActivity full = teamPage();
        shows(full, "已达到团队演员数量上限");
        assertFalse(full.findViewById(R.id.app_team_head_btn).isEnabled());
    }

    /** Personal tab → 我的团队. */
    private static FragmentActivity teamPage() {
        // A fresh MainActivity; its personal tab is chosen through the placeholder fragment at
        // index 4, then the looper idles so the tab's views exist before the team row is tapped.
        MainActivity main = Backend.launch();
        Backend.page(main, Placeholder2Fragment.class).setChioceItem(4);
        idle();
        tap(main.findViewById(R.id.app_per_tram_ll));
        FragmentActivity team = Backend.follow(main);
        // Fails at once if the tap led anywhere but the team list.
        assertNotNull(Backend.page(team, TeamItemFragment.class));
        return team;
    }

    /** The header's add button → the member page: avatar from the album, nickname, sex, age, save. */
    private static void add(FragmentActivity team, String nickname, String sex, String age) throws Exception {
        click(team, getString(R.string.lbl_team_head_btn));
        FragmentActivity page = Backend.follow(team);
        // Waiting for the age label makes sure the member page is built before the avatar is
        // tapped.
        shows(page, age);
        // Storage and camera are granted before the avatar tap, which leads to the album choice.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        tap(page.findViewById(R.id.app_team_head_iv));
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), getString(R.string.lbl_album));
        // The album choice starts the picker for a result; its intent is kept so the result goes
        // back to that same request.
        Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
        // The picked file is a fresh temp copy of the stub avatar, so each member uploads its own
        // file.
        File picked = File.createTempFile("avatar", ".jpg");
        Files.copy(new File("stubs/server/files/avatar.jpg").toPath(), picked.toPath(), StandardCopyOption.REPLACE_EXISTING);
        LocalMedia media = new LocalMedia();
        media.setPath(picked.getPath());
        // PictureSelector packs the one-item LocalMedia list into the result intent the page reads
        // from its picker.
        shadowOf(page).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(Collections.singletonList(media)));
        TeamMemberFragment member = Backend.page(page, TeamMemberFragment.class);
        // The fragment uploads the picture and keeps its address in the private field url; the
        // wait ends once it points at the server's useravatar_ files.
        assertTrue(until(() -> String.valueOf(field(member, "url")).startsWith(System.getProperty("goshow.server") + "useravatar_")));
        HttpURLConnection uploaded = (HttpURLConnection) new URL((String) field(member, "url")).openConnection();
        // The size the server reports for the upload equals the picked file's, so the whole
        // picture arrived.
        assertEquals(picked.length(), uploaded.getContentLengthLong());
        ((EditText) page.findViewById(R.id.app_team_name_et)).setText(nickname);
        click(page, sex);
        click(page, age);
        save(page);
        // A successful save closes the page, which until waits for.
        assertTrue(until(page::isFinishing));
    }

    private static void save(FragmentActivity page) {
        // The form's first button is its save action.
        tap(page.findViewById(R.id.app_team_btn1));
    }

    /**
     * Reads a private field declared on owner's own class, not a superclass; reflection failures
     * become test failures.
     */
    private static Object field(Object owner, String name) {
        try {
            java.lang.reflect.Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }
}
