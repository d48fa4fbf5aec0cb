/*
 * Plain data carrier holding a list of host strings.
 */
package com.zalnotix.module.core.model;

import java.util.List;

public class HostInfo {
    public List<String> host;
}
