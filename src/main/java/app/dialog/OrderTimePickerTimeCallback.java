/*
 * Kotlin Function1 that receives a picked string and rebuilds the picker's state around it. It
 * copies the current state with the current time and a newly resolved time, then binds the copy
 * back through the dialog's static bind methods. When the state is null, it binds null.
 */
package app.dialog;

import com.zalnotix.module.trade.dialog.OrderTimePickerDialog;

import kotlin.Unit;
import app.picker.AutoCloseTimePickerState;
import app.picker.PendingExpireTimePickerState;
import kotlin.jvm.functions.Function1;

/** Applies a selected time value to the picker's current state. */
public final class OrderTimePickerTimeCallback implements Function1 {

    public final int mode;
    public final OrderTimePickerDialog pickerDialog;

    public OrderTimePickerTimeCallback(OrderTimePickerDialog pickerDialog, int mode) {
        this.mode = mode;
        this.pickerDialog = pickerDialog;
    }

    @Override
    public final Object invoke(Object payload) {
        int mode = this.mode;
        // The payload must be a String, or the cast throws.
        String input = (String) payload;
        switch (mode) {
            case 0: {
                OrderTimePickerDialog pickerDialog = this.pickerDialog;
                AutoCloseTimePickerState autoCloseTimePickerInfo = pickerDialog.autoCloseTimeInfo;
                // Mode 0 always updates the auto-close state, whatever isAutoCloseOrder says. It
                // puts the input in the last resolveTime slot, after hourPrefix, selectedHour and
                // selectedMinute.
                OrderTimePickerDialog.bindAutoCloseSession(pickerDialog, autoCloseTimePickerInfo != null ? AutoCloseTimePickerState.copy(autoCloseTimePickerInfo, System.currentTimeMillis(), autoCloseTimePickerInfo.resolveTime(autoCloseTimePickerInfo.hourPrefix, autoCloseTimePickerInfo.selectedHour, autoCloseTimePickerInfo.selectedMinute, input), 249) : null);
                return Unit.INSTANCE;
            }
            default: {
                OrderTimePickerDialog pickerDialog = this.pickerDialog;
                if (pickerDialog.isAutoCloseOrder) {
                    AutoCloseTimePickerState autoCloseTimePickerInfo = pickerDialog.autoCloseTimeInfo;
                    // Here the input takes hourPrefix's place as the first resolveTime argument,
                    // and the selected hour, minute and second are kept.
                    OrderTimePickerDialog.bindAutoCloseSession(pickerDialog, autoCloseTimePickerInfo != null ? AutoCloseTimePickerState.copy(autoCloseTimePickerInfo, System.currentTimeMillis(), autoCloseTimePickerInfo.resolveTime(input, autoCloseTimePickerInfo.selectedHour, autoCloseTimePickerInfo.selectedMinute, autoCloseTimePickerInfo.selectedSecond), 249) : null);
                } else {
                    PendingExpireTimePickerState pendingExpireTimePickerInfo = pickerDialog.tradeSessionInfo;
                    // For pending orders the input goes first to toEpochMillis, followed by the
                    // selected hour and minute. The copy is bound through bindTradingSession.
                    OrderTimePickerDialog.bindTradingSession(pickerDialog, pendingExpireTimePickerInfo != null ? PendingExpireTimePickerState.copyWith(pendingExpireTimePickerInfo, System.currentTimeMillis(), pendingExpireTimePickerInfo.toEpochMillis(input, pendingExpireTimePickerInfo.selectedHour, pendingExpireTimePickerInfo.selectedMinute), 249) : null);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
