package com.brirolin.baselib.network;

import java.util.List;

/**
 * A page of a list: the rows, the total count (compared with the rows shown to tell if more can
 * be loaded) and the extras some lists carry.
 */
public class ListBean<T> {
    private List<T> list;
    private int count;
    private int most_num;
    private String pagetime;
    private String script_url;

    public List<T> getList() {
        return list;
    }

    public int getCount() {
        return count;
    }

    public int getMost_num() {
        return most_num;
    }

    public String getPagetime() {
        return pagetime;
    }

    public String getScript_url() {
        return script_url;
    }
}
