// Stand-in for the JiaoZi video player (cn.jzvd): the 6.x player base, used by the app's older screens.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Player state shared by the 6.x and 7.x names; Jzvd is the player.
 */
public abstract class JZVideoPlayer extends FrameLayout {
    public static final int CURRENT_STATE_NORMAL = 0;
    public static final int CURRENT_STATE_PLAYING = 3;
    public static final int CURRENT_STATE_PAUSE = 5;
    public static final int CURRENT_STATE_AUTO_COMPLETE = 6;
    public static final int CURRENT_STATE_ERROR = 7;

    public int currentState = CURRENT_STATE_NORMAL;

    public JZVideoPlayer(Context context) {
        super(context);
    }

    public JZVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onStatePause() {
        currentState = CURRENT_STATE_PAUSE;
        onStateChanged();
    }

    /**
     * Called after currentState changed.
     */
    protected void onStateChanged() {
    }

    public static void goOnPlayOnPause() {
        Jzvd.goOnPlayOnPause();
    }

    public static void releaseAllVideos() {
        Jzvd.resetAllVideos();
    }
}
