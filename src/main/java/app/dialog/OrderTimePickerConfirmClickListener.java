/*
 * Click listener that works directly on the fields of an OrderTimePickerDialog, with mode picking
 * the button. Mode 0 expands the collapsed time row into the single picker, once. Any other mode
 * confirms: it reads the selected day value and close type from the auto-close state or the
 * pending-expiry state, as isAutoCloseOrder decides, hands both to onSelectionCallback and
 * dismisses the dialog. Confirmation happens only when both values are present.
 */
package app.dialog;

import android.view.View;

import com.ft.sdk.FTAutoTrack;
import com.zalnotix.module.trade.databinding.DialogOrderTimePickerBinding;
import com.zalnotix.module.trade.dialog.OrderTimePickerDialog;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import app.picker.AutoCloseTimePickerState;
import app.picker.CloseTimeType;
import app.picker.PendingExpireTimePickerState;
import kotlin.jvm.functions.Function2;

/** Expands the time picker (mode 0) or confirms the selected time and closes the dialog. */
public final class OrderTimePickerConfirmClickListener implements View.OnClickListener {

    public final int mode;
    public final OrderTimePickerDialog pickerDialog;

    public OrderTimePickerConfirmClickListener(OrderTimePickerDialog pickerDialog, int mode) {
        this.mode = mode;
        this.pickerDialog = pickerDialog;
    }

    @Override
    public final void onClick(View view) {
        int mode = this.mode;
        OrderTimePickerDialog pickerDialog = this.pickerDialog;
        switch (mode) {
            case 0: {
                OrderTimePickerDialog.Companion companion = OrderTimePickerDialog.Companion;
                FTAutoTrack.trackViewOnClick(view);
                // isSelectionLocked makes the expansion one-shot: the first click sets it and
                // swaps llCollapsedTime for singlePicker, and later clicks only track. If the
                // binding is null the flag is still set, so later clicks will not switch the views
                // either.
                if (!pickerDialog.isSelectionLocked) {
                    pickerDialog.isSelectionLocked = true;
                    DialogOrderTimePickerBinding binding = pickerDialog.getViewBinding();
                    if (binding != null) {
                        binding.llCollapsedTime.setVisibility(View.GONE);
                        binding.singlePicker.setVisibility(View.VISIBLE);
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(view);
                break;
            }
            default: {
                OrderTimePickerDialog.Companion companion = OrderTimePickerDialog.Companion;
                FTAutoTrack.trackViewOnClick(view);
                Long dayValue;
                CloseTimeType closeTimeType;
                // The same isAutoCloseOrder test picks the source of both values, so the day and
                // the close type always come from one state object. A missing state yields null.
                if (pickerDialog.isAutoCloseOrder) {
                    AutoCloseTimePickerState autoCloseTimePickerInfo = pickerDialog.autoCloseTimeInfo;
                    dayValue = autoCloseTimePickerInfo != null ? autoCloseTimePickerInfo.getResolvedDay() : null;
                } else {
                    PendingExpireTimePickerState pendingExpireTimePickerInfo1 = pickerDialog.tradeSessionInfo;
                    dayValue = pendingExpireTimePickerInfo1 != null ? pendingExpireTimePickerInfo1.getClampedSelectedTime() : null;
                }
                // A null day value or a null close type ends the click with only the tracking
                // calls. The dialog stays open and the callback does not run.
                if (dayValue != null) {
                    if (pickerDialog.isAutoCloseOrder) {
                        AutoCloseTimePickerState autoCloseTimePickerInfo1 = pickerDialog.autoCloseTimeInfo;
                        closeTimeType = autoCloseTimePickerInfo1 != null ? autoCloseTimePickerInfo1.getExpiryType() : null;
                    } else {
                        PendingExpireTimePickerState pendingExpireTimePickerInfo2 = pickerDialog.tradeSessionInfo;
                        closeTimeType = pendingExpireTimePickerInfo2 != null ? pendingExpireTimePickerInfo2.getSelectedExpireType() : null;
                    }
                    if (closeTimeType == null) {
                        SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        return;
                    }
                    // isDismissHandled is set before the callback and the dismissal, so anything
                    // that reads it during either step already sees true.
                    pickerDialog.isDismissHandled = true;
                    Function2 callback = pickerDialog.onSelectionCallback;
                    if (callback != null) {
                        callback.invoke(dayValue, closeTimeType);
                    }
                    // dismissAllowingStateLoss dismisses without throwing when the fragment state
                    // has already been saved.
                    pickerDialog.dismissAllowingStateLoss();
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    break;
                } else {
                    SensorsDataAutoTrackHelper.trackViewOnClick(view);
                    return;
                }
            }
        }
    }
}
