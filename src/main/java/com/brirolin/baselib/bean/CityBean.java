/*
 * Pairs a city name with a selection flag; select starts false because the constructor only sets
 * the name.
 */
package com.brirolin.baselib.bean;

/**
 * 城市选择项
 */
public class CityBean {
    private String name;
    private boolean select;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
