// Stand-in for the video-editing SDK's caption animation entry (kind and length in seconds).
package com.rd.vecore.models.caption;

public class CaptionAnimation {
    public static final int FADE_IN = 1, FADE_OUT = 2, SLIDE_IN = 3;
    public final int type;
    public final float duration;

    public CaptionAnimation(int type, float duration) {
        this.type = type;
        this.duration = duration;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof CaptionAnimation && ((CaptionAnimation) o).type == type
                && ((CaptionAnimation) o).duration == duration;
    }

    @Override
    public int hashCode() {
        return type * 31 + Float.floatToIntBits(duration);
    }
}
