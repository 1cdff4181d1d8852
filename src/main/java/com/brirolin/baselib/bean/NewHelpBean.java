package com.brirolin.baselib.bean;

/**
 * 新手帮助 entry: icon, name and data (the course type as a numeric string, "0" = none).
 */
public class NewHelpBean {
    public int img;
    public String name;
    public String data;

    public NewHelpBean(int img, String name, String data) {
        this.img = img;
        this.name = name;
        this.data = data;
    }
}
