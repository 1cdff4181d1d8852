// Stand-in for the JiaoZi video player (cn.jzvd): the media engine of a player. It keeps the play state only; nothing is decoded.
package cn.jzvd;

public class JZMediaInterface {
    public JZDataSource jzDataSource;
    private boolean playing;

    public void start() {
        playing = true;
    }

    public void pause() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void release() {
        playing = false;
    }
}
