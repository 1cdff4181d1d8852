// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the section bookkeeping shared by the audio and video recorders. Nothing is captured (there is no device here): sections are timed with the clock, and concatSections fails with ERROR_UNSUPPORTED.
package com.qiniu.pili.droid.shortvideo;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.util.ArrayDeque;
import java.util.Deque;

/** Listener calls happen on the calling (main) thread. */
class SectionRecorder {
    private static final long TICK_MS = 100;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Deque<Long> sections = new ArrayDeque<>();
    private PLRecordStateListener listener;
    private PLRecordSetting recordSetting;
    private boolean prepared;
    private boolean recording;
    private long totalMs;
    private long sectionStartedAt;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long sectionMs = SystemClock.elapsedRealtime() - sectionStartedAt;
            if (totalMs + sectionMs >= recordSetting.maxRecordDuration) {
                endSection();
            } else {
                listener.onSectionRecording(sectionMs, totalMs + sectionMs, sections.size() + 1);
                main.postDelayed(this, TICK_MS);
            }
        }
    };

    public void setRecordStateListener(PLRecordStateListener listener) {
        this.listener = listener;
    }

    void prepare(PLRecordSetting setting) {
        recordSetting = setting;
        prepared = true;
    }

    /** Ready again after every resume, as the callers expect. */
    public void resume() {
        if (prepared) listener.onReady();
    }

    public void pause() {
        endSection();
    }

    public void destroy() {
        endSection();
        prepared = false;
    }

    public boolean beginSection() {
        if (!prepared || recording || totalMs >= recordSetting.maxRecordDuration) return false;
        recording = true;
        sectionStartedAt = SystemClock.elapsedRealtime();
        listener.onRecordStarted();
        main.postDelayed(tick, TICK_MS);
        return true;
    }

    public void endSection() {
        if (!recording) return;
        recording = false;
        main.removeCallbacks(tick);
        long max = recordSetting.maxRecordDuration;
        long incMs = Math.min(SystemClock.elapsedRealtime() - sectionStartedAt, max - totalMs);
        totalMs += incMs;
        sections.push(incMs);
        listener.onRecordStopped();
        listener.onSectionIncreased(incMs, totalMs, sections.size());
        if (totalMs >= max) listener.onRecordCompleted();
    }

    public boolean deleteLastSection() {
        if (recording || sections.isEmpty()) return false;
        long decMs = sections.pop();
        totalMs -= decMs;
        listener.onSectionDecreased(decMs, totalMs, sections.size());
        return true;
    }

    public void concatSections(PLVideoSaveListener saveListener) {
        FileJob.fail(saveListener, FileJob.ERROR_UNSUPPORTED);
    }
}
