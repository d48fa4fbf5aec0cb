/*
 * Public-field holder for one notification detail returned by the detail request; the detail
 * activity uses html, read, type and datetimeUTC to decide what to show.
 */
package com.zalnotix.module.user.message.notifications.model;

public class NotifyDetailModel {
    public String id;
    public String datetime;
    public String datetimeUTC;
    public String type;
    public String level;
    /**
     * 标题
     */
    public String title;
    /**
     * 简短内容
     */
    public String content;
    /**
     * 详情 html
     */
    public String html;
    /**
     * 是否已读
     */
    public boolean read;
    public boolean del;
}
