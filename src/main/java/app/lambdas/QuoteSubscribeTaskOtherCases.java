// The default case of app.lambdas.QuoteSubscribeTask from another version: nothing constructs it (TradeProviderImpl constructs kind 0) and it names what exists nowhere (com.facebook.appevents.suggestedevents.a_2, an R8 name inside the Facebook SDK's own model manager); moved out unchanged so that QuoteSubscribeTask compiles. Not built.
import com.facebook.appevents.ml.ModelManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
            default:
                // Skipped while ModelManager is in crashingObjects; any throwable goes to
                // handleThrowable instead of escaping the executor thread.
                if (CrashShieldHandler.isObjectCrashing(ModelManager.class)) {
                    return;
                }
                try {
                    com.facebook.appevents.suggestedevents.a_2.a();
                    return;
                } catch (Throwable th) {
                    CrashShieldHandler.handleThrowable(th, ModelManager.class);
                    return;
                }
