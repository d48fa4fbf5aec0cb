// The roles of BaseInfoHandler that nothing constructs (only DefaultSelectFactory constructs it, as kind 0, its MaFactory): accept/apply/then/emit/provide/onRetry/onError/onOperationClick, the EMA and WR factories, completeAndLog and the ReportSender constructor; they name what exists nowhere (IndicatorStore, reporting.*, logging.PopClickListener, metrics.RequestMetric, FirebaseAnalytics.a(), NotificationManagerPresenter.combineFirst, UpdatePositionsActivity/OrderFragment companions of another version) and implement interfaces that exist nowhere (clicks.OperationClickHandler, callbacks.*, reactive.CommitListenerHolder, errors.ErrorListener, platform.PlatformInfo); moved out unchanged. Not built.
import clicks.OperationClickHandler;
import com.google.android.gms.tasks.Continuation;
import com.zalnotix.module.base.widgets.LoadingLayout;
import app.util.DialogHelper;
import errors.ErrorListener;
import reactive.CommitListenerHolder;
import callbacks.ActionCallback;
import callbacks.PairCombiner;
import platform.PlatformInfo;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.perf.util.Timer;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.core.config.model.RegisterDefaultInfo;
import com.zalnotix.module.core.constants.VerificationValidity;
import com.zalnotix.module.core.model.ActivitiesNewComerInfo;
import com.zalnotix.module.core.model.CoreCallbackDispatcher;
import com.zalnotix.module.core.model.NewComerActivityDisplayInfo;
import com.zalnotix.module.core.model.NewComerInfo;
import com.zalnotix.module.core.model.UserInfo;
import com.zalnotix.module.core.model.VerificationStatus;
import com.zalnotix.module.core.popup.model.NewUserActivityInfo;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.zalnotix.module.trade.position.view.OrderFragment;
import com.zalnotix.module.trade.position.view.UpdatePositionsActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentInfo;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.model.OrderInfo;
import com.zalnotix.module.user.setting.notifications.presenter.NotificationManagerPresenter;
import app.action.AppUtils;
import com.zalnotix.module.base.BaseApplication;
import app.channel.CountryConfigManager;
import app.io.BigDecimalUtils;
import app.util.ActivityStackManager;
import reporting.QueuedReport;
import reporting.ReportSender;
import event.EventMessage;
import logging.PopClickListener;
import io.reactivex.ObservableEmitter;
import java.io.File;
import java.util.Iterator;
import java.util.List;
import indicator.IndicatorType;
import indicatorstore.IndicatorStore;
import metrics.RequestMetric;
import metricutil.RequestMetricUtil;
import io.reactivex.Observable;
/**
 * One object stands in for many single-method callback interfaces; the final kind field picks
 * which branch of accept, apply(Object) and apply(Object, Object) runs, so each instance serves
 * one role.
 */
public final class BaseInfoHandler implements SelectFactory.MaFactory,
        PairCombiner, OperationClickHandler, ActionCallback, io.reactivex.functions.Function,
        Continuation, SelectFactory.EMaFactory, ChildIndicatorFactory.WRFactory,
        LoadingLayout.OnRetryListener, DialogHelper.NegativeCallback, CommitListenerHolder, ErrorListener, PlatformInfo.ProviderFactory {
    /**
     * Set once in the constructor and read by every switch; a value matching no case label falls
     * through to the default branch of that switch.
     */
    private final int kind;

    /**
     * Stores the value of timer.a() as the response-completed time on metric, then logs
     * loggedMetric as an error; the two metric arguments may be different objects.
     */
    public static void completeAndLog(Timer timer, RequestMetric metric, RequestMetric loggedMetric) {
        metric.setResponseCompletedMicros(timer.a());
        RequestMetricUtil.logError(loggedMetric);
    }

    /**
     * Empty body, so any exception reported through this listener is dropped without logging.
     */
    @Override
    public void onError(Exception exc) {
    }

    @Override
    public void accept(Object obj) {
        // Kind 6 refreshes trade monitors, 7 may set the auto-close flag, 9 loads the country
        // list; every other kind treats obj as a String and starts the Firebase Analytics call.
        switch (kind) {
            case 6:
                BaseInfo baseInfo = (BaseInfo) obj;
                // A failed result returns with no change to the monitors.
                if (baseInfo.isSuccessful()) {
                    TradeDataManager.Companion.shareManager().updateMonitors((List) baseInfo.getValue());
                    return;
                }
                return;
            case 7:
                BaseInfo agreementsResult = (BaseInfo) obj;
                // The flag is written only for a successful result with a null or empty list:
                // success with [] stores true, while success with one entry leaves the stored
                // value as it was.
                if (agreementsResult.isSuccessful() && (agreementsResult.getValue() == null || ((List) agreementsResult.getValue()).isEmpty())) {
                    KeyValueStore.putBoolean("auto_close_agree", true, true);
                    return;
                }
                return;
            case 9:
                BaseInfo countriesResult = (BaseInfo) obj;
                if (countriesResult.isSuccessful() && countriesResult.getValue() != null) {
                    // The real countries are set first because the national name below is looked
                    // up from the calling code, after that list is in place.
                    CountryConfigManager.getInstance().setRealCountries((List) countriesResult.getValue());
                    RegisterDefaultInfo registerDefaultInfo = CountryConfigManager.getInstance().registerDefaultInfo;
                    registerDefaultInfo.setNationalName(AppUtils.getCountryCodeFor(registerDefaultInfo.getCallingCode()));
                    // Assigns back the same object it read, so the national name set above is
                    // already visible through registerDefaultInfo.
                    CountryConfigManager.getInstance().registerDefaultInfo = registerDefaultInfo;
                    return;
                }
                return;
            default:
                // The cast sits outside the try, so a non-String argument throws
                // ClassCastException to the caller instead of being swallowed.
                String str = (String) obj;
                // Only exceptions thrown while getting the instance or registering the listeners
                // are caught here; the listeners run later and their failures are not caught by
                // this block.
                try {
                    FirebaseAnalytics.getInstance(BaseApplication.instance).a().addOnSuccessListener(new CoreCallbackDispatcher(25)).addOnFailureListener(new com.ixrevan.sns.core.common.a_2(26));
                    return;
                } catch (Exception unused) {
                    return;
                }
        }
    }

    @Override
    public Object apply(Object obj) {
        // Kind 11 applies verification statuses to the user info and passes the result on; any
        // other kind maps a Throwable to a new BaseInfo.
        switch (kind) {
            case 11:
                BaseInfo baseInfo = (BaseInfo) obj;
                List statuses = (List) baseInfo.getValue();
                // Needs success and a non-empty status list; otherwise the user info is left alone
                // but the result is still passed on below.
                if (baseInfo.isSuccessful() && statuses != null && !statuses.isEmpty()) {
                    UserInfo userInfo = c_2.N().o();
                    userInfo.setVerificationStatus(statuses);
                    Iterator iterator = statuses.iterator();
                    boolean addressValid = false;
                    boolean idValid = false;
                    // Every status is checked; type matching ignores case and only VALID counts,
                    // so [ID VALID, ADDRESS pending] gives idValid true and addressValid false and
                    // leaves the account type unchanged.
                    while (iterator.hasNext()) {
                        VerificationStatus verificationStatus = (VerificationStatus) iterator.next();
                        if (verificationStatus.getType().equalsIgnoreCase("ID") && verificationStatus.getStatus() == VerificationValidity.VALID) {
                            idValid = true;
                        } else if (verificationStatus.getType().equalsIgnoreCase("ADDRESS") && verificationStatus.getStatus() == VerificationValidity.VALID) {
                            addressValid = true;
                        }
                    }
                    // Both ID and ADDRESS must be VALID before the account type is cleared to an
                    // empty string.
                    if (idValid && addressValid) {
                        userInfo.setAccountType("");
                    }
                    // The status list and any cleared account type are set on userInfo before it
                    // is passed to K.
                    c_2.N().K(userInfo);
                }
                // The input is wrapped unchanged in a one-item Observable, whether or not it
                // succeeded.
                return Observable.just(baseInfo);
            default:
                Throwable throwable = (Throwable) obj;
                // The throwable's message and error code are not copied; the caller gets a fresh
                // BaseInfo with its default fields.
                return new BaseInfo();
        }
    }

    @Override
    public void onRetry() {
        UpdatePositionsActivity.Companion companion = UpdatePositionsActivity.Companion;
        // Closes every activity on the stack except the trade one.
        ActivityStackManager.getInstance().finishActivitiesExceptTrade();
    }

    @Override
    public Object then(Task task) {
        // On success the report is logged, its file deleted and TRUE returned; otherwise a warning
        // is logged and FALSE returned.
        if (task.isSuccessful()) {
            final QueuedReport report = (QueuedReport) task.getResult();
            final String enqueuedMessage = "Crashlytics report successfully enqueued to DataTransport: " + report.getSessionId();
            PopClickListener popClickListener = PopClickListener.instance;
            popClickListener.debug(enqueuedMessage);
            final File reportFile = report.getReportFile();
            // File.delete() reports failure by returning false, not by throwing; either way TRUE
            // is still returned because the enqueue itself succeeded.
            if (reportFile.delete()) {
                final String deletedMessage = "Deleted report file: " + reportFile.getPath();
                popClickListener.debug(deletedMessage);
            } else {
                final String notDeletedMessage = "Crashlytics could not delete report file: " + reportFile.getPath();
                popClickListener.warn(notDeletedMessage, null);
            }
            return Boolean.TRUE;
        }
        // For a cancelled task getException() returns null, so the warning is logged with no
        // cause.
        final Exception exception = task.getException();
        TrackLog.w("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", exception);
        return Boolean.FALSE;
    }

    @Override
    public void onOperationClick(View view) {
        OrderFragment.Companion companion = OrderFragment.Companion;
        // The view is tagged before event 1 is posted, so the tag is already set when the event is
        // sent.
        BigDecimalUtils.setViewId(view, "positionButtonTrade");
        EventMessage.postEvent(1);
    }

    @Override
    public void emit(ObservableEmitter emitter) {
        // Emits a single empty BaseInfo and does not call onComplete, so the stream stays open
        // after this value.
        emitter.onNext(new BaseInfo<>());
    }

    /**
     * Builds one MainInfo per EMA period, keeping list order and each period's select flag; no EMA
     * indicator gives null, an empty period list a zero-length array.
     */
    @Override
    public MainInfo[] ema() {
        IndicatorInfo indicatorInfo = IndicatorStore.getIndicator(IndicatorType.EMA, false);
        if (indicatorInfo == null) {
            return null;
        }
        // With three periods the array has length 3 and mainInfos[i] matches periodLists.get(i).
        int size = indicatorInfo.periodLists.size();
        MainInfo[] mainInfos = new MainInfo[size];
        for (int i = 0; i < size; i++) {
            mainInfos[i] = new MainInfo(indicatorInfo.periodLists.get(i).isSelect(), indicatorInfo.periodLists.get(i).value);
        }
        return mainInfos;
    }

    @Override
    public String provide(Context context) {
        int sdkInt = Build.VERSION.SDK_INT;
        // Features are checked in a fixed order and the first match wins, so a device reporting
        // both television and watch gives "tv"; none matching gives "".
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
            return "tv";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
            return "watch";
        }
        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
            return "auto";
        }
        // The embedded feature flag exists only from API 26, so older devices skip that check.
        if (sdkInt >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
            return "embedded";
        }
        return "";
    }

    @Override
    public String wr() {
        // No WR indicator gives null, which differs from the empty string returned for an empty
        // period list.
        IndicatorInfo indicatorInfo = IndicatorStore.getIndicator(IndicatorType.WR, false);
        if (indicatorInfo == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        List<PeriodListsBean> periodLists = indicatorInfo.periodLists;
        // At most the first two periods are joined.
        int min = Math.min(periodLists.size(), 2);
        // For periods [14, 20, 30] the limit is 2 and the result is "14,20"; one period gives "14"
        // with no comma.
        for (int i = 0; i < min; i++) {
            if (i == 0) {
                builder.append(periodLists.get(i).value);
            } else {
                builder.append(",");
                builder.append(periodLists.get(i).value);
            }
        }
        return builder.toString();
    }

    /**
     * The sender argument is not stored; kind 12 matches no case label, so every switch on this
     * instance takes its default branch.
     */
    public BaseInfoHandler(ReportSender sender) {
        this.kind = 12;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        List<NewUserActivityInfo.PopupConfig.Content.Button> buttons;
        // Kind 3 delegates to the presenter; kind 4 merges an order result and an instrument
        // result into one OrderDetailsInfo; every other kind builds the new-user popup list.
        switch (kind) {
            case 3:
                return NotificationManagerPresenter.combineFirst((BaseInfo) obj, (BaseInfo) obj2);
            case 4:
                BaseInfo ordersResult = (BaseInfo) obj;
                BaseInfo instrumentsResult = (BaseInfo) obj2;
                BaseInfo detailsResult = new BaseInfo();
                // Errors are checked before emptiness, so a failed call is reported with its own
                // message and code even if the other list is empty.
                if (ordersResult.isSuccessful() && instrumentsResult.isSuccessful()) {
                    // An empty or null list on either side gives an unsuccessful result with a
                    // fixed message and no error code set.
                    if (ordersResult.getValue() != null && ((List) ordersResult.getValue()).size() != 0) {
                        if (instrumentsResult.getValue() != null && ((List) instrumentsResult.getValue()).size() != 0) {
                            detailsResult.setSuccessful(true);
                            OrderDetailsInfo orderDetailsInfo = new OrderDetailsInfo();
                            // Only the first instrument and first order are used; any later
                            // entries are ignored.
                            orderDetailsInfo.instrumentInfo = (InstrumentInfo) ((List) instrumentsResult.getValue()).get(0);
                            orderDetailsInfo.orderInfo = (OrderInfo) ((List) ordersResult.getValue()).get(0);
                            detailsResult.setValue(orderDetailsInfo);
                        } else {
                            detailsResult.setSuccessful(false);
                            detailsResult.setMessage("数据为空");
                        }
                    } else {
                        detailsResult.setSuccessful(false);
                        detailsResult.setMessage("数据为空");
                    }
                } else {
                    detailsResult.setSuccessful(false);
                    // When both calls failed, the orders error is copied and the instruments error
                    // is dropped.
                    if (!ordersResult.isSuccessful()) {
                        detailsResult.setMessage(ordersResult.getMessage());
                        detailsResult.setErrCode(ordersResult.getErrCode());
                    } else {
                        detailsResult.setMessage(instrumentsResult.getMessage());
                        detailsResult.setErrCode(instrumentsResult.getErrCode());
                    }
                }
                return detailsResult;
            default:
                BaseInfo displayResult = (BaseInfo) obj;
                BaseInfo activityResult = (BaseInfo) obj2;
                BaseInfo popupResult = new BaseInfo();
                boolean successful = true;
                // Unlike the branch above, null inputs are allowed here and simply count as
                // invalid.
                boolean displayValid = displayResult != null && displayResult.isSuccessful() && displayResult.getValue() != null;
                boolean activityValid = activityResult != null && activityResult.isSuccessful() && activityResult.getValue() != null;
                if (displayValid && activityValid) {
                    NewComerActivityDisplayInfo newComerActivityDisplayInfo = (NewComerActivityDisplayInfo) displayResult.getValue();
                    NewComerActivityDisplayInfo.Type type = newComerActivityDisplayInfo.getType();
                    NewComerActivityDisplayInfo.Type type2 = NewComerActivityDisplayInfo.Type.OLD;
                    // For the OLD type the popup configs are passed through unchanged, but only
                    // when the old activity exists and is marked to show.
                    if (type == type2) {
                        ActivitiesNewComerInfo oldActivity = newComerActivityDisplayInfo.getOldActivity();
                        if (oldActivity != null && oldActivity.isShowActivity()) {
                            popupResult.setValue(((NewUserActivityInfo) activityResult.getValue()).getPopupConfigs());
                        }
                    } else if (newComerActivityDisplayInfo.getType() == NewComerActivityDisplayInfo.Type.NEW) {
                        NewComerInfo newActivity = newComerActivityDisplayInfo.getNewActivity();
                        if (newActivity != null && newActivity.isShowActivity()) {
                            List<NewUserActivityInfo.PopupConfig> popupConfigs = ((NewUserActivityInfo) activityResult.getValue()).getPopupConfigs();
                            if (popupConfigs != null) {
                                for (NewUserActivityInfo.PopupConfig popupConfig : popupConfigs) {
                                    NewUserActivityInfo.PopupConfig.Content content;
                                    NewUserActivityInfo.PopupConfig.Content.Button.Action action;
                                    // Point the first button of the new-user deposit popup at the activity link.
                                    if ("xinrenyirujintanchuang".equalsIgnoreCase(popupConfig.getPopupId()) && (content = popupConfig.getContent()) != null && (buttons = content.getButtons()) != null && !buttons.isEmpty() && (action = buttons.get(0).getAction()) != null) {
                                        String link = newActivity.getLink();
                                        // A null or empty link keeps the action's existing target
                                        // URL.
                                        if (!TextUtils.isEmpty(link)) {
                                            action.setTargetUrl(link);
                                        }
                                    }
                                }
                            }
                            // The list is set even when null, which leaves the value unset and the
                            // result unsuccessful.
                            popupResult.setValue(popupConfigs);
                        }
                    }
                }
                // Success depends only on whether a value was set: an OLD type whose activity is
                // not shown, or any invalid input, leaves it null and gives successful false.
                if (popupResult.getValue() == null) {
                    successful = false;
                }
                popupResult.setSuccessful(successful);
                return popupResult;
        }
    }
}
