/*
 * Serializable data carrier for two lists of configured entries. Each entry holds display text, an
 * image, a link, an event, a dot flag and highlighted text pieces.
 */
package com.zalnotix.module.core.model;

import java.io.Serializable;
import java.util.List;

public class OperationEntryInfo implements Serializable {

    public List<ConfigInfo> crumbs;
    public List<ConfigInfo> configure;


    public static class ConfigInfo implements Serializable {
        public boolean dot;
        public String position;
        public String event;
        public String link;
        public String image;
        public String title;
        public String content;
        public List<RedInfo> redContent;
    }

    public static class RedInfo implements Serializable {
        public String text;
    }
}
