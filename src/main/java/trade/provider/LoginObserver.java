/*
 * Receives the result of the trade status fetch and passes it to a CallBack. A successful result
 * posts a LoginStatusChangeEvent. If no quotation symbols are subscribed yet but TradeDataManager
 * counts open positions, it also queues a task on the background executor. Errors become a
 * BaseInfo with errCode 404 that keeps the original throwable.
 */
package trade.provider;

import android.text.TextUtils;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.event.LoginStatusChangeEvent;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.trade.manager.BackgroundExecutor;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;

import java.util.concurrent.Executor;

public final class LoginObserver extends io.reactivex.observers.DisposableObserver {
    public final CallBack callback;

    public LoginObserver(CallBack callBack) {
        this.callback = callBack;
    }

    @Override
    public final void onComplete() {
    }

    @Override
    public final void onError(Throwable error) {
        BaseInfo baseInfo = new BaseInfo();
        // Every error gets errCode 404 whatever its cause, and the throwable is attached so
        // callers can inspect it.
        baseInfo.setErrCode(404);
        baseInfo.setMessage(ThrowableMessages.getMessage(error));
        baseInfo.setThrowable(error);
        this.callback.complete(baseInfo);
    }

    @Override
    public final void onNext(Object obj) {
        BaseInfo baseInfo = (BaseInfo) obj;
        if (baseInfo.isSuccessful()) {
            LoginStatusChangeEvent.Companion.post();
            if (TextUtils.isEmpty(WebSocketManager.getInstance().getQuotationSymbols())) {
                TradeDataManager shareManager = TradeDataManager.Companion.shareManager();
                // The task is queued only when positions exist and an executor is set; otherwise
                // nothing runs.
                if (shareManager.positionCount > 0) {
                    Executor executor = BackgroundExecutor.instance.executor;
                    if (executor != null) {
                        executor.execute(new androidx.camera.core.processing.f(5));
                    }
                }
            }
        }
        // The callback receives the original response whether or not it succeeded, after any side
        // effects above.
        this.callback.complete(baseInfo);
    }
}
