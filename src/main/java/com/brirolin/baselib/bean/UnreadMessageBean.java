/*
 * Holds one unread count as an int, which reads as 0 when never set.
 */
package com.brirolin.baselib.bean;

public class UnreadMessageBean {
    /**
     * unread_num : 0    消息未读数
     */

    private int unread_num;

    public void setUnread_num(int unread_num) {
        this.unread_num = unread_num;
    }

    public int getUnread_num() {
        return unread_num;
    }
}
