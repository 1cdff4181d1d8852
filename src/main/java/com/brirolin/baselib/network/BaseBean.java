package com.brirolin.baselib.network;

/**
 * Envelope of every backend answer: {success, items, message, error_code}. API.success reads the
 * fields directly and re-parses items to the callback's type.
 */
public class BaseBean {
    public boolean success;
    public int error_code;
    public String message;
    public Object items;
}
