/*
 * CallBack that ignores its result. TradeProvider.logout uses it to start a trade status refresh
 * whose outcome it does not need.
 */
package trade.provider;

import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.model.CallBack;

public final class LogoutCallback extends CallBack<BaseInfo<Boolean>> {
    @Override
    public final void complete(BaseInfo<Boolean> baseResponse) {
    }

}
