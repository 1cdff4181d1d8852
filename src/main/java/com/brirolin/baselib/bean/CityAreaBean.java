/*
 * Holds one province, city and area triple as plain strings, with getters and setters.
 */
package com.brirolin.baselib.bean;

/**
 * 省市区 (one entry of R.string.city_string)
 */
public class CityAreaBean {
    private String province;
    private String city;
    private String area;

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }
}
