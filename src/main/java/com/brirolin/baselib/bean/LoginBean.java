package com.brirolin.baselib.bean;

import java.io.Serializable;

/**
 * 登录信息: session token tk and userid (both sent as headers). Serializable: cached by ACache.
 */
public class LoginBean implements Serializable {
    private String userid;
    private String tk;

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getTk() {
        return tk;
    }

    public void setTk(String tk) {
        this.tk = tk;
    }
}
