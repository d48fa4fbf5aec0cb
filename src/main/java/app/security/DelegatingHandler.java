package app.security;


import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.WidgetTradeItemOrdersViewBinding;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.widgets.TradeItemOrdersView;

import app.trade.callbacks.FlagsCallback;
import trade.event.BatchCloseEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;



/**
 * The batch-close flags callback of a TradeItemOrdersView (the other version's roles are in
 * DelegatingHandlerOtherCases.java, not built). target must hold the type the method casts it to,
 * or a ClassCastException follows.
 */
public final class DelegatingHandler implements FlagsCallback {
    public final int kind;
    public Object target;

    /**
     * kind and target must agree; neither is checked here.
     */
    public DelegatingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override // app.trade.callbacks.FlagsCallback
    public final void onFlagsChanged(boolean z, boolean z2) {
        TradeItemOrdersView tradeItemOrdersView = (TradeItemOrdersView) this.target;
        // A batch-close event is posted only with a non-empty symbol and a direction. It carries
        // order ids in list order.
        if (tradeItemOrdersView.getMSymbol().length() != 0 && tradeItemOrdersView.getOrderDirection() != null) {
            ArrayList arrayList = new ArrayList();
            ArrayList arrayList2 = (ArrayList) tradeItemOrdersView.getOrderList();
            int size = arrayList2.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList2.get(i);
                i++;
                arrayList.add(((OrderDetailsInfo) obj).orderInfo.getOrderId());
            }
            EventBus.getDefault().post(new BatchCloseEvent(tradeItemOrdersView.getMSymbol(), tradeItemOrdersView.getOrderDirection(), arrayList, z));
        }
        WidgetTradeItemOrdersViewBinding widgetTradeItemOrdersViewBinding = tradeItemOrdersView.getBinding();
        // True shows a loading icon spinning 0 to 360 degrees every 1000 ms, linear, repeating
        // forever. The animator is created once and then reused.
        if (z) {
            if (widgetTradeItemOrdersViewBinding != null) {
                ImageView imageView = widgetTradeItemOrdersViewBinding.ivAllClose;
                imageView.setImageResource(R.drawable.ic_confirm_loading_gray);
                if (tradeItemOrdersView.getAnimator() == null) {
                    tradeItemOrdersView.setAnimator(ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0.0f, 360.0f}));
                }
                ObjectAnimator objectAnimator = tradeItemOrdersView.getAnimator();
                if (objectAnimator != null) {
                    objectAnimator.setDuration(1000L);
                }
                Animator animator = tradeItemOrdersView.getAnimator();
                if (animator != null) {
                    animator.setInterpolator(new LinearInterpolator());
                }
                ValueAnimator valueAnimator = tradeItemOrdersView.getAnimator();
                if (valueAnimator != null) {
                    valueAnimator.setRepeatCount(-1);
                }
                ObjectAnimator objectAnimator2 = tradeItemOrdersView.getAnimator();
                if (objectAnimator2 != null) {
                    objectAnimator2.start();
                    return;
                }
                return;
            }
            return;
        }
        // The fraction is reset before cancel so the icon is left unrotated. Cancel alone would
        // leave it at its current angle.
        if (!z) {
            ValueAnimator valueAnimator2 = tradeItemOrdersView.getAnimator();
            if (valueAnimator2 != null) {
                valueAnimator2.setCurrentFraction(0.0f);
            }
            Animator animator2 = tradeItemOrdersView.getAnimator();
            if (animator2 != null) {
                animator2.cancel();
            }
            if (widgetTradeItemOrdersViewBinding != null) {
                widgetTradeItemOrdersViewBinding.ivAllClose.setImageResource(R.drawable.ic_order_close);
            }
        }
    }
}
