/*
 * Data holder for one popup's settings: its texts, link, image, event, priority and display flags,
 * with no behaviour.
 */
package com.zalnotix.module.core.popup.model;

public class PopupConfigInfo {
    public String type;
    public String title;
    public String content;
    public String button;
    public String link;
    public String image;
    public String event;
    public int priority;
    public boolean show;
    public boolean isContact;
    public boolean isForceUpdate;
}
