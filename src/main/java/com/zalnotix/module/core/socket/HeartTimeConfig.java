/*
 * Heartbeat timing read from the config frame: ping interval and pong timeout, both in
 * milliseconds.
 */
package com.zalnotix.module.core.socket;

public class HeartTimeConfig {

    public long pingInterval;
    public long pingTimeOut;

}
