// The scheduler role of app.picker.MonitorRateUpdateTask (an R8-merged datatransport LockGuard.ListenerCallback: persist an event, then schedule its upload), moved out unchanged so that the class compiles: nothing constructs it (MonitorPresenter builds only the symbol/rate/ids Consumer), and it names scheduling.EventScheduler, sync.LockGuard, transport.RequestParams/TransportEvent, which exist nowhere. Not built.
import scheduling.EventScheduler;
import sync.LockGuard;
import transport.RequestParams;
import transport.TransportEvent;

/* class MonitorRateUpdateTask implements LockGuard.ListenerCallback */
    // The fields hold either a scheduler, its params and event, or a symbol, rate and monitor ids
    public MonitorRateUpdateTask(EventScheduler task, RequestParams params, TransportEvent event) {
        this.symbol = task;
        this.rate = params;
        this.ids = event;
    }

    /**
     * Only valid for objects built with the scheduler constructor; the other constructor's fields
     * fail these casts. The event is persisted before its params are scheduled.
     */
    @Override // sync.LockGuard.ListenerCallback
    public Object execute() {
        EventScheduler task = (EventScheduler) this.symbol;
        RequestParams params = (RequestParams) rate;
        TransportEvent event = (TransportEvent) ids;

        task.eventStore.persist(params, event);

        task.workScheduler.schedule(params, 1);
        return null;
    }

