package com.brirolin.baselib.bean;

/**
 * 发送验证码 result; the app reads no field of it.
 */
public class SendMobileBean {
}
