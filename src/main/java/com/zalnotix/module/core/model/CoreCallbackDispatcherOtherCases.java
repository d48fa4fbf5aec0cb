// The ComponentFactory (kinds 8, 15, 24, default) and ActivityResultCallback roles of CoreCallbackDispatcher: copies of Firebase component registrars and Facebook LoginButton internals (e6.o_2, w7.*, ExecutorsRegistrar.c, FirebasePerfRegistrar.a, TransportRegistrar.c, a1.g.a_2, LoginButton.y) that nothing in the app constructs and that exist nowhere; moved out unchanged so that CoreCallbackDispatcher compiles. Not built.
package com.zalnotix.module.core.model;

import android.graphics.Bitmap;
import android.text.TextUtils;
import androidx.activity.result.ActivityResultCallback;
import analytics.AdidListener;
import analytics.AdjustTrackingInfo;
import api.TokenApi;
import factory.BaseInfoFactory;
import lambdas.j_2;
import chart.IndicatorSettings;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.facebook.login.widget.LoginButton;
import com.ft.sdk.garble.utils.TrackLog;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.ColorFactory;
import com.github.jalvitra.klinechart.interfaces.DataFactory;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.perf.FirebasePerfRegistrar;
import com.ixrerex.core.util.StringUtilKt;
import com.ixrerex.defaultui.view.DispatchingFunction;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.net.exception.ThrowableMessages;
import com.zalnotix.module.core.provider.IUserProvider;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import com.zalnotix.module.trade.position.view.BatchEditExecuteOrdersActivity;
import com.zalnotix.module.trade.search.callback.DragCallback;
import com.zalnotix.module.trade.search.view.WatchlistActivity;
import com.zalnotix.module.trade.trade.manager.TradeDataManager;
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo;
import com.sensorsdata.analytics.android.sdk.SensorsDataDynamicSuperProperties;
import com.wildma.idcardcamera.camera.CameraPreview;
import e6.c_2;
import indicator.IndicatorType;
import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledExecutorService;
import lh.l_2;
import network.NetworkErrorChecker;
import oh.g;
import oh.o_2;
import org.json.JSONObject;
import locator.ServiceLocator2;
import store.KeyValueStore;
import app.util.ActivityStackManager;
import app.util.DialogHelper;
import w7.b_2;
import w7.d_2;

/* class CoreCallbackDispatcher { */
    @Override
    public Object g(e6.o_2 container) {
        // Kinds 8, 15 and 24 each return the result of a single registrar call; any other kind, 3
        // for example, takes the default branch.
        switch (kind) {
            case 8:
                // The supplier's value is cast, so a value of another type throws
                // ClassCastException here rather than at the caller.
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            case 15:
                // These two branches pass the container argument on, while case 8 ignores it.
                return FirebasePerfRegistrar.a(container);
            case 24:
                return TransportRegistrar.c(container);
            default:
                {
                    // The set fetched for d_2.class is placed in the result unchanged.
                    Set set = container.g(d_2.class);
                    w7.c_2 registrar = w7.c_2.b;
                    // This is double-checked creation of the static w7.c_2.b. The unlocked read
                    // skips the lock once the instance exists. The reread inside the lock stops a
                    // thread that waited from replacing an instance another thread has just
                    // stored, so default-branch results share one instance.
                    if (registrar == null) {
                        synchronized (w7.c_2.class) {
                            registrar = w7.c_2.b;
                            if (registrar == null) {
                                // An instance is only created when the reread under the lock still
                                // finds null.
                                registrar = new w7.c_2();
                                w7.c_2.b = registrar;
                            }
                        }
                    }
                    // A new b_2 is built on each call; only its second argument is shared between
                    // calls.
                    return new b_2(set, registrar);
                }
        }
    }

    @Override
    public void onActivityResult(Object o) {
        // The result is cast without a check, so an object of any other type throws
        // ClassCastException.
        a1.g.a_2 parameters = (a1.g.a_2) o;
        int value = LoginButton.y;
    }

/* } */
