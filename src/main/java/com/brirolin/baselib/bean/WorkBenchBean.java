/*
 * Holds a set of counts keyed by numeric suffix, each stored as a String with plain getters and
 * setters. Unset counts read as null, not "0".
 */
package com.brirolin.baselib.bean;

public class WorkBenchBean {
    /**
     * count_0 : 14    全部
     * count_1 : 2
     * count_2 : 6
     * count_3 : 1
     * count_5 : 0
     * count_6 : 5
     * count_8 : 0
     * count_12 : 0
     */

    private String count_0;
    private String count_1;
    private String count_2;
    private String count_3;
    private String count_5;
    private String count_6;
    private String count_8;
    private String count_12;

    public String getCount_0() {
        return count_0;
    }

    public void setCount_0(String count_0) {
        this.count_0 = count_0;
    }

    public String getCount_1() {
        return count_1;
    }

    public void setCount_1(String count_1) {
        this.count_1 = count_1;
    }

    public String getCount_2() {
        return count_2;
    }

    public void setCount_2(String count_2) {
        this.count_2 = count_2;
    }

    public String getCount_3() {
        return count_3;
    }

    public void setCount_3(String count_3) {
        this.count_3 = count_3;
    }

    public String getCount_5() {
        return count_5;
    }

    public void setCount_5(String count_5) {
        this.count_5 = count_5;
    }

    public String getCount_6() {
        return count_6;
    }

    public void setCount_6(String count_6) {
        this.count_6 = count_6;
    }

    public String getCount_8() {
        return count_8;
    }

    public void setCount_8(String count_8) {
        this.count_8 = count_8;
    }

    public String getCount_12() {
        return count_12;
    }

    public void setCount_12(String count_12) {
        this.count_12 = count_12;
    }
}
