// Stand-in for the video-editing SDK's editor-host interface the panels call (times in ms).
package com.rd.veuisdk;

import com.rd.vecore.VirtualVideo;

public interface IVideoEditorHandler {
    int getDuration();

    int getCurrentPosition();

    boolean isPlaying();

    void start();

    void pause();

    void stop();

    void seekTo(int ms);

    /**
     * Rebuilds the preview; listeners then get onEditorPrepred.
     */
    void reload(boolean withVideoAudio);

    void cancelLoading();

    VirtualVideo getSnapshotEditor();

    void registerEditorPostionListener(EditorPreivewPositionListener listener);

    void unregisterEditorProgressListener(EditorPreivewPositionListener listener);

    interface EditorPreivewPositionListener {
        void onEditorPrepred();

        void onEditorGetPosition(int position, int duration);

        void onEditorPreviewComplete();
    }
}
