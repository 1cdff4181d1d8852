// Stand-in for the JiaoZi video player (cn.jzvd): 6.x access to the current player.
package cn.jzvd;

public class JZVideoPlayerManager {
    public static JZVideoPlayer getCurrentJzvd() {
        return Jzvd.CURRENT_JZVD;
    }
}
