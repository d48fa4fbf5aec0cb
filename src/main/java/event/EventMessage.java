/*
 * Event object posted on the default greenrobot EventBus. Each static helper builds a new
 * instance, fills the type and parameters, and posts it. Receivers tell events apart by type.
 * Unset fields keep their defaults: type 0, param1 -1, param2 0 and message null.
 */
package event;

import org.greenrobot.eventbus.EventBus;

/**
 * Class for event bus
 *
 */
public final class EventMessage {

    public int type = 0;

    public int param1 = -1;
    public int param2 = 0;
    public String message;

    public static void  postEvent(int type){
        EventMessage messageEvent = new EventMessage();
        messageEvent.type = type;
        EventBus.getDefault().post(messageEvent);
    }

    public static void postEventWithParam(int type, int param1) {
        EventMessage messageEvent = new EventMessage();
        messageEvent.type = type;
        messageEvent.param1 = param1;
        EventBus.getDefault().post(messageEvent);
    }

    /**
     * The type is fixed at 3 here; only the two parameters come from the caller.
     */
    public static void postEventWithParams(int param1, int param2) {
        EventMessage messageEvent = new EventMessage();
        messageEvent.type = 3;
        messageEvent.param1 = param1;
        messageEvent.param2 = param2;
        EventBus.getDefault().post(messageEvent);
    }
}
