/*
 * Completes two kinds of request. Kind 0 finishes a startup login step: it refreshes account info
 * and clears the pending flag. On success it refreshes providers and queries the balance through
 * ActionCallback kind 0, which forwards to this object's startup callback. On failure it reports
 * to that callback directly. Any other kind updates a RetryDialog: it dismisses on success,
 * otherwise it shows an error text split into title and content.
 */
package app.action;

import android.text.TextUtils;

import repository.AccountRepository;
import com.zalnotix.module.core.constants.AppState;
import app.channel.CountryConfigManager;
import app.dispatch.SdkInitTask;
import locator.ServiceLocator2;
import app.ui.callbacks.RetryDialog;
import app.util.DateUtils;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.R;
import com.zalnotix.module.core.model.CallBack;
import com.zalnotix.module.core.model.SystemError;
import com.zalnotix.module.core.provider.ITradeProvider;
import com.zalnotix.module.core.utils.SetAPPUtil;

import kotlin.Pair;

public final class RequestCallback extends CallBack {

    public final int kind;
    public final Object target;

    public RequestCallback(Object target, int kind) {
        super();
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void complete(Object result) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                BaseInfo baseInfo = (BaseInfo) result;
                AccountRepository.updateAccountInfo();
                // This is cleared before the success check, so it ends false on both outcomes.
                AppState.isLoginPending = false;
                if (baseInfo.isSuccessful()) {
                    SessionLoader.refreshProviders();
                    (ServiceLocator2.getInstance().tradeProvider).queryBalance(new ActionCallback(this, 0));
                    return;
                }
                ((SetAPPUtil.Companion.StartUpForwardCallBack) target).complete(baseInfo);
                return;
            default:
                BaseInfo retryResult = (BaseInfo) result;
                RetryDialog retryDialog = (RetryDialog) target;
                if (retryResult.isSuccessful()) {
                    if (retryDialog.isShowing()) {
                        // A failing dismiss is swallowed, and both paths simply return.
                        try {
                            retryDialog.dismiss();
                            return;
                        } catch (Exception e) {
                            return;
                        }
                    }
                    return;
                }
                String msgCode;
                // 20005: server maintenance
                boolean isMaintenance = retryResult.getErrCode() == 20005;
                retryDialog.getClass();
                if (isMaintenance) {
                    SystemError systemError = CountryConfigManager.getInstance().systemError;
                    if (systemError == null) {
                        msgCode = retryResult.getMessage();
                    } else {
                        SystemError.SystemErrorTime systemErrorTime = systemError.value;
                        // msgCode briefly holds the formatted stop time, then is overwritten by
                        // the full tip text.
                        msgCode = DateUtils.formatDateAndTime(retryDialog.getContext(), DateUtils.formatIsoTimestamp(systemErrorTime.stopTime));
                        String formatISOTimeDefault = DateUtils.formatDateAndTime(retryDialog.getContext(), DateUtils.formatIsoTimestamp(systemErrorTime.startTime));
                        CountryConfigManager.getInstance().systemError = null;
                        msgCode = String.format(retryDialog.getContext().getString(R.string.maintenance_tip), SdkInitTask.concat3(formatISOTimeDefault, "-", msgCode));
                    }
                } else if (retryResult.getThrowable() == null) {
                    msgCode = retryDialog.getContext().getString(R.string.msg_get_fail_try_again);
                } else {
                    msgCode = ThrowableMessages.getMessage(retryResult.getThrowable());
                }
                // The first line of the message becomes the title and the rest the content. The
                // title is hidden (8 is View.GONE) when empty and shown (0 is View.VISIBLE)
                // otherwise.
                Pair<String, String> splitFirstLine = UiUtils.splitFirstLine(msgCode);
                retryDialog.tvTitle.setText(splitFirstLine.getFirst());
                retryDialog.tvContent.setText(splitFirstLine.getSecond());
                retryDialog.tvTitle.setVisibility(TextUtils.isEmpty(splitFirstLine.getFirst()) ? 8 : 0);
                return;
        }
    }
}
