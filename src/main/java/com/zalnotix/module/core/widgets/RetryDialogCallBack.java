/*
 * Receives the login result started by RetryDialog.showRetryDialog. Success closes the dialog if
 * it is showing. Failure picks a message from the maintenance window, the thrown error or a
 * generic retry text. It splits that message into title and body and leaves the dialog open for
 * its retry button.
 */
package com.zalnotix.module.core.widgets;

import android.text.TextUtils;
import android.view.View;

import app.channel.CountryConfigManager;
import strings.StringUtil;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ErrorMessageUtils;
import app.util.DateUtils;
import com.zalnotix.module.base.utils.MiscUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.SystemError;

import kotlin.Pair;

public final class RetryDialogCallBack extends CallBack {

    public final RetryDialog dialog;

    public RetryDialogCallBack(RetryDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void complete(Object o) {
        BaseInfo result = (BaseInfo) o;
        if (result.isSuccessful()) {
            // success.
            if (dialog.isShowing()) {
                // Dismiss errors are swallowed, so a dialog whose window is already detached does
                // not break the callback.
                try {
                    dialog.dismiss();
                } catch (Exception ignored) {
                }
            }
        } else {
            // Error code 20005 selects the maintenance message; without a cached systemError it
            // falls back to the server's own message.
            boolean isMaintenance = result.getErrCode() == 20005;
            String message;
            if (isMaintenance) {
                SystemError systemErrorModel = CountryConfigManager.getInstance().systemError;
                if (systemErrorModel == null) {
                    message = result.getMessage();
                } else {
                    SystemError.SystemErrorTime value = systemErrorModel.value;
                    // Both stored times go through UTC ISO text, then local long date-time
                    // formatting with the dialog's context.
                    String currentStopTime = DateUtils.formatDateTimeLong(dialog.getContext(), DateUtils.toUtcIsoString(value.stopTime));
                    String currentStartTime = DateUtils.formatDateTimeLong(dialog.getContext(), DateUtils.toUtcIsoString(value.startTime));
                    // The cached window is cleared after one use, so a later 20005 shows the
                    // server message unless systemError is set again.
                    CountryConfigManager.getInstance().systemError = null;
                    // The two times are joined as start, hyphen, stop and inserted into the
                    // maintenance_tip format.
                    message = String.format(dialog.getContext().getString(R.string.maintenance_tip), StringUtil.concat3(currentStartTime, "-", currentStopTime));
                }
            } else {
                if (result.getThrowable() == null) {
                    message = dialog.getContext().getString(R.string.msg_get_fail_try_again);
                } else {
                    message = ErrorMessageUtils.getErrorMessage(result.getThrowable());
                }
            }
            Pair<String, String> pair = MiscUtils.splitFirstLine(message);
            dialog.titleView.setText(pair.getFirst());
            dialog.contentView.setText(pair.getSecond());
            // The title is hidden when the first part is empty; the body is written either way.
            dialog.titleView.setVisibility(TextUtils.isEmpty(pair.getFirst()) ? View.GONE : View.VISIBLE);
        }
    }
}
