// The roles of IndicatorCallbackHandler that nothing constructs (only DefaultSelectFactory constructs it, as kind 1, its EMaFactory): the CCI/BOLL/TRIX factories, the apply/accept/transform/create/extract/onAction/onEvent callbacks, findProvider and the EventGDTLogger constructor; they name what exists nowhere (IndicatorRepository, DefaultChildIndicatorFactory.emptyName4, RouteCenter/RouteTables, StreamSource, ComponentContainer, LogBatch/EncoderHolder, firebase.sessions a0_2/b0_2, gson j_2, events.Event, MaskableFrameLayout.a, FirebaseSessionsRegistrar.b, EditPendingOrderActivity.companionInstance, ActivityStackManager.finishTop) and interfaces that exist nowhere; moved out unchanged. Not built.
public final class IndicatorCallbackHandler implements ChildIndicatorFactory.CCIFactory, SelectFactory.EMaFactory, ShapeAppearanceModel.CornerSizeUnaryOperator, OperationBarClickListener, Processor, io.reactivex.functions.Function, EventSource.Listener, StreamTransformer, Continuation, ActionCallback, SelectFactory.BollFactory, ChildIndicatorFactory.TRIXFactory, DialogHelper.DialogActionListener, PairCombiner, LayoutCallback, ProviderRegistry.ProviderFactory {
import android.content.Context;
import app.appinfo.RequestHeaders;
import factory.BaseInfoFactory;
import com.alibaba.android.arouter.exception.NoRouteFoundException;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProvider;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.google.firebase.sessions.a0_2;
import com.google.firebase.sessions.b0_2;
import com.google.gson.j_2;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.model.EIDVVerifyStatus;
import com.zalnotix.module.core.socket.WebSocketManager;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.zalnotix.module.trade.position.view.EditPendingOrderActivity;
import components.ComponentContainer;
import components.Processor;
import device.DeviceRegistrar;
import encoding.StreamEncoder;
import events.Event;
import events.EventSource;
import functions.ActionCallback;
import functions.PairCombiner;
import indicators.IndicatorRepository;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import indicator.IndicatorType;
import layout.LayoutCallback;
import listeners.OperationBarClickListener;
import io.reactivex.android.schedulers.AndroidSchedulers;
import network.NetworkErrorChecker;
import providers.ProviderRegistry;
import io.reactivex.Observable;
import reactive.StreamSource;
import reactive.StreamTransformer;
import requests.LogBatch;
import com.alibaba.android.arouter.launcher.ARouter;
import routing.RouteCenter;
import routing.RouteTables;
import io.reactivex.schedulers.Schedulers;
import transport.EncoderHolder;
import app.util.ActivityStackManager;
import app.util.DialogHelper;
    /**
     * Looks up a provider route by the class name first, then by its simple name.
     */
    public static IProvider findProvider(Class service) {
        // Each getClass() call throws NullPointerException if its singleton is null; the returned
        // values are not used.
        ARouter.getInstance().getClass();
        ARouter.getInstance().getClass();
        IProvider provider = null;
        try {
            String name = service.getName();
            HashMap providerIndex = RouteTables.providerIndex;
            RouteMeta meta = (RouteMeta) providerIndex.get(name);
            Postcard postcard;
            if (meta == null) {
                postcard = null;
            } else {
                postcard = new Postcard(meta.getPath(), meta.getGroup());
            }
            // The simple-name key is tried only when the full class name has no entry, so two
            // classes sharing a simple name resolve to that same entry.
            if (postcard == null) {
                RouteMeta simpleNameMeta = (RouteMeta) providerIndex.get(service.getSimpleName());
                if (simpleNameMeta == null) {
                    postcard = null;
                } else {
                    postcard = new Postcard(simpleNameMeta.getPath(), simpleNameMeta.getGroup());
                }
            }
            // If neither key matches, null is returned without throwing.
            if (postcard != null) {
                RouteCenter.complete(postcard);
                provider = postcard.getProvider();
            }
        } catch (NoRouteFoundException e) {
            // If complete throws, provider is never assigned, so the warning is logged and null is
            // returned.
            RouterCore.logger.warning("ARouter::", e.getMessage());
        }
        return provider;
    }

    @Override
    public final StreamSource transform(Observable observable) {
        // Subscription work runs on Schedulers, and results are delivered on the main scheduler.
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    @Override
    public void onAction() {
        EditPendingOrderActivity.Companion companion = EditPendingOrderActivity.companionInstance;
        ActivityStackManager.getInstance().finishTop();
    }

    @Override
    public void onEvent(Event event) {
    }

    @Override
    public Object create(ComponentContainer componentContainer) {
        return FirebaseSessionsRegistrar.b(componentContainer);
    }

    @Override
    public String cci() {
        return DefaultChildIndicatorFactory.emptyName4();
    }

    @Override
    public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        if (installerPackageName != null) {
            // getInstallerPackageName is null when no installer is recorded; in that case an empty
            // string is returned instead of null.
            return FirebaseCommonRegistrar.b(installerPackageName);
        }
        return "";
    }

    @Override
    public Object apply(Object obj, Object other) {
        BaseInfo second = (BaseInfo) other;
        BaseInfo combined = new BaseInfo();
        BaseInfo first = (BaseInfo) obj;
        // The combined result succeeds only if both inputs succeed. Otherwise the first input's
        // code and message win if it failed, and the second's are used if not.
        if (first.isSuccessful() && second.isSuccessful()) {
            combined.setSuccessful(true);
            combined.setValue(Boolean.TRUE);
            return combined;
        }
        combined.setSuccessful(false);
        combined.setValue(Boolean.FALSE);
        if (!first.isSuccessful()) {
            combined.setErrCode(first.getErrCode());
            combined.setMessage(first.getMessage());
            return combined;
        }
        combined.setErrCode(second.getErrCode());
        combined.setMessage(second.getMessage());
        return combined;
    }

    @Override
    public Object apply(Object obj) {
        // Case 8 keeps this code only for network errors and uses 0 for any other error.
        int errorCode = 404;
        switch (this.kind) {
            case 5:
                // Kind 5 is what the EventGDTLogger constructor sets. The event type is logged
                // before the JSON bytes are returned.
                a0_2 sessionEvent = (a0_2) obj;
                b0_2.a.getClass();
                String json = b0_2.b.a(sessionEvent);
                TrackLog.d("FirebaseSessions", "Session Event Type: " + sessionEvent.a.name());
                return json.getBytes(kotlin.text.c_2.b);
            case 8:
                Throwable networkError = (Throwable) obj;
                BaseInfo errorInfo = BaseInfoFactory.create(false);
                if (!NetworkErrorChecker.isNetworkError(networkError)) {
                    errorCode = 0;
                }
                errorInfo.setErrCode(errorCode);
                errorInfo.setMessage(ThrowableMessages.getMessage(networkError));
                return errorInfo;
            case 11:
                // Unlike case 12, this branch also stores the throwable and builds the BaseInfo
                // directly instead of through BaseInfoFactory.
                Throwable failure = (Throwable) obj;
                BaseInfo<?> failedInfo = new BaseInfo<>();
                failedInfo.setSuccessful(false);
                failedInfo.setThrowable(failure);
                failedInfo.setMessage(ThrowableMessages.getMessage(failure));
                failedInfo.setErrCode(404);
                return failedInfo;
            case 12:
                Throwable cause = (Throwable) obj;
                BaseInfo messageInfo = BaseInfoFactory.create(false);
                messageInfo.setMessage(ThrowableMessages.getMessage(cause));
                messageInfo.setErrCode(404);
                return messageInfo;
            case 14:
                LogBatch batch = (LogBatch) obj;
                // A null batch throws NullPointerException here, before anything is encoded.
                batch.getClass();
                StreamEncoder encoder = EncoderHolder.encoder;
                encoder.getClass();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                try {
                    encoder.encode(batch, outputStream);
                } catch (IOException ignored) {
                    // an in-memory stream does not fail on write
                }
                // If encode throws partway through, whatever bytes were already written are still
                // returned.
                return outputStream.toByteArray();
            default:
                // This branch covers every kind not listed above, including 1, so obj must be a
                // BaseInfo. On success, the deviceId header is stored before the socket connect
                // call is made.
                BaseInfo response = (BaseInfo) obj;
                Observable result;
                if (response.isSuccessful()) {
                    String deviceId = ((j_2) response.getValue()).i("deviceId").e();
                    LinkedHashMap headers = RequestHeaders.headerCache;
                    RequestHeaders.put("deviceId", deviceId);
                    WebSocketManager.getInstance().connect(true);
                    result = DeviceRegistrar.fetchDeviceId();
                } else {
                    // A failed response emits a single value rather than an error.
                    result = Observable.just("");
                }
                return result;
        }
    }

    @Override
    public void accept(Object obj) {
        switch (this.kind) {
            case 15:
                BaseInfo baseInfo = (BaseInfo) obj;
                // A null or failed response leaves the previously stored status unchanged.
                if (baseInfo != null && baseInfo.isSuccessful()) {
                    AppState.eidvVerifyStatus = (EIDVVerifyStatus) baseInfo.getValue();
                }
                break;
            default:
                Throwable throwable = (Throwable) obj;
                break;
        }
    }

    /**
     * Joins up to the first two BOLL period values with commas.
     */
    @Override
    public String boll() {
        // Returns null when no BOLL info exists and an empty string when its list is empty. For
        // example, values 20, 2 and 5 give "20,2"; anything beyond the second value is dropped.
        IndicatorInfo info = IndicatorRepository.find(IndicatorType.BOLL, false);
        if (info == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        List<PeriodListsBean> periodLists = info.periodLists;
        int count = Math.min(periodLists.size(), 2);
        for (int i = 0; i < count; i++) {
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
     * Joins up to the first two TRIX period values with commas.
     */
    @Override
    public String trix() {
        // Same rules as boll(): null when no TRIX info exists, and at most two comma-joined
        // values.
        IndicatorInfo info = IndicatorRepository.find(IndicatorType.TRIX, false);
        if (info == null) {
            return null;
        }
        StringBuilder builder = new StringBuilder();
        List<PeriodListsBean> periodLists = info.periodLists;
        int count = Math.min(periodLists.size(), 2);
        for (int i = 0; i < count; i++) {
            if (i == 0) {
                builder.append(periodLists.get(i).value);
            } else {
                builder.append(",");
                builder.append(periodLists.get(i).value);
            }
        }
        return builder.toString();
    }

    public IndicatorCallbackHandler(EventGDTLogger eventGDTLogger) {
        // The logger argument is ignored; this constructor always creates kind 5, the
        // session-event branch of apply.
        this(5);
    }
