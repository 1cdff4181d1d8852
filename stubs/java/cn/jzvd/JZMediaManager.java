// Stand-in for the JiaoZi video player (cn.jzvd): 6.x access to the current media engine.
package cn.jzvd;

public class JZMediaManager {
    public static void pause() {
        if (Jzvd.CURRENT_JZVD != null && Jzvd.CURRENT_JZVD.mediaInterface != null) {
            Jzvd.CURRENT_JZVD.mediaInterface.pause();
        }
    }
}
