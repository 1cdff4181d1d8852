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
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.brirolin.baselib.CorePageActivity;
import com.brirolin.baselib.bean.CorePage;
import com.brirolin.baselib.bean.Creation2Bean;
import com.brirolin.baselib.bean.CreaterNeedBean;
import com.brirolin.baselib.bean.TaskRequireBean;
import com.brirolin.baselib.recyclerview.BaseRecyclerAdapter;
import com.brirolin.baselib.view.MyRecyclerView;
import com.brirolin.goshow.ui.MainActivity;
import com.brirolin.goshow.ui.fragment.CreationSubitemFragment;
import com.brirolin.goshow.ui.fragment.Placeholder2Fragment;
import com.brirolin.goshow.ui.fragment.VideoPreviewFragment;
import com.brirolin.goshow.ui.fragment.WorkFragment;
import com.rd.veuisdk.EditSubtitleActivity;
import com.rd.veuisdk.R;
import com.rd.veuisdk.SelectMediaActivity2;
import com.rd.veuisdk.TempVideoParams;
import com.rd.veuisdk.VideoEditActivity;
import com.rd.veuisdk.VideoStillsActivity;
import com.rd.veuisdk.fragment.LineFragment;
import com.rd.veuisdk.fragment.MusicFragment;
import com.rd.veuisdk.fragment.PictureFragment;
import com.rd.veuisdk.fragment.SubtitleFragment2;
import com.rd.veuisdk.model.CollageInfo;
import com.rd.veuisdk.model.WordInfo2;
import com.rd.veuisdk.ui.DragView;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The video editor. The SDK's licence check refuses, so the app's clip button ends at the
 * refusal; the editor is then started directly with the extras SdkEntry.editMedia would pass.
 */
@RunWith(RobolectricTestRunner.class)
public class EditorTest {

    @BeforeClass
    public static void backend() {
        Backend.start();
    }

    /**
     * JUnit runs this after a failed test too, so a test that stops early still waits for its
     * requests before the next test builds its application.
     */
    @After
    public void settle() {
        Backend.settle();
    }

    /** WorkFragment → clip (refused) → editor: subtitle, line, music, picture, export, 4 stills → preview → submit. */
    @Test
    public void editsTheWorkAndReturnsVideoAndStillsToWorkFragment() throws Exception {
        // Granted on the application's shadow before launch, so permission checks made by any
        // activity in these tests see them as held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        MainActivity main = Backend.launch();
        // signIn signs out first, so the logged-in user is this phone's even if an earlier test
        // left another user signed in.
        Backend.signIn("13800000001", "123456");
        // Item 2 is the one that brings CreationSubitemFragment into the tree; the next line polls
        // for it rather than assuming it is there.
        Backend.page(main, Placeholder2Fragment.class).setChioceItem(2);
        assertTrue(Backend.waitFor(() -> Backend.page(main, CreationSubitemFragment.class) != null));
        MyRecyclerView list = (MyRecyclerView) Backend.page(main, CreationSubitemFragment.class).getView().findViewById(
                com.brirolin.goshow.R.id.app_homesub_mrv);
        // until, not Backend.waitFor: waitFor only runs posts that are due now, and the 500 ms
        // delayed load needs the looper clock to move forward. row also returns null while the
        // matching holder is not yet bound.
        assertTrue(until(() -> row(list, "9002") != null));   // the list loads 500 ms after it shows
        row(list, "9002").performClick();
        // Builds and resumes the activity that the row click started, which hosts WorkFragment.
        FragmentActivity host = Backend.follow(main);
        WorkFragment work = Backend.page(host, WorkFragment.class);
        TextView clip = host.findViewById(com.brirolin.goshow.R.id.app_work_clip_btn);
        // The click uses taskRequireBean, read here by reflection, so the button is pressed only
        // once the task's requirements have arrived.
        assertTrue(until(() -> clip.isShown() && field(work, "taskRequireBean") != null));

        // the clip button downloads the end clip, fills the task's needs and asks the SDK, whose key check refuses
        clip.performClick();
        // Polls until the latest toast is the SDK's refusal, which comes after the end clip is
        // downloaded and the need is filled.
        assertTrue(Backend.waitFor(() -> "启动编辑页面失败，请重试".equals(ShadowToast.getTextOfLatestToast())));
        CreaterNeedBean need = ((TaskRequireBean) field(work, "taskRequireBean")).getCreater_need();
        // The brand element now holds a path, and isFile shows the download was actually written.
        assertTrue(new File(need.getBrand_element()).isFile());

        // behind the refusal: the editor as editMedia would start it, for the footage on storage
        String footage = media("DCIM/take1.mp4", "10000");
        // Started through the fragment rather than the host, so the result handed to
        // host.receiveResult at the end reaches WorkFragment along with request code 200.
        work.startActivityForResult(new Intent(host, VideoEditActivity.class)
                .putExtra(VideoEditActivity.EXTRA_NEED_BEAN, need)
                .putExtra(VideoEditActivity.EXTRA_WORKS_ID, "9002")
                .putExtra(VideoEditActivity.EXTRA_MEDIA_PATH, footage), 200);
        // The record lives on the host's shadow; its intent builds the editor here and is matched
        // again when the result is returned.
        IntentForResult started = shadowOf(host).getNextStartedActivityForResult();
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, started.intent).setup().get();
        // The editor reads the duration from the shadow retriever, so it equals the 10000
        // registered by media.
        assertTrue(Backend.waitFor(() -> editor.getDuration() == 10000));

        addSubtitle(editor, "周末收纳好物");
        click(editor, "完成");

        click(editor, "线条");
        LineFragment line = Backend.page(editor, LineFragment.class);
        TextView addLine = line.getView().findViewById(R.id.tv_add_subtitle);
        play(500);
        // The first tap starts a line at the current position; save_sticker keeps it, 1500 ms of
        // playback follow, and the second tap ends it where playback is, as in addSubtitle.
        addLine.performClick();
        play(200);
        line.getView().findViewById(R.id.save_sticker).performClick();
        play(1500);
        addLine.performClick();
        click(editor, "完成");

        click(editor, "配乐");
        MusicFragment music = Backend.page(editor, MusicFragment.class);
        play(600);
        // Opens the media picker, which pick answers; 1000 is the request code pick asserts.
        music.getView().findViewById(R.id.btn_add_item2).performClick();
        String song = media("Music/song.mp3", "30000");
        pick(editor, 1000, song);
        click(editor, "完成");

        click(editor, "画中画");
        PictureFragment picture = Backend.page(editor, PictureFragment.class);
        play(500);
        text(picture.getView(), "添加画中画").performClick();
        // The picture panel asks for media with its own constant request code, which pick checks
        // before answering.
        pick(editor, PictureFragment.REQUESTCODE_FOR_ADD_MEDIA2, image("Pictures/logo.png"));
        // The DragView shows up once the picked image is placed in the preview; pressing Done
        // earlier would find nothing to place.
        assertTrue(Backend.waitFor(() -> find(editor.getWindow().getDecorView(), DragView.class) != null));
        click(editor, "完成");   // places the picture; it runs with playback
        play(1500);
        click(editor, "完成");   // ends it
        click(editor, "完成");   // leaves the panel

        // export drains earlier start records, presses export and returns the request made to
        // VideoStillsActivity.
        IntentForResult toStills = export(editor);
        VideoStillsActivity stills = Robolectric.buildActivity(VideoStillsActivity.class, toStills.intent).setup().get();
        Backend.waitFor(() -> true);
        // Four positions, all inside the 10 s footage; four is the count the picker insists on
        // (see stillsPickerTakesExactlyFour).
        for (int ms : new int[]{1000, 3000, 5000, 7000}) {
            addStill(stills, ms);
        }
        // With exactly four stills, confirming finishes the picker with RESULT_OK and the list in
        // its result intent.
        stills.findViewById(R.id.btnRight).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(stills).getResultCode());
        // Activities built separately do not pass results to each other, so the picker's result is
        // handed to the editor by hand; idle then lets the editor finish.
        shadowOf(editor).receiveResult(toStills.intent, Activity.RESULT_OK, shadowOf(stills).getResultIntent());
        idle();
        assertTrue(editor.isFinishing());
        Intent result = shadowOf(editor).getResultIntent();

        // the exported video exists, with what the panels made kept beside it
        String edited = result.getStringExtra("edit_result");
        assertTrue(new File(edited).isFile());
        // The overlay record sits beside the video: for a result path /x/out.mp4 it is
        // /x/out_overlays/edit.txt.
        String edits = new String(Files.readAllBytes(new File(edited.substring(0, edited.lastIndexOf('.')) + "_overlays", "edit.txt").toPath()), "UTF-8");
        // Every kind is a tab-led entry, and the music one also carries the picked song's path;
        // the whole file is the failure message.
        for (String kind : new String[]{"subtitle\t", "line\t", "music\t" + song, "picture\t"}) {
            assertTrue(edits, edits.contains(kind));
        }

        // back in WorkFragment: the preview page opens with the video; its submit hands the 4 stills on
        shadowOf(host).receiveResult(started.intent, Activity.RESULT_OK, result);
        FragmentActivity previewHost = Backend.follow(host);
        VideoPreviewFragment preview = Backend.page(previewHost, VideoPreviewFragment.class);
        assertEquals(edited, preview.getArguments().getString("path"));
        previewHost.findViewById(com.brirolin.goshow.R.id.app_video_preview_btn).performClick();
        idle();
        // The submission page is a CorePage carried in the extra, and its bundle holds the video
        // path and the four still paths.
        CorePage submission = shadowOf(host).getNextStartedActivity().getParcelableExtra(CorePageActivity.COREPAGE);
        assertEquals(edited, submission.getBundle().getString("path"));
        ArrayList<String> thumbs = submission.getBundle().getStringArrayList("intent_media_object");
        assertEquals(4, thumbs.size());
        for (String thumb : thumbs) {
            assertTrue(new File(thumb).isFile());
        }
    }

    /** The stills picker holds exactly 4: confirming 3 is refused, a 5th is refused, 4 come back. */
    @Test
    public void stillsPickerTakesExactlyFour() throws Exception {
        VideoEditActivity editor = editor(media("DCIM/take2.mp4", "8000"));
        // Export right after opening, with no panel edits, is enough to reach the stills picker.
        VideoStillsActivity stills = Robolectric.buildActivity(VideoStillsActivity.class, export(editor).intent).setup().get();
        Backend.waitFor(() -> true);
        for (int ms : new int[]{500, 2000, 4000}) {
            addStill(stills, ms);
        }
        // Three stills: confirming shows the four-stills toast and the picker stays open.
        stills.findViewById(R.id.btnRight).performClick();
        assertEquals("请选择4张剧照", ShadowToast.getTextOfLatestToast());
        assertFalse(stills.isFinishing());

        addStill(stills, 6000);
        // Seek and tap directly, because addStill would wait for a fifth row that never arrives;
        // the tap only brings the limit toast.
        stills.seekTo(7000);
        stills.findViewById(R.id.tv_add_here).performClick();
        assertEquals("剧照最多只能添加4张", ShadowToast.getTextOfLatestToast());
        stills.findViewById(R.id.btnRight).performClick();
        assertTrue(stills.isFinishing());
        ArrayList<CollageInfo> picked = shadowOf(stills).getResultIntent().getParcelableArrayListExtra("intent_media_object");
        assertEquals(4, picked.size());
        // 6000 is the fourth still both by time and by the order it was added, so either ordering
        // passes.
        assertEquals(6000, picked.get(3).getSubInfo().getTimelinefrom());
        assertTrue(new File(picked.get(3).getThumbPath()).isFile());
    }

    /**
     * A subtitle's text and timing go to TempVideoParams on Done and come back when the panel
     * reopens; an addition dropped with Cancel leaves them as they were.
     */
    @Test
    public void subtitleTextAndTimingKeptInTempVideoParams() throws Exception {
        VideoEditActivity editor = editor(media("DCIM/take3.mp4", "10000"));
        addSubtitle(editor, "第一句");
        click(editor, "完成");
        List<WordInfo2> kept = TempVideoParams.getInstance().getSubtitleDurationChecked();
        assertEquals(1, kept.size());
        assertEquals("第一句", kept.get(0).getInputText());
        assertTrue(kept.get(0).getStart() < kept.get(0).getEnd());
        // Kept as longs so the same values can be compared exactly after the Cancel below.
        long start = (long) kept.get(0).getStart(), end = (long) kept.get(0).getEnd();

        // reopened, the panel lists it; a second subtitle dropped on Cancel is not kept
        addSubtitle(editor, "第二句");
        // The reopened panel lists the kept subtitle plus the one just typed, hence two items.
        RecyclerView items = Backend.page(editor, SubtitleFragment2.class).getView().findViewById(R.id.recyclerView);
        assertEquals(2, items.getAdapter().getItemCount());
        click(editor, "取消");
        // Cancel with an unsaved addition asks first; tv_dialog_determine confirms dropping it.
        Dialog discard = ShadowDialog.getLatestDialog();
        assertTrue(discard.isShowing());
        discard.findViewById(com.brirolin.goshow.R.id.tv_dialog_determine).performClick();
        idle();
        // The export label being shown again means the panel closed back to the editor's main
        // screen.
        assertNotNull(text(editor.getWindow().getDecorView(), "导出"));
        kept = TempVideoParams.getInstance().getSubtitleDurationChecked();
        assertEquals(1, kept.size());
        assertEquals("第一句", kept.get(0).getInputText());
        assertEquals(start, (long) kept.get(0).getStart());
        assertEquals(end, (long) kept.get(0).getEnd());
    }

    // ------------------------------------------------------------------ helpers

    /** The editor as SdkEntry.editMedia starts it, for the given footage. */
    private static VideoEditActivity editor(String footage) {
        // The same extras SdkEntry.editMedia passes; the brand element points at the footage
        // itself, and 9002 is the work id used in the first test.
        CreaterNeedBean need = new CreaterNeedBean();
        need.setSize("720x1280");
        need.setColor_value("FF9900");
        need.setBrand_element(footage);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoEditActivity.class)
                .putExtra(VideoEditActivity.EXTRA_NEED_BEAN, need)
                .putExtra(VideoEditActivity.EXTRA_WORKS_ID, "9002")
                .putExtra(VideoEditActivity.EXTRA_MEDIA_PATH, footage);
        VideoEditActivity editor = Robolectric.buildActivity(VideoEditActivity.class, intent).setup().get();
        // Only waits for a nonzero duration, since each caller picks its own length.
        assertTrue(Backend.waitFor(() -> editor.getDuration() > 0));
        return editor;
    }

    /** Export: the editor writes the video, then asks VideoStillsActivity for the stills. */
    private static IntentForResult export(VideoEditActivity editor) {
        // The empty body is intended: each call pops one record, so the loop drains them all and
        // the peek below sees only the export's start.
        while (shadowOf(editor).getNextStartedActivityForResult() != null) {
            // earlier starts (the record is shared by all activities)
        }
        click(editor, "导出");
        // peek inside the condition so that polling does not consume the record read on the next
        // line.
        assertTrue(Backend.waitFor(() -> shadowOf(editor).peekNextStartedActivityForResult() != null));
        IntentForResult toStills = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(VideoStillsActivity.class.getName(), toStills.intent.getComponent().getClassName());
        assertEquals(VideoStillsActivity.CODE_VIDEOSTILLS, toStills.requestCode);
        return toStills;
    }

    /** Opens the subtitle panel, types the text in its input screen and records it for 1.5 s of playback. */
    private static void addSubtitle(VideoEditActivity editor, String words) {
        click(editor, "字幕");
        SubtitleFragment2 panel = Backend.page(editor, SubtitleFragment2.class);
        play(500);
        TextView add = panel.getView().findViewById(R.id.tv_add_subtitle);
        add.performClick();
        idle();
        // Dismissing the font hint is what lets the input screen start.
        ShadowDialog.getLatestDialog().dismiss();   // the font hint; the input screen opens after it
        idle();
        // The input screen is started for result from the editor, so its record is on the editor's
        // shadow.
        IntentForResult input = shadowOf(editor).getNextStartedActivityForResult();
        EditSubtitleActivity typing = Robolectric.buildActivity(EditSubtitleActivity.class, input.intent).setup().get();
        EditText field = find(typing.getWindow().getDecorView(), EditText.class);
        field.setText(words);
        // The label comes from android.R.string.ok so it matches whatever text the platform gives
        // that button.
        text(typing.getWindow().getDecorView(), typing.getString(android.R.string.ok)).performClick();
        // Handed back by hand, as with the stills picker.
        shadowOf(editor).receiveResult(input.intent, shadowOf(typing).getResultCode(), shadowOf(typing).getResultIntent());
        play(200);
        panel.getView().findViewById(R.id.subtitle_save).performClick();
        play(1500);
        // A second tap on add ends the subtitle at the current playback position.
        add.performClick();   // ends it where playback is
        idle();
    }

    /** Answers the picker the panel started with a file on storage, through SelectMediaActivity2. */
    private static void pick(VideoEditActivity editor, int requestCode, String path) {
        idle();
        IntentForResult request = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(requestCode, request.requestCode);
        // SelectMediaActivity2 itself asks the system picker for a file; that request is answered
        // with a file Uri, after which it finishes with its own result.
        Activity picker = Robolectric.buildActivity(SelectMediaActivity2.class, request.intent).setup().get();
        IntentForResult system = shadowOf(picker).getNextStartedActivityForResult();
        shadowOf(picker).receiveResult(system.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(path))));
        assertTrue(Backend.waitFor(picker::isFinishing));
        shadowOf(editor).receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        play(200);
    }

    /**
     * Seeks, taps add, then polls until the list has one more row than before, e.g. 2 becomes 3.
     */
    private static void addStill(VideoStillsActivity stills, int ms) {
        stills.seekTo(ms);
        int before = ((RecyclerView) stills.findViewById(R.id.recyclerView)).getAdapter().getItemCount();
        stills.findViewById(R.id.tv_add_here).performClick();
        assertTrue(Backend.waitFor(() -> ((RecyclerView) stills.findViewById(R.id.recyclerView)).getAdapter().getItemCount() == before + 1));
    }

    /** A file on storage whose length (ms) the media retriever reports. */
    private static String media(String name, String durationMs) throws Exception {
        // The file holds only 4096 bytes of filler; the length the app sees comes solely from the
        // metadata registered for this path below.
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[4096]);
        }
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(f.getAbsolutePath()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, durationMs);
        return f.getAbsolutePath();
    }

    /**
     * A real 200x100 PNG, so code that decodes the picked picture can read it.
     */
    private static String image(String name) throws Exception {
        File f = new File(Environment.getExternalStorageDirectory(), name);
        f.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(f)) {
            android.graphics.Bitmap.createBitmap(200, 100, android.graphics.Bitmap.Config.ARGB_8888)
                    .compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        return f.getAbsolutePath();
    }

    /** The list row of the given work. */
    private static View row(MyRecyclerView list, String worksId) {
        // Finds the work by id in the adapter; the holder is null while that position is not laid
        // out, so until keeps polling.
        BaseRecyclerAdapter<Creation2Bean> adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            if (worksId.equals(adapter.getItem(i).getWorks_id())) {
                RecyclerView.ViewHolder holder = list.getRecyclerView().findViewHolderForAdapterPosition(i);
                return holder == null ? null : holder.itemView;
            }
        }
        return null;
    }

    private static Object field(Object owner, String name) {
        try {
            // getDeclaredField looks only at the object's own class, not its superclasses.
            Field f = owner.getClass().getDeclaredField(name);
            f.setAccessible(true);
            return f.get(owner);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Goes through Backend.tap so repeated clicks clear the 300 ms fast-click window, then runs
     * what the click posted.
     */
    private static void click(Activity activity, String label) {
        View view = text(activity.getWindow().getDecorView(), label);
        assertNotNull(label, view);
        Backend.tap(view);
        idle();
    }

    /**
     * Depth-first from the given view; the first shown TextView whose text equals the label wins,
     * with contentEquals comparing any CharSequence, spans included.
     */
    private static View text(View view, String label) {
        if (view instanceof TextView && view.isShown() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), label);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Depth-first, with the root checked first; returns the first view of the type found, or null.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Lets the preview play (or the clock run) for ms, in ticks. */
    private static void play(long ms) {
        // Moves the clock in 100 ms ticks, so ms is rounded up: 150 gives two ticks, 200 ms. The
        // final waitFor idles the looper once more.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        Backend.waitFor(() -> true);
    }

    /** Like Backend.waitFor, with the clock running (for delayed posts). */
    private static boolean until(java.util.function.BooleanSupplier condition) {
        // At most 200 rounds of 100 ms looper time, 20 s on the clock, each followed by 20 ms of
        // real sleep so background threads can post.
        for (int i = 0; i < 200; i++) {
            play(100);
            if (condition.getAsBoolean()) {
                return true;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return false;
    }

    /**
     * Runs only what is already due; the looper clock does not move.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
