// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the audio encoder settings (a data holder).
package com.qiniu.pili.droid.shortvideo;

public class PLAudioEncodeSetting {
    boolean hwCodecEnabled = true;

    public void setHWCodecEnabled(boolean enabled) {
        hwCodecEnabled = enabled;
    }
}
