/*
 * Turns the reply to a login-mode request into a CallBack result. A failed reply, a null value or
 * a value lacking "mode" clears AppState.isGuideShown, makes trading visible again and completes
 * the callback with a failed BaseInfo carrying the reply's message; onError does the same with the
 * text from ThrowableMessages. A good reply resumes and starts trading, sends the socket login
 * message, then calls SessionLoader.login with a UserInfoCallback holding this observer and the
 * parsed AccountType.
 */
package account.load;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.constants.AccountType;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.socket.WebSocketManager;

import app.action.SessionLoader;
import locator.ServiceLocator2;

public final class LoginResultObserver extends io.reactivex.observers.DisposableObserver {
    public final CallBack back;

    public LoginResultObserver(CallBack callBack) {
        this.back = callBack;
    }

    @Override
    public void onNext(Object result) {
        BaseInfo baseInfo = (BaseInfo) result;
        if (!baseInfo.isSuccessful() || baseInfo.getValue() == null || !((JsonObject) baseInfo.getValue()).has("mode")) {
            AppState.isGuideShown = false;
            (ServiceLocator2.getInstance().tradeProvider).setTradeVisible(true);
            BaseInfo baseInfo2 = new BaseInfo();
            baseInfo2.setSuccessful(false);
            baseInfo2.setMessage(baseInfo.getMessage());
            this.back.complete(baseInfo2);
            return;
        }
        (ServiceLocator2.getInstance().tradeProvider).resumeTrade();
        (ServiceLocator2.getInstance().tradeProvider).startTradeService();
        WebSocketManager.getInstance().sendLoginMsg();
        // The mode string is lowercased and passed to AccountType.valueOf, which throws
        // IllegalArgumentException when no constant has that exact name.
        SessionLoader.login(true, new UserInfoCallback(this, AccountType.valueOf(((JsonObject) baseInfo.getValue()).get("mode").getAsString().toLowerCase())));
    }

    @Override
    public void onError(Throwable error) {
        AppState.isGuideShown = false;
        (ServiceLocator2.getInstance().tradeProvider).setTradeVisible(true);
        BaseInfo baseInfo = new BaseInfo();
        baseInfo.setSuccessful(false);
        baseInfo.setMessage(ThrowableMessages.getMessage(error));
        this.back.complete(baseInfo);
    }

    @Override
    public void onComplete() {
    }
}
