// Stand-in for the Qiniu short-video SDK (PLDroidShortVideo), which no registry serves: the microphone settings (a data holder).
package com.qiniu.pili.droid.shortvideo;

public class PLMicrophoneSetting {
    boolean nsEnabled;
    boolean aecEnabled;

    public void setNSEnabled(boolean enabled) {
        nsEnabled = enabled;
    }

    public void setAECEnabled(boolean enabled) {
        aecEnabled = enabled;
    }
}
