/*
 * Process-wide singleton that runs quotation subscription work on a cached thread pool created in
 * the static initializer, so the socket sends happen off the caller's thread.
 */
package app.lambdas;

import android.text.TextUtils;

import com.zalnotix.module.core.socket.WebSocketManager;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {
    public static final TaskExecutor instance;
    /**
     * Public and non-final. Both methods read it once and skip the work if it is null.
     */
    public ExecutorService executor;

    static {
        TaskExecutor taskExecutor = new TaskExecutor();
        taskExecutor.executor = Executors.newCachedThreadPool();
        instance = taskExecutor;
    }

    public final void subscribe(String instId) {
        // A null or empty id is dropped before any task is queued. Otherwise a kind-0
        // SymbolSubscribeTask does the symbol lookup and the send on a pool thread.
        if (TextUtils.isEmpty(instId)) {
            return;
        }
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            executorService.execute(new SymbolSubscribeTask(instId, 0));
        }
    }

    public final void subscribeSymbols(List<String> symbols) {
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // Sent as one comma-separated quotation subscription; an empty list sends nothing.
            executorService.execute(() -> {
                if (!symbols.isEmpty()) {
                    WebSocketManager.getInstance().sendQuotationMsg(TextUtils.join(",", symbols));
                }
            });
        }
    }
}
