package com.brirolin.baselib.bean;

/**
 * sign_order_header result; nothing calls that endpoint, so no field is known.
 */
public class CreationHeadBean {
}
