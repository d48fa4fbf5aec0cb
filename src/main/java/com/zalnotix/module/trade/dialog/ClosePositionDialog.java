/*
 * Bottom dialog for closing all or part of an open position. initData reads the order's quantity
 * and the instrument's step and minimum quantity, works out the lot input's scale and bounds, and
 * fills the input with the whole position. The confirm button sends the close request for the
 * entered lots and passes the result to ClosePositionCallback. While the dialog exists it listens
 * on EventBus for price pushes, order changes and login changes; it registers in onCreateView and
 * unregisters in onDestroy. show sets AppState.isKycRequired and onDismiss clears it, and the
 * static dismissLoading and submitCloseOrder take the dialog as an argument.
 */
package com.zalnotix.module.trade.dialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.action.DialogHelper;
import app.dialog.ClosePositionCallback;
import app.io.BigDecimalUtils;
import app.lambdas.TaskExecutor;
import app.picker.TradeActions;
import app.trade.TradeOrderRepository;
import app.util.ActivityStackManager;
import ui.keyboard.KeyboardUtils;
import app.util.KeyboardVisibilityListener;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.event.LoginStatusChangeEvent;
import com.zalnotix.module.core.utils.track.AnalyticsTracker;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.WidgetLotInputViewBinding;
import com.zalnotix.module.trade.market.model.QuotationInfo;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.widgets.CloseOrderHeadView;
import com.zalnotix.module.trade.widgets.MiLotInputView;
import com.zalnotix.module.trade.widgets.QuickCloseView;

import dialog.LoadingDialog;

import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.ThreadMode;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.ArrayList;

import trade.event.DialogDismissEvent;
import trade.event.Flag;
import trade.event.OrderEvent;

public class ClosePositionDialog extends BasePositionDialog {

    /**
     * This must be set before the view is created, because initData returns early without it and
     * leaves the input unfilled. It is saved in onSaveInstanceState so it survives re-creation.
     */
    public OrderDetailsInfo orderDetails;
    public Disposable disposable;
    /**
     * This is saved with the instance state and decides whether onDismiss posts a
     * DialogDismissEvent.
     */
    public boolean subscribed;
    public int pendingState = -1;
    /**
     * This starts as the order's full quantity and is rounded to the input's scale in initData.
     * Each value typed into the lot input then replaces it, and it is the amount the confirm
     * button sends.
     */
    public BigDecimal lots;
    public String symbol;
    public Dialog closedPromptDialog;
    public LoadingDialog loadingDialog;
    public BigDecimal minLots;
    public boolean ignoreEvents;
    public KeyboardVisibilityListener activityListener;
    public int pendingCount;
    public ImageView closeButton;
    public CloseOrderHeadView headView;
    public MiLotInputView lotInput;
    public TextView confirmButton, lotPopText, closeLotsText;
    public ConstraintLayout rootLayout;
    public LinearLayout lotTipLayout;
    public QuickCloseView quickCloseView;

    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The check keeps a re-created view from registering this instance twice, which EventBus
        // rejects with an exception.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void restoreViewState(@Nullable Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            // These keys must match the ones written in onSaveInstanceState; with no saved state,
            // the fields keep whatever the caller set.
            subscribed = savedInstanceState.getBoolean("isSubscribe", false);
            orderDetails = (OrderDetailsInfo) savedInstanceState.getSerializable("orderInfo");
        }
    }

    @Override
    public final void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("isSubscribe", subscribed);
        outState.putSerializable("orderInfo", orderDetails);
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_close_order;
    }

    @Override
    public final int getDialogHeight() {
        return WindowManager.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public final void initViews(View view) {
        FTAutoTrack.trackViewOnClick(getClass(), view);
        closeButton = view.findViewById(R.id.ivClose);
        headView = view.findViewById(R.id.ovHeader);
        lotInput = view.findViewById(R.id.msvSetLot);
        confirmButton = view.findViewById(R.id.tvSureClose);
        rootLayout = view.findViewById(R.id.rlCloseRoot);
        lotTipLayout = view.findViewById(R.id.llLotTip);
        lotPopText = view.findViewById(R.id.tvLotPop);
        closeLotsText = view.findViewById(R.id.tvCloseLots);
        quickCloseView = view.findViewById(R.id.qvQuickClose);
        BigDecimalUtils.setViewId(confirmButton, "closeOrderConfirm");
    }

    @Override
    public final void initListener() {
        if (getActivity() != null) {
            // While the keyboard is up, the range tip is swapped for the quick-close view, and it
            // is swapped back when the keyboard hides. The listener is unregistered in onDestroy.
            activityListener = KeyboardUtils.registerListener(getActivity(), (keyboardHeight, isVisible) -> {
                try {
                    if (isVisible) {
                        lotTipLayout.setVisibility(View.GONE);
                        quickCloseView.setVisibility(View.VISIBLE);
                    } else {
                        lotTipLayout.setVisibility(View.VISIBLE);
                        quickCloseView.setVisibility(View.GONE);
                    }
                } catch (Exception ignored) {}
            });
        }

        closeButton.setOnClickListener(v -> dismissAllowingStateLoss());

        lotInput.setOnChangeListener(new MiLotInputView.LotInputListener() {
            @Override
            public final void onValueChanged(@NonNull String value) {
                // Each change replaces lots, but the header P/L is refreshed from the order
                // itself, not from the typed amount.
                lots = new BigDecimal(value);
                if (orderDetails != null) {
                    headView.setOrderPL(orderDetails.getOriginalCurrentNpl());
                }
            }

            @Override
            public final void onActiveChanged(boolean isActive) {
                // When the input becomes active or inactive, the popup text is refreshed with the
                // range string the input builds.
                lotPopText.setText(lotInput.getLotsRangeStr());
            }
        });

        confirmButton.setOnClickListener(v -> {
            // ignoreEvents blocks a second tap and also silences orderChangeEvent, so closing this
            // order does not raise the closed prompt here. A failed request resets it.
            if (ignoreEvents) return;
            ignoreEvents = true;
            loadingDialog.show();
            // The request sends the order's info price, its ID and the current lots as plain
            // decimal strings, so a lots value of 1E+1 is sent as "10" rather than in exponent
            // form.
            String orderId = orderDetails.orderInfo.getOrderId();
            TradeOrderRepository.submitOrderModify(orderDetails.getInfoPrice().toPlainString(), orderId, lots.toPlainString())
                    .subscribe(new ClosePositionCallback(ClosePositionDialog.this, orderId, System.currentTimeMillis()));
        });
    }

    @Override
    public final void initData() {
        // The loading dialog is created before the null check, so dismissLoading has a dialog to
        // close even when there are no order details.
        loadingDialog = new LoadingDialog(getContext());
        if (orderDetails == null) return;

        symbol = orderDetails.instrumentInfo.getSymbol();
        lots = orderDetails.orderInfo.getQuantity();
        TaskExecutor.instance.subscribe(symbol);

        headView.setOrderInfo(
            symbol,
            orderDetails.orderInfo.getType(),
            orderDetails.orderInfo.getLeverage(),
            lots,
            1
        );

        BigDecimal minTradeQuantity = orderDetails.instrumentInfo.getMinTradingQuantity();

        if (lots != null) {
            BigDecimal rawStepLot = orderDetails.instrumentInfo.getStepLot();
            // A zero value is kept as a plain 0 instead of stripping its trailing zeros
            BigDecimal stepLot = rawStepLot.signum() == 0
                    ? new BigDecimal(BigInteger.ZERO, 0) : rawStepLot.stripTrailingZeros();
            // The scale is the larger of what getScale reports for lots and for the step, so both
            // can be shown; for example, reports of 2 and 3 give 3 decimal places.
            int scale = Math.max(BigDecimalUtils.getScale(lots), BigDecimalUtils.getScale(stepLot));

            BigDecimal precisionUnit;
            // The minimum and precision unit are the instrument's minimum trade quantity, unless
            // the whole position is below it; then the position size itself is used. For example,
            // lots 0.005 with a minimum of 0.01 gives 0.005, while lots 2.00 gives 0.01.
            if (lots.compareTo(minTradeQuantity) < 0) {
                precisionUnit = lots.signum() == 0
                        ? new BigDecimal(BigInteger.ZERO, 0) : lots.stripTrailingZeros();
            } else {
                precisionUnit = minTradeQuantity.signum() == 0
                        ? new BigDecimal(BigInteger.ZERO, 0) : minTradeQuantity.stripTrailingZeros();
            }
            // Sliding is enabled only when the position is larger than the minimum; when lots
            // equals or is below it, the mask set at the end covers the input.
            boolean isEnableSlide = lots != null && lots.compareTo(minTradeQuantity) > 0;
            // This uses HALF_UP rounding, so lots 1.005 at scale 2 becomes 1.01. The rounded value
            // then becomes the maximum and the starting input.
            lots = lots.setScale(scale, RoundingMode.HALF_UP);

            lotInput.setScale(scale);
            lotInput.setStepSize(stepLot);
            // The most that can be closed is the whole position. doubleMaxQuantity allows typing up
            // to twice that, so 1.50 gives 3.00.
            lotInput.setMaxQuantity(lots);
            lotInput.setMinQuantity(precisionUnit);
            lotInput.setPrecisionUnit(precisionUnit);
            lotInput.setDoubleMaxQuantity(lots.multiply(BigDecimal.valueOf(2L)));
            // The input's key listener and filters are set up only once, even if initData runs
            // again.
            if (!lotInput.getInitialized()) {
                lotInput.setInitialized(true);
                lotInput.setupKeyListener();
                lotInput.setupInputFilters();
            }
            // The input starts at the full position, so confirming without editing closes the
            // whole order.
            lotInput.setInputText(lotInput.getMaxQuantity().toPlainString(), false);
            lotInput.updateRangeLabel(lotInput.getEmptyInput());
            WidgetLotInputViewBinding lotInputBinding = lotInput.binding;
            if (lotInputBinding != null) {
                // The mask is hidden when sliding is enabled and shown otherwise.
                lotInputBinding.maskView.setVisibility(isEnableSlide ? View.GONE : View.VISIBLE);
            }
        }

        if (orderDetails.instrumentInfo != null) {
            closeLotsText.setText(getString(R.string.close_quantity) + "(" + getString(R.string.lots) + ")");
        }

        if (orderDetails != null) {
            headView.setOrderPL(orderDetails.getOriginalCurrentNpl());
        }
    }

    /**
     * The loading dialog is touched only while the host activity is alive, and any exception is
     * swallowed, so this can run after the dialog has been torn down.
     */
    public static void dismissLoading(ClosePositionDialog dialog) {
        try {
            FragmentActivity activity = dialog.getActivity();
            if (activity != null && ActivityStackManager.isActivityAlive(activity)) {
                Dialog loading = dialog.loadingDialog;
                if (loading != null) {
                    loading.dismiss();
                }
            }
        } catch (Exception ignored) {}
    }

    /**
     * Runs once the close request has succeeded: posts the close notification first, then dismisses
     * this dialog if the activity is alive, then finishes every activity except the trade one.
     * Exceptions are swallowed, and ignoreEvents stays set afterwards.
     */
    public static void submitCloseOrder(ClosePositionDialog dialog) {
        try {
            if (dialog.getContext() != null && dialog.orderDetails != null && dialog.orderDetails.orderInfo != null) {
                ArrayList<String> orderList = new ArrayList<>();
                orderList.add(dialog.orderDetails.orderInfo.getOrderId());
                TradeActions.delayedCloseNotify(
                    dialog.getContext(),
                    dialog.symbol,
                    dialog.lots,
                    dialog.orderDetails.getOriginalCurrentNpl(),
                    orderList,
                    false
                );
            }

            if (dialog.getActivity() != null && ActivityStackManager.isActivityAlive(dialog.getActivity())) {
                dialog.dismissAllowingStateLoss();
            }
            ActivityStackManager.getInstance().finishActivitiesExceptTrade();
        } catch (Exception ignored) {}
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Cleanup releases the stored subscription if there is one, the keyboard listener from
        // initListener, and the EventBus registration from onCreateView.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (activityListener != null && getActivity() != null) {
            KeyboardUtils.unregisterListener(getActivity(), activityListener);
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    @Override
    public final void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
        // This clears the flag that show set, so it is true only between showing and dismissal.
        AppState.isKycRequired = false;
        // The dismiss event is posted only when the dialog is marked as subscribed.
        if (subscribed) {
            DialogDismissEvent event = new DialogDismissEvent();
            EventBus.getDefault().post(event);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pushSymbol(QuotationInfo item) {
        // Quotes for other symbols are ignored. For this symbol, the current buy and sell prices
        // are written into the order before the header P/L is computed again from it.
        if (orderDetails != null && item.getSymbol().equals(orderDetails.instrumentInfo.getSymbol())) {
            orderDetails.orderInfo.setCurrentBuyPrice(item.getBuyPrice());
            orderDetails.orderInfo.setCurrentSellPrice(item.getSellPrice());
            if (orderDetails != null) {
                headView.setOrderPL(orderDetails.getOriginalCurrentNpl());
            }
        }
    }

    @Override
    public final void show(FragmentManager manager, String tag) {
        super.show(manager, tag);
        // The flag is set before Flag is posted, so Flag subscribers that read it find it already
        // true.
        AppState.isKycRequired = true;
        EventBus.getDefault().post(new Flag());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Entry is reported on every resume, so returning to the dialog is counted again.
        AnalyticsTracker.trackEntry("PopUp_CloseOrder");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public synchronized void orderChangeEvent(OrderEvent orderEvent) {
        // Events for other orders are ignored, and so is every event once this dialog has started
        // a close request.
        if (ignoreEvents || orderDetails == null || !orderDetails.orderInfo.getOrderId().equals(orderEvent.orderId)) return;

        // The prompt is raised only when the order is gone from TradeDataManager, the host
        // activity exists and no prompt is already showing. Its action dismisses this dialog, and
        // the prompt cannot be cancelled.
        if (TradeDataManager.Companion.shareManager().findOrder(orderDetails.orderInfo.getOrderId()) == null
                && getActivity() != null && (closedPromptDialog == null || !closedPromptDialog.isShowing())) {
            closedPromptDialog = DialogHelper.createBottomTipDialog(
                    getActivity(),
                    getString(R.string.text_hint),
                    getString(R.string.current_order_closed_prompt),
                    v -> dismissAllowingStateLoss());
            if (closedPromptDialog != null) {
                closedPromptDialog.setCancelable(false);
            }
            if (closedPromptDialog != null && !closedPromptDialog.isShowing()) {
                closedPromptDialog.show();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginStatusChangeEvent(LoginStatusChangeEvent event) {
        // Any login status change closes the dialog.
        dismissAllowingStateLoss();
    }
}
