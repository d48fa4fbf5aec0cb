// From app.lambdas.CallbackAdapter (another version): its original implements clause and its FlagsCallback role onFlagsChanged (PositionItemOrderCardView.side/orderDetailsList/loadingAnimator exist nowhere), its roles onEventReceived, buildKey, logEvent, get, isDebugLoggable, putStatusFromCode, putStatus, toString and the no-arg, (MeasurementState, AppServices), (EnumMap) and (String) constructors: nothing constructs them and they name what exists nowhere (the app.measurement/app.inject/app.provide/app.components packages: MeasurementService, AppServices, Logger2, LogEventTask, ConsentSource, ValueFactory, Provider, RemoteConfigProvider, ContextHolder, ResultFuture; androidx.camera.camera2.internal.h2_2, firebase sessions settings h); moved out unchanged so that CallbackAdapter compiles. Not built.
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import com.zalnotix.module.trade.R;
import com.zalnotix.module.trade.databinding.WidgetItemOrdersCardViewBinding;
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo;
import com.zalnotix.module.trade.trade.view.OrderRemoveAction;
import com.zalnotix.module.trade.widgets.PositionItemOrderCardView;
import app.measurement.AppServices;
import app.trade.callbacks.FlagsCallback;
import trade.event.BatchCloseEvent;
import java.util.ArrayList;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import androidx.camera.camera2.internal.h2_2;
import app.components.ConfigComponent;
import app.config.RemoteConfigProvider;
import app.events.ContextHolder;
import app.futures.ResultFuture;
import app.inject.ValueFactory;
import app.io.BigDecimalUtils;
import app.measurement.AppComponent;
import app.measurement.ConsentSource;
import app.measurement.ConsentType;
import app.measurement.EventListener;
import app.measurement.LogEventTask;
import app.measurement.Logger2;
import app.measurement.MeasurementComponent;
import app.measurement.MeasurementService;
import app.measurement.MeasurementState;
import app.measurement.NumberInputAction;
import app.provide.Provider;
import servicelocator.AppUtils;
import java.util.EnumMap;
import java.util.List;
public final class CallbackAdapter implements SingleObserver, FlagsCallback, ValueFactory, EventListener, Provider {
    @Override
    public void onEventReceived(Bundle bundle, String str, String str2) {
        // target must be a MeasurementService. An event without an app id is logged as an error
        // and dropped; otherwise logging is submitted to the service's worker.
        MeasurementService service = (MeasurementService) this.target;
        if (TextUtils.isEmpty(str)) {
            AppServices appServices = service.services;
            if (appServices != null) {
                Logger2 logger2 = appServices.logger;
                AppServices.ensureInitialized(logger2);
                logger2.error.logWithArg(str2, "AppId not known when logging event");
                return;
            }
            return;
        }
        service.getWorker().submit(new LogEventTask(this, str, str2, bundle));
    }

    /**
     * The key must be non-empty and made only of letters or digits, checked per code point so a
     * surrogate pair counts as one character. The result is target plus key: prefix "user" and key
     * "42" give "user_42".
     */
    public String buildKey(Object obj) {
        String str = obj.toString();
        if (str != null && str.length() != 0) {
            int length = str.length();
            int codePointAt;
            for (int i = 0; i < length; i += Character.charCount(codePointAt)) {
                codePointAt = str.codePointAt(i);
                if (!Character.isLetterOrDigit(codePointAt)) {
                    throw new IllegalArgumentException(h2_2.a("Invalid key: ", str));
                }
            }
            return ((String) this.target) + obj;
        }
        throw new IllegalArgumentException(h2_2.a("Invalid key: ", str));
    }

    /**
     * i is a 1-based level: 1 verbose, 2 the error family, 4 info, 5 the warning family, anything
     * else (3 included) debug. Within a family z picks the service logger, otherwise z2 false
     * picks the internal one and z2 true the plain one.
     */
    public void logEvent(int i, String str, List list, boolean z, boolean z2) {
        AppComponent appComponent = (MeasurementComponent) this.target;
        NumberInputAction numberInputAction;
        switch (i - 1) {
            case 0: {
                Logger2 logger2 = appComponent.app.logger;
                AppServices.ensureInitialized(logger2);
                numberInputAction = logger2.verbose;
                break;
            }
            case 1:
                if (z) {
                    Logger2 logger2 = appComponent.app.logger;
                    AppServices.ensureInitialized(logger2);
                    numberInputAction = logger2.serviceError;
                    break;
                } else if (!z2) {
                    Logger2 logger2 = appComponent.app.logger;
                    AppServices.ensureInitialized(logger2);
                    numberInputAction = logger2.internalError;
                    break;
                } else {
                    Logger2 logger2 = appComponent.app.logger;
                    AppServices.ensureInitialized(logger2);
                    numberInputAction = logger2.error;
                    break;
                }
            case 3: {
                Logger2 logger2 = appComponent.app.logger;
                AppServices.ensureInitialized(logger2);
                numberInputAction = logger2.info;
                break;
            }
            case 4:
                if (z) {
                    Logger2 logger2 = appComponent.app.logger;
                    AppServices.ensureInitialized(logger2);
                    numberInputAction = logger2.serviceWarning;
                    break;
                } else if (!z2) {
                    Logger2 logger2 = appComponent.app.logger;
                    AppServices.ensureInitialized(logger2);
                    numberInputAction = logger2.internalWarning;
                    break;
                } else {
                    Logger2 logger2 = appComponent.app.logger;
                    AppServices.ensureInitialized(logger2);
                    numberInputAction = logger2.warning;
                    break;
                }
            default: {
                Logger2 logger2 = appComponent.app.logger;
                AppServices.ensureInitialized(logger2);
                numberInputAction = logger2.debug;
                break;
            }
        }
        // Only 1 to 3 arguments are forwarded; an empty list or more than three logs str alone.
        int size = list.size();
        if (size != 1) {
            if (size != 2) {
                if (size != 3) {
                    numberInputAction.log(str);
                    return;
                } else {
                    numberInputAction.logWithThreeArgs(str, list.get(0), list.get(1), list.get(2));
                    return;
                }
            }
            numberInputAction.logWithTwoArgs(str, list.get(0), list.get(1));
            return;
        }
        // logWithArg takes the argument before the message, matching its use in onEventReceived.
        numberInputAction.logWithArg(list.get(0), str);
    }

    @Override
    public Object get() {
        // kind 3: target is a ContextHolder whose value is a Context. Any other kind: target is a
        // ConfigComponent and its remote config future is returned.
        switch (this.kind) {
            case 3:
                ContextHolder contextHolder = (ContextHolder) this.target;
                return new com.google.firebase.sessions.settings.h((Context) contextHolder.value, new BigDecimalUtils(19), new AppUtils());
            default:
                ResultFuture<RemoteConfigProvider> future = ((ConfigComponent) this.target).remoteConfigFuture;
                java.util.Objects.requireNonNull(future);
                return future;
        }
    }

    public boolean isDebugLoggable() {
        Logger2 logger2 = ((AppServices) this.target).logger;
        AppServices.ensureInitialized(logger2);
        // Level 3 is Log.DEBUG.
        return Log.isLoggable(logger2.getLogTag(), 3);
    }

    /**
     * Codes map to sources: -30 TCF, -20 and 0 API, -10 MANIFEST, 30 INITIALIZATION, anything else
     * UNSET. The entry is always written, so an unknown code overwrites an earlier source with
     * UNSET.
     */
    public void putStatusFromCode(ConsentType consentType, int i) {
        ConsentSource consentSource = ConsentSource.UNSET;
        if (i != -30) {
            if (i != -20) {
                if (i == -10) {
                    consentSource = ConsentSource.MANIFEST;
                } else if (i != 0) {
                    if (i == 30) {
                        consentSource = ConsentSource.INITIALIZATION;
                    }
                } else {
                    consentSource = ConsentSource.API;
                }
            } else {
                consentSource = ConsentSource.API;
            }
        } else {
            consentSource = ConsentSource.TCF;
        }
        ((EnumMap) this.target).put(consentType, consentSource);
    }

    public void putStatus(ConsentType consentType, ConsentSource consentSource) {
        ((EnumMap) this.target).put(consentType, consentSource);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 4:
                // "1" followed by one code per ConsentType in enum declaration order, UNSET for
                // types never set. Reordering ConsentType changes this string.
                StringBuilder sb = new StringBuilder("1");
                for (ConsentType consentType : ConsentType.values()) {
                    ConsentSource consentSource = (ConsentSource) ((EnumMap) this.target).get(consentType);
                    if (consentSource == null) {
                        consentSource = ConsentSource.UNSET;
                    }
                    sb.append(consentSource.getCode());
                }
                return sb.toString();
            default:
                return super.toString();
        }
    }

    public CallbackAdapter() {
        this.kind = 4;
        this.target = new EnumMap(ConsentType.class);
    }

    public CallbackAdapter(MeasurementState measurementState, AppServices appServices) {
        this.kind = 6;
        this.target = appServices;
    }

    public CallbackAdapter(EnumMap enumMap) {
        this.kind = 4;
        // A new map is filled from the argument, so later changes to the argument do not reach
        // this instance.
        this.target = new EnumMap(ConsentType.class);
        ((EnumMap) this.target).putAll(enumMap);
    }

    public CallbackAdapter(String prefix) {
        this.kind = 9;
        // The separator is added once here; buildKey appends only the key.
        this.target = prefix.concat("_");
    }
    @Override
    public void onFlagsChanged(boolean z, boolean z2) {
        PositionItemOrderCardView positionItemOrderCardView = (PositionItemOrderCardView) this.target;
        // A batch close event is posted only when the card has a symbol and a side, and carries
        // the order id of every order on the card.
        if (positionItemOrderCardView.symbol.length() != 0 && positionItemOrderCardView.side != null) {
            ArrayList arrayList2 = new ArrayList();
            for (Object orderDetailsInfo : positionItemOrderCardView.orderDetailsList) {
                arrayList2.add(((OrderDetailsInfo) orderDetailsInfo).orderInfo.getOrderId());
            }
            EventBus.getDefault().post(new BatchCloseEvent(positionItemOrderCardView.symbol, positionItemOrderCardView.side, arrayList2, z));
        }
        WidgetItemOrdersCardViewBinding widgetItemOrdersCardViewBinding = positionItemOrderCardView.binding;
        // z true shows the spinning loading icon; z false stops it and restores the close icon.
        if (!z) {
            // Fraction reset before cancel so the icon's rotation goes back to 0 instead of
            // staying at the angle where cancel left it.
            ValueAnimator valueAnimator = positionItemOrderCardView.loadingAnimator;
            if (valueAnimator != null) {
                valueAnimator.setCurrentFraction(0.0f);
            }
            ValueAnimator valueAnimator2 = positionItemOrderCardView.loadingAnimator;
            if (valueAnimator2 != null) {
                valueAnimator2.cancel();
            }
            if (widgetItemOrdersCardViewBinding != null) {
                widgetItemOrdersCardViewBinding.ivClose.setImageResource(R.drawable.ic_order_close);
            }
        } else if (widgetItemOrdersCardViewBinding != null) {
            ImageView imageView = widgetItemOrdersCardViewBinding.ivClose;
            imageView.setImageResource(R.drawable.ic_confirm_loading_gray);
            // The animator is built once and reused: one turn per 1000 ms, linear, repeating (-1
            // is infinite) until the z false branch cancels it.
            if (positionItemOrderCardView.loadingAnimator == null) {
                positionItemOrderCardView.loadingAnimator = ObjectAnimator.ofFloat(imageView, "rotation", 0.0f, 360.0f);
            }
            ValueAnimator valueAnimator3 = positionItemOrderCardView.loadingAnimator;
            if (valueAnimator3 != null) {
                valueAnimator3.setDuration(1000L);
            }
            ValueAnimator valueAnimator4 = positionItemOrderCardView.loadingAnimator;
            if (valueAnimator4 != null) {
                valueAnimator4.setInterpolator(new LinearInterpolator());
            }
            ValueAnimator valueAnimator5 = positionItemOrderCardView.loadingAnimator;
            if (valueAnimator5 != null) {
                valueAnimator5.setRepeatCount(-1);
            }
            ValueAnimator valueAnimator6 = positionItemOrderCardView.loadingAnimator;
            if (valueAnimator6 != null) {
                valueAnimator6.start();
            }
        }
        // Runs after the icon update, so removal follows the visual state change.
        if (z2) {
            OrderRemoveAction onOrderRemoved = positionItemOrderCardView.onOrderRemoved;
            if (onOrderRemoved != null) {
                onOrderRemoved.invoke();
            }
        }
    }

