// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the sectioned camera recorder (see SectionRecorder). There is no camera: the preview stays black, manual focus is refused, no flash and no exposure range.
package com.qiniu.pili.droid.shortvideo;

import android.opengl.GLSurfaceView;

public class PLShortVideoRecorder extends SectionRecorder {
    private PLFocusListener focusListener;
    private PLCameraSetting cameraSetting;
    private PLMicrophoneSetting microphoneSetting;
    private PLVideoEncodeSetting videoEncodeSetting;
    private PLAudioEncodeSetting audioEncodeSetting;
    private PLFaceBeautySetting faceBeautySetting;
    private double recordSpeed = 1;
    private boolean frontCamera;
    private boolean flashEnabled;
    private int exposureCompensation;

    public void setFocusListener(PLFocusListener listener) {
        focusListener = listener;
    }

    public void prepare(GLSurfaceView preview, PLCameraSetting cameraSetting, PLMicrophoneSetting microphoneSetting,
                        PLVideoEncodeSetting videoEncodeSetting, PLAudioEncodeSetting audioEncodeSetting,
                        PLFaceBeautySetting faceBeautySetting, PLRecordSetting recordSetting) {
        // The returned renderer is dropped, and it only clears this view to black. The real
        // recorder shows the camera image in this preview.
        PreviewRenderer.attach(preview);
        this.cameraSetting = cameraSetting;
        this.microphoneSetting = microphoneSetting;
        this.videoEncodeSetting = videoEncodeSetting;
        this.audioEncodeSetting = audioEncodeSetting;
        this.faceBeautySetting = faceBeautySetting;
        prepare(recordSetting);
    }

    public void setRecordSpeed(double speed) {
        recordSpeed = speed;
    }

    public void manualFocus(int indicatorWidth, int indicatorHeight, int x, int y) {
        if (focusListener != null) focusListener.onManualFocusStart(false);
    }

    /**
     * This only flips the stored flag. The real recorder moves capture and preview to the other
     * device camera, but here no camera is ever opened.
     */
    public void switchCamera() {
        frontCamera = !frontCamera;
    }

    public boolean isFlashSupport() {
        return false;
    }

    public void setFlashEnabled(boolean enabled) {
        flashEnabled = enabled && isFlashSupport();
    }

    public int getMaxExposureCompensation() {
        return 0;
    }

    public int getMinExposureCompensation() {
        return 0;
    }

    public void setExposureCompensation(int value) {
        exposureCompensation = Math.max(getMinExposureCompensation(), Math.min(value, getMaxExposureCompensation()));
    }

    public void updateFaceBeautySetting(PLFaceBeautySetting setting) {
        faceBeautySetting = setting;
    }
}
