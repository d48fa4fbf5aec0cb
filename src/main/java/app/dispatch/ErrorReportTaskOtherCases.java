// From app.dispatch.ErrorReportTask (another version): its original implements clause and its FeatureManager.Callback role (onCompleted): nothing constructs it for that role (TradeRequests uses it as a Consumer) and it names what exists nowhere (ErrorReportData's R8 no-arg constructor and fields a/b/c, instrument.InstrumentReporter); moved out unchanged so that ErrorReportTask compiles. Not built.
import com.facebook.FacebookException;
import com.facebook.internal.FeatureManager;
import com.facebook.internal.instrument.errorreport.ErrorReportData;
import instrument.InstrumentReporter;
public final class ErrorReportTask implements FeatureManager.Callback, Consumer {

    @Override
    public void onCompleted(boolean z) {
        // The name uses whole seconds, so 1000500 ms gives "error_log_1000.json", and two reports
        // in the same second share a name. Any exception is swallowed, so a failed write never
        // reaches the caller.
        String str = this.logKey;
        FacebookException.Companion companion = FacebookException.Companion;
        if (z) {
            try {
                ErrorReportData errorReportData = new ErrorReportData();
                long jCurrentTimeMillis = System.currentTimeMillis() / 1000;
                errorReportData.c = jCurrentTimeMillis;
                errorReportData.b = str;
                errorReportData.a = "error_log_" + jCurrentTimeMillis + ".json";
                InstrumentReporter.writeFile(errorReportData.a, errorReportData.toString());
            } catch (Exception unused) {
            }
        }
    }
