/*
 * Tests the Creation tab's claimed video works for seed user 13800000002 against the stub backend.
 * It covers listing and filtering works by status, a work's timeline page, copying its script
 * link, the clip button, and the submission form's upload and checks. creationTab launches
 * MainActivity and switches to the third tab. open taps a list row and waits for the work page's
 * timeline and task requirements. pick drives the real picture picker over files that store and
 * write place in external storage and list in TestMedia.ROWS. Waits go through until, which
 * advances the main looper 100 ms per try, because lists load after a delay.
 */
package com.brirolin.goshow;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.brirolin.baselib.CorePageActivity;
import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.bean.WorkInfoBean2;
import com.brirolin.baselib.dialog.SystemDialog;
import com.brirolin.baselib.utils.FileUtils;
import com.brirolin.baselib.utils.StringUtils;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.dialog.CreationDialog;
import com.brirolin.goshow.ui.fragment.CreationSubitemFragment;
import com.brirolin.goshow.ui.fragment.TaskInfo3Fragment;
import com.brirolin.goshow.ui.fragment.WorkFragment;
import com.brirolin.goshow.ui.fragment.WorkInfoFragment2;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * The workbench: user 10002's claimed video tasks (seed works 9204, being made, and 9205, returned) in the
 * Creation tab, their page, the clip button and the submission.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkbenchTest {
    /**
     * Advertising copy that passes the form's check; its first 14 characters alone are refused.
     */
    private static final String COPY = "街头试饮青禾新品，清爽解渴好滋味，快来尝尝！";

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    @After
    public void settle() {
        Backend.settle();
    }

    @Test
    public void claimedVideoIsSubmittedForReview() throws IOException {
        MainActivity main = creationTab();
        // Before submission, work 9204 is listed as being made.
        assertEquals("正在创作", label(main, "9204"));

        FragmentActivity work = open(main, "9204");
        // While the work is being made, the bottom bar with shot, clip and submit is visible;
        // after submission it is gone.
        assertEquals(View.VISIBLE, work.findViewById(R.id.app_work_ll).getVisibility());
        assertEquals("拍摄", text(work, R.id.app_work_shot_btn));
        assertEquals("剪辑", text(work, R.id.app_work_clip_btn));
        assertEquals("提交", text(work, R.id.app_work_submission_btn));
        // The timeline holds two steps before submission.
        assertEquals(2, steps(work).getAdapter().getCount());
        // the work has a script: its link heads the timeline, and a tap copies it
        TextView link = (TextView) ((ViewGroup) steps(work).getAdapter().getHeaderLayout()).getChildAt(0);
        assertEquals("复制剧本链接", link.getText().toString());
        Backend.tap(link);
        // The copied text is read back through StringUtils from the work page.
        String url = StringUtils.getCopyString(work);
        // The link is the server's address plus scripts/ and the script id, here 405.
        assertEquals(System.getProperty("goshow.server") + "scripts/405", url);
        // Fetching the link returns JSON naming the same script id.
        assertTrue(new String(fetch(url), StandardCharsets.UTF_8).contains("\"script_id\":\"405\""));
        ((ViewGroup) ((ViewGroup) work.findViewById(R.id.app_work_ctl)).getChildAt(0)).getChildAt(1).performClick();
        TaskInfo3Fragment task = Backend.page(work, TaskInfo3Fragment.class);
        assertTrue(until(() -> "720x1280".equals(text(task.getView(), R.id.app_taskinfo_size_tv))));

        // Submit opens the submission form as a new page, which is followed after idling.
        work.findViewById(R.id.app_work_submission_btn).performClick();
        idle();
        FragmentActivity form = Backend.follow(work);
        // A 720x1280, 20-second video (20000 bytes, one per ms) passes the form's checks and
        // uploads.
        pickVideo(form, store("DCIM/Camera/drink.mp4", 720, 1280, 20000));
        assertTrue(until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));
        // Four stills, one per slot, as many as the form accepts.
        pickStills(form, 4);
        ((EditText) form.findViewById(R.id.app_sub_et)).setText(COPY);
        Backend.tap(form.findViewById(R.id.app_sub_confirmation_submission_tv));
        // Confirming opens a SystemDialog; its determine button sends the submission and the form
        // closes.
        assertTrue(until(() -> ShadowDialog.getLatestDialog() instanceof SystemDialog && ShadowDialog.getLatestDialog().isShowing()));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_determine).performClick();
        assertTrue(until(form::isFinishing));

        // SUBMIT_WORKS reloads the list: the work now waits for review, with what was uploaded in its timeline
        assertTrue(until(() -> "等待审核".equals(label(main, "9204"))));
        // Reopened, the work has no bottom bar and the last timeline step is the submission.
        FragmentActivity reopened = open(main, "9204");
        assertEquals(View.GONE, reopened.findViewById(R.id.app_work_ll).getVisibility());
        List<WorkInfoBean2> steps = steps(reopened).getAdapter().getData();
        WorkInfoBean2 submitted = steps.get(steps.size() - 1);
        // Status 3 on the last step; its video holds 20000 bytes, the size stored, so the upload
        // was whole.
        assertEquals(3, submitted.getStatus());
        assertEquals(4, submitted.getVideo_thumb().size());
        assertEquals(20000, fetch(submitted.getVideo_info().getUrl()).length);
        assertTrue(fetch(submitted.getVideo_thumb().get(3)).length > 0);
    }

    @Test
    public void statusFilterListsOneStatusWithItsCount() {
        MainActivity main = creationTab();
        // The filter dialog's counts: tv1 for all works (3) and tv7 for returned ones (1).
        CreationDialog dialog = filter(main);
        assertEquals("3", text(dialog.findViewById(android.R.id.content), R.id.app_dialog_cre_tv1));
        assertEquals("1", text(dialog.findViewById(android.R.id.content), R.id.app_dialog_cre_tv7));
        // Choosing ll7 filters to returned works; the header text and row count change together
        // once the list reloads.
        dialog.findViewById(R.id.app_dialog_cre_ll7).performClick();
        assertTrue(until(() -> "退回修改（1）".equals(text(list(main), R.id.app_cre_tv)) && rows(main).size() == 1));
        assertEquals("9205", rows(main).get(0).getWorks_id());

        // filter opens the dialog again for each choice.
        filter(main).findViewById(R.id.app_dialog_cre_ll3).performClick();
        assertTrue(until(() -> "审核通过（1）".equals(text(list(main), R.id.app_cre_tv)) && rows(main).size() == 1));
        assertEquals("9201", rows(main).get(0).getWorks_id());

        // ll1 gives the default order with all three works again.
        filter(main).findViewById(R.id.app_dialog_cre_ll1).performClick();
        assertTrue(until(() -> "默认排序（3）".equals(text(list(main), R.id.app_cre_tv)) && rows(main).size() == 3));
    }

    @Test
    public void clipDownloadsTheEndClipThenTheLicenceCheckRefuses() throws IOException {
        // Work 9205, the returned one.
        FragmentActivity work = open(creationTab(), "9205");
        // Storage, audio and camera are granted before the clip button is pressed.
        grantStorage(work);
        work.findViewById(R.id.app_work_clip_btn).performClick();
        // The edit page fails to start and a toast says so; the end clip has been downloaded by
        // then.
        assertTrue(until(() -> "启动编辑页面失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        File end = new File(FileUtils.getDownloadDir(), "clip.mp4");
        // The downloaded end clip has the same size as the stub server's clip.mp4.
        assertEquals(Files.size(new File("stubs/server/files/clip.mp4").toPath()), end.length());
    }

    @Test
    public void submissionChecksRefuseWrongVideoShortCopyAndMissingStills() {
        FragmentActivity work = open(creationTab(), "9205");
        work.findViewById(R.id.app_work_submission_btn).performClick();
        idle();
        FragmentActivity form = Backend.follow(work);
        View submit = form.findViewById(R.id.app_sub_confirmation_submission_tv);
        EditText copy = form.findViewById(R.id.app_sub_et);

        // Each store writes a file whose byte length equals its duration in ms and registers its
        // width, height and duration; the 1280-wide video is refused on width.
        pickVideo(form, store("DCIM/Camera/wide.mp4", 1280, 720, 20000));
        assertEquals("文件宽度不匹配，请重新选择", ShadowToast.getTextOfLatestToast());
        // 31000 ms is over the 30-second limit; the 10000 ms, 720x1280 video next uploads.
        pickVideo(form, store("DCIM/Camera/long.mp4", 720, 1280, 31000));
        assertEquals("时长不能大于30秒", ShadowToast.getTextOfLatestToast());
        pickVideo(form, store("DCIM/Camera/ok.mp4", 720, 1280, 10000));
        assertTrue(until(() -> "上传成功".equals(ShadowToast.getTextOfLatestToast())));

        // Three stills with valid copy are refused for the missing fourth still.
        pickStills(form, 3);
        copy.setText(COPY);
        Backend.tap(submit);
        idle();
        assertEquals("剧照不能为空", ShadowToast.getTextOfLatestToast());

        // Four stills with 14 characters of copy are refused for the copy; no confirmation dialog
        // appears and the form stays open.
        pickStills(form, 4);
        copy.setText(COPY.substring(0, 14));
        Backend.tap(submit);
        idle();
        assertEquals("请输入广告文案", ShadowToast.getTextOfLatestToast());
        assertFalse(ShadowDialog.getLatestDialog() instanceof SystemDialog);
        assertFalse(form.isFinishing());
    }

    // ---------------------------------------------------------------- the way there

    /** MainActivity with user 10002 signed in, on the Creation tab (video tasks) once its list has loaded. */
    private static MainActivity creationTab() {
        // Signs in after launching, with main already up.
        MainActivity main = Backend.launch();
        Backend.signIn("13800000002", "123456");
        // The tab bar is the first child of app_ctl_place; its child 2 is the Creation tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.app_ctl_place)).getChildAt(0);
        tabs.getChildAt(2).performClick();
        // Returns only once the list has rows, so callers can find works by id.
        assertTrue(until(() -> rows(main).size() > 0));
        return main;
    }

    private static View list(FragmentActivity activity) {
        // The list fragment's root view, or null before the fragment exists; rows and text treat
        // null as empty.
        CreationSubitemFragment page = Backend.page(activity, CreationSubitemFragment.class);
        return page == null ? null : page.getView();
    }

    @SuppressWarnings("unchecked")
    private static List<Creation2Bean> rows(FragmentActivity activity) {
        View view = list(activity);
        // The adapter's data in list order; an empty list when the list page is not there yet, so
        // until can poll it before the tab loads.
        return view == null ? new ArrayList<>()
                : ((MyRecyclerView<Creation2Bean>) view.findViewById(R.id.app_homesub_mrv)).getAdapter().getData();
    }

    private static RecyclerView.ViewHolder row(FragmentActivity activity, String worksId) {
        // The recycler is measured and laid out at 1080x4000 by hand, so view holders exist for
        // the listed rows before one is looked up by position.
        RecyclerView recycler = ((MyRecyclerView<?>) list(activity).findViewById(R.id.app_homesub_mrv)).getRecyclerView();
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        recycler.layout(0, 0, 1080, 4000);
        List<Creation2Bean> rows = rows(activity);
        // Finds the adapter position holding the works id; null when the id is not listed.
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getWorks_id().equals(worksId)) {
                return recycler.findViewHolderForAdapterPosition(i);
            }
        }
        return null;
    }

    /** The status label of the work's row, or null when it is not listed. */
    /** The work page is rebuilt when its activity is re-created (a rotation): its timeline page is restored too. */
    @Test
    public void workPageSurvivesRecreation() {
        MainActivity main = creationTab();
        // Builds a second CorePageActivity from the work page's own intent, so recreation starts
        // from the same arguments.
        ActivityController<CorePageActivity> page = Robolectric.buildActivity(CorePageActivity.class, open(main, "9204").getIntent()).setup();
        // recreate destroys and rebuilds the activity; the restored timeline must fill again.
        page.recreate();
        assertTrue(until(() -> steps(page.get()).getAdapter().getCount() > 0));
    }

    /**
     * The status label of the work's row, or null when the work is not listed or its row has no
     * holder.
     */
    private static String label(FragmentActivity activity, String worksId) {
        RecyclerView.ViewHolder holder = row(activity, worksId);
        return holder == null ? null : text(holder.itemView, R.id.app_item_cre_type_tv);
    }

    /**
     * Taps the work's row and returns the WorkFragment page once its timeline (which sets the bottom bar) and the
     * task's requirements (taskRequire, which the buttons need) have arrived.
     */
    private static FragmentActivity open(MainActivity main, String worksId) {
        // Tapping the row starts the work page; idle lets it start before it is followed.
        row(main, worksId).itemView.performClick();
        idle();
        FragmentActivity work = Backend.follow(main);
        WorkFragment page = Backend.page(work, WorkFragment.class);
        // Waits for three things: the timeline fragment's view, at least one step in it, and
        // taskRequireBean set on WorkFragment.
        assertTrue(until(() -> Backend.page(work, WorkInfoFragment2.class).getView() != null
                && steps(work).getAdapter().getCount() > 0 && required(page) != null));
        return work;
    }

    @SuppressWarnings("unchecked")
    private static MyRecyclerView<WorkInfoBean2> steps(FragmentActivity work) {
        // The timeline list inside WorkInfoFragment2's view, found by the same id as the Creation
        // list.
        return Backend.page(work, WorkInfoFragment2.class).getView().findViewById(R.id.app_homesub_mrv);
    }

    private static Object required(WorkFragment page) {
        try {
            // WorkFragment's private taskRequireBean, null until the requirements arrive.
            Field field = WorkFragment.class.getDeclaredField("taskRequireBean");
            field.setAccessible(true);
            return field.get(page);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }


    private static CreationDialog filter(MainActivity main) {
        // Tapping the list header opens the status dialog; checking its type and that it is
        // showing rules out an earlier dialog.
        list(main).findViewById(R.id.app_cre_tv).performClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CreationDialog && dialog.isShowing());
        return (CreationDialog) dialog;
    }

    // ---------------------------------------------------------------- the device's storage and the picker

    /** Puts a video of the given frame size and length (one byte per ms) in storage. */
    private static String store(String name, int width, int height, int ms) {
        String path = write(name, new byte[ms]);
        // Registers metadata for the path, so MediaMetadataRetriever reports these values for this
        // file.
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, String.valueOf(width));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, String.valueOf(height));
        ShadowMediaMetadataRetriever.addMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION, String.valueOf(ms));
        return path;
    }

    private static String write(String name, byte[] data) {
        // Writes data to a file under external storage, or a 72x128 PNG when data is null,
        // creating missing folders first.
        File file = new File(Environment.getExternalStorageDirectory(), name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            if (data == null) {
                Bitmap.createBitmap(72, 128, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            } else {
                out.write(data);
            }
        } catch (IOException e) {
            throw new AssertionError(e);
        }
        // Lists the file first in TestMedia.ROWS with a mime by extension: .mp4 gives video/mp4,
        // anything else image/png.
        TestMedia.ROWS.add(0, new Object[]{file.getPath(), file.getPath().endsWith(".mp4") ? "video/mp4" : "image/png"});
        return file.getPath();
    }

    private static void grantStorage(Activity activity) {
        // Grants storage, audio and camera to the application at once.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    }

    private static void pickVideo(FragmentActivity form, String path) {
        // The video slot of the submission form.
        pick(form, R.id.app_sub_iv1, path);
    }

    /** Fills the first count still slots with pictures from storage. */
    private static void pickStills(FragmentActivity form, int count) {
        // The four still slots in order; count must be 0 to 4, and each still is a new PNG named
        // still plus its index.
        int[] slots = {R.id.app_sub_video_thumb_iv1, R.id.app_sub_video_thumb_iv2, R.id.app_sub_video_thumb_iv3, R.id.app_sub_video_thumb_iv4};
        for (int i = 0; i < count; i++) {
            pick(form, slots[i], write("Pictures/still" + i + ".png", null));
        }
    }

    /** Taps a media slot, picks the file in the picker and hands the picker's result back to the page. */
    private static void pick(FragmentActivity activity, int slot, String path) {
        grantStorage(activity);
        // Registers TestMedia under the media authority, so the picker's queries read ROWS.
        Robolectric.setupContentProvider(TestMedia.class, "media");
        activity.findViewById(slot).performClick();
        idle();
        // The slot tap starts the picker for a result; its intent both builds the real
        // PictureSelectorActivity and carries the result back.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        Activity picker = Robolectric.buildActivity(PictureSelectorActivity.class, intent).setup().get();
        // The picker's grid of media; each item whose path matches is clicked.
        GridView grid = find(picker.getWindow().getDecorView(), GridView.class);
        for (int i = 0; i < grid.getAdapter().getCount(); i++) {
            if (((LocalMedia) grid.getAdapter().getItem(i)).getPath().equals(path)) {
                grid.performItemClick(grid.getAdapter().getView(i, null, grid), i, i);
            }
        }
        // Picking the item finishes the picker; its result code and intent are handed back to the
        // form as the started activity's result.
        assertTrue(picker.isFinishing());
        shadowOf(activity).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        idle();
    }

    // ---------------------------------------------------------------- helpers

    private static <V> V find(View view, Class<V> type) {
        // Depth-first search of the view tree for the first view of type, checking the view itself
        // before its children; null when none is found.
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static String text(View root, int id) {
        // A null root gives null, so label and until checks can run before the list exists.
        return root == null ? null : ((TextView) root.findViewById(id)).getText().toString();
    }

    private static byte[] fetch(String url) throws IOException {
        // Reads the whole response body from the stub server.
        try (InputStream in = new URL(url).openStream()) {
            return in.readAllBytes();
        }
    }

    /** Waits for the condition while the main looper's clock runs (lists load 500 ms after a refresh). */
    private static boolean until(BooleanSupplier condition) {
        // Each try idles the main looper for 100 ms of virtual time before checking, so delayed
        // posts run; how long it keeps trying is left to Backend.waitFor.
        return Backend.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    private static void idle() {
        // Runs the main looper for one second of virtual time, enough for posts delayed up to
        // that.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
