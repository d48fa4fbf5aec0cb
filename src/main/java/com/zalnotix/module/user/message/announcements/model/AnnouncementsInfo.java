/*
 * Mutable data holder for one announcement, filled from the announcements page response and drawn
 * by the adapter.
 */
package com.zalnotix.module.user.message.announcements.model;

public class AnnouncementsInfo {

    public int id;
    public String title;
    public String time;
    public String description;
    public String link;
    public boolean read;
}
