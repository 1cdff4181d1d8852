// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the sectioned audio recorder (see SectionRecorder).
package com.qiniu.pili.droid.shortvideo;

import android.content.Context;

public class PLShortAudioRecorder extends SectionRecorder {
    private PLMicrophoneSetting microphoneSetting;
    private PLAudioEncodeSetting audioEncodeSetting;

    public void prepare(Context context, PLMicrophoneSetting microphoneSetting,
                        PLAudioEncodeSetting audioEncodeSetting, PLRecordSetting recordSetting) {
        this.microphoneSetting = microphoneSetting;
        this.audioEncodeSetting = audioEncodeSetting;
        prepare(recordSetting);
    }
}
