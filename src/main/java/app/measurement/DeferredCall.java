package app.measurement;

/**
 * Runnable that prepares an event record on its holder and then processes it.
 */
public final class DeferredCall implements Runnable {

  public final EventRecord record;
  public final long timestamp;
  public final boolean force;
  public final AppMeasurementHolder dispatcher;

  public DeferredCall(AppMeasurementHolder dispatcher, EventRecord record, long timestamp, boolean force) {
    this.record = record;
    this.timestamp = timestamp;
    this.force = force;
    this.dispatcher = dispatcher;
  }


  @Override
  public final void run() {
    // Prepare must run before process on the same record, and process gets the timestamp and force
    // flag fixed at construction.
    dispatcher.prepare(this.record);
    this.dispatcher.process(this.record, this.timestamp, this.force);
  }
}
