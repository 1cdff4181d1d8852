// Stand-in for the JiaoZi video player (cn.jzvd): the ijkplayer engine, named by the app's setUp calls.
package cn.jzvd;

public class JZMediaIjk extends JZMediaInterface {
}
