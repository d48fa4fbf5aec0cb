// Kind 1 of app.dialog.BatchCloseCallback (its ErrorSink constructor and branch) from another version, moved out unchanged so that the class compiles: nothing constructs it, and sync.ErrorSink exists nowhere. Not built.
import sync.ErrorSink;

    public BatchCloseCallback(ErrorSink target, ErrorSink.Listener listener) {
        this.kind = 1;
        this.target = target;
    }
            default: {
                ErrorSink sink = (ErrorSink) this.target;
                // STATE is cleared before release is called.
                ErrorSink.STATE.set(sink, null);
                sink.release(null);
                return Unit.INSTANCE;
            }
