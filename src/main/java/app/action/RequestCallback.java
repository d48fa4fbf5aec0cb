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

    /**
     * Kind 0 expects a StartUpForwardCallBack target; any other kind expects a RetryDialog.
     */
    public final int kind;
    public final Object target;

    public RequestCallback(Object o, int i) {
        super();
        this.kind = i;
        this.target = o;
    }

    @Override
    public final void complete(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                BaseInfo baseInfo = (BaseInfo) obj;
                // The refresh and the loading reset happen before the result is checked, so they
                // run on failure too.
                AccountRepository.updateAccountInfo();
                AppState.isLoginPending = false;
                if (baseInfo.isSuccessful()) {
                    SessionLoader.refreshProviders();
                    (ServiceLocator2.getInstance().tradeProvider).queryBalance(new ActionCallback(this, 0));
                    return;
                }
                ((SetAPPUtil.Companion.StartUpForwardCallBack) obj2).complete(baseInfo);
                return;
            default:
                BaseInfo baseInfo1 = (BaseInfo) obj;
                RetryDialog retryDialog = (RetryDialog) obj2;
                if (baseInfo1.isSuccessful()) {
                    if (retryDialog.isShowing()) {
                        // Exceptions from dismiss are ignored.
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
                boolean z = baseInfo1.getErrCode() == 20005;
                retryDialog.getClass();
                if (z) {
                    SystemError systemError = CountryConfigManager.getInstance().systemError;
                    if (systemError == null) {
                        msgCode = baseInfo1.getMessage();
                    } else {
                        SystemError.SystemErrorTime systemErrorTime = systemError.value;
                        // Stop time is formatted first and start time second; the text reads
                        // start-stop.
                        msgCode = DateUtils.formatDateAndTime(retryDialog.getContext(), DateUtils.formatIsoTimestamp(systemErrorTime.stopTime));
                        String formatISOTimeDefault = DateUtils.formatDateAndTime(retryDialog.getContext(), DateUtils.formatIsoTimestamp(systemErrorTime.startTime));
                        // Cleared after one use, so a later maintenance error falls back to the
                        // server message.
                        CountryConfigManager.getInstance().systemError = null;
                        msgCode = String.format(retryDialog.getContext().getString(R.string.maintenance_tip), SdkInitTask.concat3(formatISOTimeDefault, "-", msgCode));
                    }
                } else if (baseInfo1.getThrowable() == null) {
                    msgCode = retryDialog.getContext().getString(R.string.msg_get_fail_try_again);
                } else {
                    msgCode = ThrowableMessages.getMessage(baseInfo1.getThrowable());
                }
                // The first line becomes the title and the rest the content. The title is GONE (8)
                // when the first line is empty, VISIBLE (0) otherwise.
                Pair<String, String> splitFirstLine = UiUtils.splitFirstLine(msgCode);
                retryDialog.tvTitle.setText(splitFirstLine.getFirst());
                retryDialog.tvContent.setText(splitFirstLine.getSecond());
                retryDialog.tvTitle.setVisibility(TextUtils.isEmpty(splitFirstLine.getFirst()) ? 8 : 0);
                return;
        }
    }
}
