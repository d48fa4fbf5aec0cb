/*
 * Sends a newly picked margin-call level to the server through NotificationApi. On a successful
 * answer it stores the level on the notification item and refreshes the level text. A failed
 * answer or a request error ends in a toast.
 */
package switches;

import android.widget.TextView;

import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.model.NotificationInfo;
import com.zalnotix.module.user.setting.notifications.view.SettingNotificationAdapter;

import api.NotificationApi;
import app.util.ToastUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import listener.MarginCallListener;
import network.ServiceFactory;

/**
 * The margin-call level picked in SelectMarginCallDialog: a level other than the current one is
 * sent to the server, and only a successful answer stores it on the item and updates its text.
 */
public final class MarginDegreeCallback implements MarginCallListener {
    /**
     * The level when the listener was built. Picking it again sends no request.
     */
    private final int degree;
    private final TextView degreeView;
    private final NotificationInfo item;
    private final SettingNotificationAdapter adapter;

    public MarginDegreeCallback(int degree, TextView degreeView, NotificationInfo item, SettingNotificationAdapter adapter) {
        this.degree = degree;
        this.degreeView = degreeView;
        this.item = item;
        this.adapter = adapter;
    }

    @Override
    public void onSelected(int position, int level) {
        if (level == degree) {
            return;
        }
        // The request runs on the io scheduler, and its answer is handled on the main thread,
        // where the TextView can be changed.
        ServiceFactory.INSTANCE.create(NotificationApi.class).updateMarginCallDegree(level)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (result.isSuccessful()) {
                        item.setMarginCallDegree(level);
                        // The text is rebuilt from the item after the new level is stored, using
                        // the adapter's context.
                        degreeView.setText(item.getDegreeLevelDesc(SettingNotificationAdapter.contextOf(adapter)));
                    } else {
                        // An unsuccessful answer leaves both the item and the text unchanged and
                        // shows the server's message.
                        ToastUtils.show(result.getMessage());
                    }
                }, e -> ToastUtils.show(ThrowableMessages.getMessage(e)));
    }
}
