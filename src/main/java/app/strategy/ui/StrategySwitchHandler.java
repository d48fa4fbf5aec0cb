/*
 * Three-argument callback whose branch is fixed by the which value given at construction. For 0
 * the owner is a StrategyDetailActivity: the call stores the new panel state on it and passes the
 * enabled flag to the OrderFormPresenter method for the switch type, if a presenter is held. Any
 * other value casts owner to e_2 and calls release. Both branches return Unit.INSTANCE.
 */
package app.strategy.ui;

import mvp.PresenterHolder;

import com.zalnotix.module.trade.strategy.StrategyDetailActivity;
import com.zalnotix.module.trade.strategy.model.StrategyOrderPanelState;
import com.zalnotix.module.trade.strategy.model.StrategyOrderSwitchType;

import ii.o_2;

import kotlin.NoWhenBranchMatchedException;

import order.form.OrderFormPresenter;
import order.form.OrderFormView;

import wi.e_2;

import kotlin.Unit;

public final class StrategySwitchHandler implements o_2 {
    public final int which;
    public final Object owner;

    public StrategySwitchHandler(Object owner, int which) {
        this.which = which;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        // which == 0：订单面板开关回调；其他：释放 owner
        switch (which) {
            case 0: {
                // Casts expect p1 as the switch type, p2 as a non-null Boolean (null fails on
                // unboxing) and p3 as the panel state; other types throw ClassCastException.
                StrategyDetailActivity activity = (StrategyDetailActivity) owner;
                StrategyOrderSwitchType type = (StrategyOrderSwitchType) p1;
                boolean enable = (Boolean) p2;
                // Stored before the switch, so the state is updated even when no presenter is
                // held.
                activity.orderPanelState = (StrategyOrderPanelState) p3;
                PresenterHolder<OrderFormView, OrderFormPresenter> holder = activity.presenterHolder;
                // A null type throws NullPointerException here.
                switch (type) {
                    case TAKE_PROFIT: {
                        OrderFormPresenter p = holder.get();
                        if (p != null) {
                            p.switchTp(enable);
                        }
                        break;
                    }
                    case STOP_LOSS: {
                        OrderFormPresenter p = holder.get();
                        if (p != null) {
                            p.switchSl(enable);
                        }
                        break;
                    }
                    case PENDING: {
                        OrderFormPresenter p = holder.get();
                        if (p != null) {
                            p.switchPending(enable);
                        }
                        // Only the pending switch refreshes the panel, and it does so even without
                        // a presenter.
                        activity.refreshOrderPanel();
                        break;
                    }
                    default:
                        // A switch type without a case above fails here instead of being ignored.
                        throw new NoWhenBranchMatchedException();
                }
                return Unit.INSTANCE;
            }
            default: {
                e_2 releasable = (e_2) owner;
                releasable.release();
                return Unit.INSTANCE;
            }
        }
    }
}
