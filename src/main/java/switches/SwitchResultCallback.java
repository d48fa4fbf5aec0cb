package switches;

import com.google.gson.JsonObject;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.base.widgets.RTLCompatSwitchButton;
import com.zalnotix.module.core.model.NotificationInfo;
import com.zalnotix.module.user.setting.notifications.view.SettingNotificationAdapter;

import app.util.ToastUtils;
import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * The answer to one notification switch change: only a successful answer flips the item and its
 * switch to the new state; a failure leaves both as they were and shows the message.
 */
public final class SwitchResultCallback implements Observer<BaseInfo<JsonObject>> {
    private final SettingNotificationAdapter adapter;
    private final NotificationInfo item;
    private final boolean newStatus;
    private final RTLCompatSwitchButton switchButton;

    public SwitchResultCallback(SettingNotificationAdapter adapter, NotificationInfo item, boolean newStatus, RTLCompatSwitchButton switchButton) {
        this.adapter = adapter;
        this.item = item;
        this.newStatus = newStatus;
        this.switchButton = switchButton;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseInfo<JsonObject> result) {
        if (result.isSuccessful()) {
            item.setOpen(newStatus);
            switchButton.setChecked(newStatus);
        } else {
            ToastUtils.show(result.getMessage());
        }
    }

    @Override
    public void onError(Throwable e) {
        ToastUtils.show(ThrowableMessages.getMessage(e));
    }

    @Override
    public void onComplete() {
    }
}
