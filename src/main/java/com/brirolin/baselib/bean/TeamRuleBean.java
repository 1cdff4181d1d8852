/*
 * Plain data for the team rules screen: the rule text and a service link, both stored as received
 * without checks.
 */
package com.brirolin.baselib.bean;

/**
 * 团队规则: content and the service group link.
 */
public class TeamRuleBean {
    private String content;
    private String service;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getService() {
        return service;
    }

    public void setService(String service) {
        this.service = service;
    }
}
