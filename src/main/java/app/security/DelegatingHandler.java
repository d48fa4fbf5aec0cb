/*
 * Serves two callback interfaces on one target object held as a plain Object. Batch-close flag
 * changes post an event and drive a spinning icon on a TradeItemOrdersView. Facebook login results
 * log the outcome and may start a third-party login on a QuickLoginDialogFragment. The kind field
 * is stored, but none of the shown methods reads it, so each method casts target to the type it
 * needs no matter what kind says.
 */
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

import app.order.listener.FacebookLoginCallback;
import app.trade.callbacks.FlagsCallback;
import app.util.ToastUtils;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.ft.sdk.garble.utils.TrackLog;
import com.zalnotix.module.user.login.model.FbModel;
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment;
import trade.event.BatchCloseEvent;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;



/**
 * The batch-close flags callback of a TradeItemOrdersView (kind 4), and the quick sign-in's Facebook callback (kind 5, a
 * QuickLoginDialogFragment target; the other version's roles are in
 * DelegatingHandlerOtherCases.java, not built). target must hold the type the method casts it to,
 * or a ClassCastException follows.
 */
public final class DelegatingHandler implements FlagsCallback, FacebookLoginCallback {
    public final int kind;
    public Object target;

    public DelegatingHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override // app.trade.callbacks.FlagsCallback
    public final void onFlagsChanged(boolean loading, boolean hasClose) {
        TradeItemOrdersView tradeItemOrdersView = (TradeItemOrdersView) this.target;
        // The event is posted only when a symbol and direction are set. The icon update below runs
        // either way.
        if (tradeItemOrdersView.getMSymbol().length() != 0 && tradeItemOrdersView.getOrderDirection() != null) {
            ArrayList orderIds = new ArrayList();
            ArrayList orders = (ArrayList) tradeItemOrdersView.getOrderList();
            int size = orders.size();
            int i = 0;
            while (i < size) {
                Object order = orders.get(i);
                i++;
                orderIds.add(((OrderDetailsInfo) order).orderInfo.getOrderId());
            }
            // The order ids are gathered in list order, and the event carries the loading flag
            // exactly as it was passed in.
            EventBus.getDefault().post(new BatchCloseEvent(tradeItemOrdersView.getMSymbol(), tradeItemOrdersView.getOrderDirection(), orderIds, loading));
        }
        WidgetTradeItemOrdersViewBinding widgetTradeItemOrdersViewBinding = tradeItemOrdersView.getBinding();
        // When loading is true, the close icon becomes a loading image and spins; when it is
        // false, the spin stops and the normal close icon returns.
        if (loading) {
            if (widgetTradeItemOrdersViewBinding != null) {
                ImageView imageView = widgetTradeItemOrdersViewBinding.ivAllClose;
                imageView.setImageResource(R.drawable.ic_confirm_loading_gray);
                // The animator is made once and kept on the view. Later loading calls reuse and
                // restart the same rotation instead of stacking new animators.
                if (tradeItemOrdersView.getAnimator() == null) {
                    tradeItemOrdersView.setAnimator(ObjectAnimator.ofFloat(imageView, "rotation", new float[]{0.0f, 360.0f}));
                }
                ObjectAnimator objectAnimator = tradeItemOrdersView.getAnimator();
                if (objectAnimator != null) {
                    // Each 0 to 360 degree turn takes 1000 ms at a linear rate and repeats without
                    // end, so the icon spins steadily until it is cancelled.
                    objectAnimator.setDuration(1000L);
                }
                Animator animator = tradeItemOrdersView.getAnimator();
                if (animator != null) {
                    animator.setInterpolator(new LinearInterpolator());
                }
                ValueAnimator valueAnimator = tradeItemOrdersView.getAnimator();
                if (valueAnimator != null) {
                    valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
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
        // This is always true here, because the loading branch returns in every path.
        if (!loading) {
            ValueAnimator valueAnimator2 = tradeItemOrdersView.getAnimator();
            if (valueAnimator2 != null) {
                // Resetting the fraction to 0 before cancelling sets the rotation back to 0
                // degrees, so the icon is not left part-way through a turn.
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

    @Override // app.order.listener.FacebookLoginCallback
    public final void onSuccess(FbModel fbWrapModel) {
        String token;
        String loginToken;
        String email = fbWrapModel.email;
        AccessToken accessToken = fbWrapModel.accessToken;
        String userId = accessToken != null ? accessToken.getUserId() : null;
        StringBuilder sb = new StringBuilder("onSuccess token-");
        if (accessToken != null) {
            token = accessToken.getToken();
        } else {
            token = null;
        }
        // The token value itself is kept out of the log.
        sb.append(token != null ? "***" : null).append(" email- ").append(email).append(" userId-").append(userId);
        TrackLog.e("facebook", sb.toString());
        AccessToken accessToken2 = fbWrapModel.accessToken;
        if (accessToken2 != null) {
            loginToken = accessToken2.getToken();
        } else {
            loginToken = null;
        }
        String loginEmail = fbWrapModel.email;
        if (loginToken != null && loginEmail != null) {
            ((QuickLoginDialogFragment) this.target).loginWithThirdParty(loginToken, "facebook", loginEmail);
        }
    }

    @Override // app.order.listener.FacebookLoginCallback
    public final void onError(FacebookException facebookException) {
        String logMessage;
        // The user sees a no-token message taken from the fragment's resources. The exception
        // message is then logged, with null logged as an empty string.
        ToastUtils.show(((QuickLoginDialogFragment) this.target).getString(R.string.register_login_notoken));
        String message = facebookException.getMessage();
        if (message == null) {
            logMessage = "";
        } else {
            logMessage = message;
        }
        TrackLog.e("facebook", logMessage);
    }

    @Override // app.order.listener.FacebookLoginCallback
    public final void onCancel() {
        // A cancelled sign-in is only logged: no message is shown and no login is tried.
        TrackLog.e("facebook", "onCancel");
    }
}
