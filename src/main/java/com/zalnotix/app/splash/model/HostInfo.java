/*
 * Holds a list of host name strings in one public field.
 */
package com.zalnotix.app.splash.model;

import java.util.List;

public class HostInfo {

    public List<String> host;
}
