// From app.lambdas.OrderRemovalObserver (another version): its original implements clause and its ResultSink role (setResult): nothing constructs it for that role (TradeSocketHandler uses it as a SingleObserver) and it names what exists nowhere (app.tasks.ResultSink, TaskResult, ResultHolder, ResultListener); moved out unchanged so that OrderRemovalObserver compiles. Not built.
import app.tasks.ResultHolder;
import app.tasks.ResultListener;
import app.tasks.ResultSink;
import app.tasks.TaskResult;
public final class OrderRemovalObserver implements SingleObserver, ObjectConstructor, ResultSink {
    public void setResult(TaskResult result) {
        ResultHolder resultHolder = (ResultHolder) this.target;
        // Result stored before listeners run so onReady can read it. Listeners are cleared
        // afterwards so each fires only once, and the pending request is dropped.
        resultHolder.result = result;
        Iterator it = resultHolder.listeners.iterator();
        while (it.hasNext()) {
            ((ResultListener) it.next()).onReady();
        }
        resultHolder.listeners.clear();
        resultHolder.pendingRequest = null;
    }

