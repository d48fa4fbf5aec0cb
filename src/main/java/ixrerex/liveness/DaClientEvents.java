/*
 * Sends a named numeric event with no extra attributes to a client, and does nothing once the
 * client reports itself closed; a null client throws NullPointerException.
 */
package ixrerex.liveness;

import com.ixrerex.liveness.DaClient2;

import kotlin.Pair;

public abstract class DaClientEvents {

    public static void sendEvent(DaClient2 daclient2, String eventName, long eventValue) {
        Pair apair[] = new Pair[0];
        if (daclient2.isClosed()) {
            return;
        } else {
            DaClient2.Event event = new DaClient2.Event(eventName, eventValue, apair);
            daclient2.sendEvent(event);
            return;
        }
    }
}
