// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the video editor (preview, overlays, audio mix, save). It keeps the playback clock and the overlay state; save copies the source to the destination without rendering the overlays or the mix.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import java.util.HashMap;
import java.util.Map;

public class PLShortVideoEditor {
    private final GLSurfaceView preview;
    private final PLVideoEditSetting setting;
    private final PreviewRenderer renderer;
    private final long durationMs;
    /** Start and length (ms) of each overlay; overlays without an entry show for the whole video. */
    private final Map<View, long[]> timelines = new HashMap<>();
    private PLVideoSaveListener saveListener;
    private String audioMixFile;
    private boolean audioMixLooping = true;
    private boolean originAudioMuted;
    private boolean playing;
    private long positionMs;
    private long playStartedAt;
    private FileJob saveJob;

    public PLShortVideoEditor(GLSurfaceView preview, PLVideoEditSetting setting) {
        this.preview = preview;
        this.setting = setting;
        this.durationMs = new PLMediaFile(setting.sourceFilepath).getDurationMs();
        this.renderer = PreviewRenderer.attach(preview);
    }

    public void setVideoSaveListener(PLVideoSaveListener listener) {
        saveListener = listener;
    }

    public void startPlayback() {
        resumePlayback();
    }

    public void startPlayback(PLVideoFilterListener listener) {
        renderer.filter = listener;
        if (preview != null) preview.requestRender();
        resumePlayback();
    }

    public void resumePlayback() {
        if (!playing) {
            playing = true;
            playStartedAt = SystemClock.elapsedRealtime();
        }
    }

    public void pausePlayback() {
        positionMs = getCurrentPosition();
        playing = false;
    }

    public void stopPlayback() {
        playing = false;
        positionMs = 0;
    }

    public void seekTo(int timeMs) {
        positionMs = Math.max(0, Math.min(timeMs, durationMs));
        playStartedAt = SystemClock.elapsedRealtime();
    }

    /** The playback clock: it runs while playing and stops at the end of the video. */
    public int getCurrentPosition() {
        long position = positionMs + (playing ? SystemClock.elapsedRealtime() - playStartedAt : 0);
        return (int) Math.min(position, durationMs);
    }

    public long getDurationMs() {
        return durationMs;
    }

    public void setAudioMixFile(String path) {
        audioMixFile = path;
    }

    public void setAudioMixLooping(boolean looping) {
        audioMixLooping = looping;
    }

    public void muteOriginAudio(boolean mute) {
        originAudioMuted = mute;
    }

    /** Overlays go on the preview's parent, a RelativeLayout, with RelativeLayout params. */
    public void addTextView(PLTextView view) {
        addOverlay(view);
    }

    public void removeTextView(PLTextView view) {
        removeOverlay(view);
    }

    public void addImageView(PLImageView view) {
        addOverlay(view);
    }

    public void removeImageView(PLImageView view) {
        removeOverlay(view);
    }

    private void addOverlay(View view) {
        if (view.getParent() == null && preview != null && preview.getParent() instanceof ViewGroup) {
            ((ViewGroup) preview.getParent()).addView(view, new RelativeLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
    }

    private void removeOverlay(View view) {
        timelines.remove(view);
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
    }

    public void setViewTimeline(View view, long startMs, long durationMs) {
        timelines.put(view, new long[]{startMs, durationMs});
    }

    public void save() {
        saveJob = FileJob.copy(setting.sourceFilepath, setting.destFilepath, saveListener);
    }

    public void cancelSave() {
        if (saveJob != null) saveJob.cancel();
    }
}
