/*
 * Wraps a target object and an action code as a no-argument Kotlin function. When invoked with
 * action 1, it treats the target as a PositionsInfoFragment and asks that fragment's presenter for
 * a QR code URL for the fragment's symbol.
 */
package trade.position.listeners;


import com.zalnotix.module.trade.position.view.OpenPositionActivity;
import com.zalnotix.module.trade.position.view.PositionsInfoFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.order.edit.OrderQrCodePresenter;

public final class ActivityActionFunction implements Function0 {
    public final int action;
    public final Object target;

    public ActivityActionFunction(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int action = this.action;
        Object target = this.target;
        // Only action 1 does any work. Any other code returns Unit with no effect, and the target
        // is cast only inside that branch, so its type matters only for action 1.
        switch (action) {
            case 1:
                PositionsInfoFragment positionsInfoFragment = (PositionsInfoFragment) target;
                String symbol = positionsInfoFragment.getSymbol();
                // A null symbol, or a null presenter, skips the request silently and still returns
                // Unit.
                if (symbol != null) {
                    OrderQrCodePresenter presenter = positionsInfoFragment.mvpDelegate.getPresenter();
                    if (presenter != null) {
                        presenter.getQRCodeUrl(symbol);
                    }
                }
                return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
