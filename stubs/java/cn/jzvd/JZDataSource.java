// Stand-in for the JiaoZi video player (cn.jzvd): what a player plays.
package cn.jzvd;

public class JZDataSource {
    public Object url;
    public String title;

    public JZDataSource(Object url, String title) {
        this.url = url;
        this.title = title;
    }

    public Object getCurrentUrl() {
        return url;
    }

    public boolean containsTheUrl(Object object) {
        return object != null && object.equals(url);
    }
}
