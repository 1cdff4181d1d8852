// Stand-in for the JiaoZi video player (cn.jzvd): the player (7.x names). It keeps play state only; nothing is decoded.
package cn.jzvd;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * One player at a time is current: starting a player resets the one before. The start button
 * starts, pauses and resumes.
 */
public abstract class Jzvd extends JZVideoPlayer {
    public static final int SCREEN_NORMAL = 0;
    public static final int SCREEN_FULLSCREEN = 1;

    public static Jzvd CURRENT_JZVD;

    public int screen = SCREEN_NORMAL;
    public JZDataSource jzDataSource = new JZDataSource(null, "");
    public ImageView startButton;
    public JZMediaInterface mediaInterface;
    private Class mediaInterfaceClass = JZMediaInterface.class;

    public Jzvd(Context context) {
        super(context);
    }

    public Jzvd(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setUp(String url, String title, int screen, Class mediaInterfaceClass) {
        if (CURRENT_JZVD == this && !jzDataSource.containsTheUrl(url)) {
            resetAllVideos();
        }
        jzDataSource = new JZDataSource(url, title);
        this.screen = screen;
        if (mediaInterfaceClass != null) {
            this.mediaInterfaceClass = mediaInterfaceClass;
        }
        if (CURRENT_JZVD != this) {
            currentState = CURRENT_STATE_NORMAL;
            onStateChanged();
        }
    }

    /**
     * Makes this the current player, playing.
     */
    public void startVideo() {
        if (CURRENT_JZVD != null && CURRENT_JZVD != this) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = this;
        try {
            mediaInterface = (JZMediaInterface) mediaInterfaceClass.newInstance();
        } catch (Exception e) {
            mediaInterface = new JZMediaInterface();
        }
        mediaInterface.jzDataSource = jzDataSource;
        mediaInterface.start();
        currentState = CURRENT_STATE_PLAYING;
        onStateChanged();
    }

    /**
     * What the start button does in each state.
     */
    protected void onClickStart() {
        if (jzDataSource.getCurrentUrl() == null) {
            return;
        }
        if (currentState == CURRENT_STATE_PLAYING) {
            mediaInterface.pause();
            onStatePause();
        } else if (currentState == CURRENT_STATE_PAUSE && CURRENT_JZVD == this) {
            mediaInterface.start();
            currentState = CURRENT_STATE_PLAYING;
            onStateChanged();
        } else {
            startVideo();
        }
    }

    /**
     * Back to the state before playing.
     */
    public void reset() {
        if (mediaInterface != null) {
            mediaInterface.release();
            mediaInterface = null;
        }
        currentState = CURRENT_STATE_NORMAL;
        if (CURRENT_JZVD == this) {
            CURRENT_JZVD = null;
        }
        onStateChanged();
    }

    /**
     * Pauses the current player if it is playing.
     */
    public static void goOnPlayOnPause() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.currentState == CURRENT_STATE_PLAYING) {
            CURRENT_JZVD.mediaInterface.pause();
            CURRENT_JZVD.onStatePause();
        }
    }

    public static void resetAllVideos() {
        if (CURRENT_JZVD != null) {
            CURRENT_JZVD.reset();
        }
        CURRENT_JZVD = null;
    }

    /**
     * Leaves full screen; false when the current player is not full screen (back is not used).
     */
    public static boolean backPress() {
        if (CURRENT_JZVD != null && CURRENT_JZVD.screen == SCREEN_FULLSCREEN) {
            CURRENT_JZVD.screen = SCREEN_NORMAL;
            return true;
        }
        return false;
    }
}
