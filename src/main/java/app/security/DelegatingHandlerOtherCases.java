// From app.security.DelegatingHandler (another version): its original implements clause, sharedInstance, the (CryptoKeyStore, ..), (int) and (IndicatorOptions) constructors and its toString, get, accept, d, onComplete, initHandler and draw roles: nothing constructs them (the only construction is (widget, 4) for its FlagsCallback role) and they name what exists nowhere (InstanceFactory, supply.ValueSource, gson internal g, k_2, CryptoLibrary/KeyProvider/CryptoEngine, firebase sessions e0_2, ResultFuture/ProviderHolder/TransportHandle/SessionComponents, BaseClient/TelemetryClient/TelemetryApi, ParcelUtil, kotlinx.coroutines m_2, Result.constructor_impl); moved out unchanged so that DelegatingHandler compiles (its quick sign-in's Facebook role, onSuccess/onError/onCancel, is built there). Not built.
import app.dispatch.CompatHelper;
import android.graphics.Canvas;
import android.os.Parcel;
import android.os.Parcelable;
import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.ft.sdk.garble.utils.TrackLog;
import com.google.android.gms.common.api.internal.k_2;
import com.google.android.gms.common.internal.TelemetryData;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionDataSerializer;
import com.google.firebase.sessions.e0_2;
import com.google.gson.JsonIOException;
import com.google.gson.internal.g;
import com.zalnotix.module.user.login.model.FbModel;
import com.zalnotix.module.user.login.view.QuickLoginDialogFragment;
import com.zhpan.indicator.drawer.BaseDrawer;
import binder.BaseProxy;
import binder.ParcelUtil;
import client.BaseClient;
import crypto.CryptoEngine;
import crypto.KeyProvider;
import com.facebook.android.crypto.keychain.SecureRandomFix;
import com.facebook.crypto.CryptoConfig;
import cryptolib.CryptoLibrary;
import app.indicator.drawer.CanvasDrawable;
import app.indicator.drawer.RectDrawer;
import app.indicator.drawer.RoundRectDrawer;
import app.indicator.drawer.ScaleDrawer;
import future.ResultFuture;
import inject.InstanceFactory;
import inject.ProviderHolder;
import app.order.listener.FacebookLoginCallback;
import com.zhpan.indicator.option.IndicatorOptions;
import registry.SessionComponents;
import supply.ValueSource;
import telemetry.TelemetryApi;
import telemetry.TelemetryClient;
import telemetry.TelemetryService;
import transport.TransportHandle;
import app.util.ToastUtils;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;
import java.util.HashMap;
import kotlin.Result;
import kotlinx.coroutines.m_2;
public final class DelegatingHandler
        implements InstanceFactory,
        com.google.gson.internal.g,
        FlagsCallback,
        k_2,
        ValueSource,
        CanvasDrawable,
        FacebookLoginCallback,
        OnCompleteListener {

    public static DelegatingHandler sharedInstance;

    public DelegatingHandler(CryptoKeyStore cryptoKeyStore, CryptoLibrary callerCheck, CryptoConfig keyLength) {
        // The same key size goes to both KeyProvider and CryptoEngine.
        this.kind = 10;
        KeyProvider keyStore = new KeyProvider(cryptoKeyStore, keyLength);
        this.target = new CryptoEngine(callerCheck, keyStore, keyLength);
    }

    public DelegatingHandler(int i) {
        this.kind = i;
        // Kind 6 gets an empty HashMap target. Every other kind gets a CryptoLibrary that is
        // enabled, not loaded, and has no error.
        switch (i) {
            case 6:
                this.target = new HashMap();
                new HashMap();
                break;
            default:
                CryptoLibrary instance = new CryptoLibrary();
                instance.enabled = true;
                instance.loaded = false;
                instance.error = null;
                new SecureRandomFix.LocalSecureRandom();
                this.target = instance;
                break;
        }
    }


    public DelegatingHandler(IndicatorOptions options) {
        // Kind 9 target is a drawer chosen by the indicator style.
        this.kind = 9;
        initHandler(options);
    }

    @Override
    public String toString() {
        // Only kind 12 expects a String target, wrapped in angle brackets. Every other kind falls
        // back to Object.toString.
        switch (this.kind) {
            case 12:
                return CompatHelper.appendStringChar(new StringBuilder("<"), (String) target, '>');
            default:
                return super.toString();
        }
    }

    @Override // supply.ValueSource
    public final Object get() {
        // Kind 1 expects a ProviderHolder and kind 2 a ValueSource. Each call builds a new object.
        // Any other kind expects SessionComponents and returns its transportProvider.
        switch (this.kind) {
            case 1: {
                ResultFuture resultFuture = (ResultFuture) ((ProviderHolder) this.target).provider;
                return new EventGDTLogger(resultFuture);
            }
            case 2: {
                e0_2 timeProvider = (e0_2) ((ValueSource) this.target).get();
                return new SessionDataSerializer(timeProvider);
            }
            default:
                ResultFuture<TransportHandle> deferredValue = ((SessionComponents) this.target).transportProvider;
                java.util.Objects.requireNonNull(deferredValue);
                return deferredValue;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable e) throws T {
        // The cast is erased, so any checked exception leaves accept unchanged and unwrapped. The
        // RuntimeException return type lets callers write throw rethrow$(e).
        throw (T) e;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        // The parcel holds the interface token, then 0 for a null TelemetryData or 1 followed by
        // its fields. The flag 1 on transact is one-way, so no reply parcel is passed.
        try {
            BaseClient telemetryClient = (TelemetryClient) obj;
            TaskCompletionSource taskCompletionSource = (TaskCompletionSource) obj2;
            com.google.android.gms.common.api.a_2 api = TelemetryApi.API;
            BaseProxy service = (TelemetryService) telemetryClient.getService();
            Parcelable parcelable = (TelemetryData) this.target;
            Parcel parcelObtain = Parcel.obtain();
            parcelObtain.writeInterfaceToken(service.descriptor);
            int i = ParcelUtil.marker;
            if (parcelable == null) {
                parcelObtain.writeInt(0);
            } else {
                parcelObtain.writeInt(1);
                parcelable.writeToParcel(parcelObtain, 0);
            }
            try {
                service.remote.transact(1, parcelObtain, null, 1);
            } finally {
                parcelObtain.recycle();
            }
            // The task completes only after transact returns. Any failure is rethrown, and the
            // task is left unset.
            taskCompletionSource.setResult(null);
        } catch (Throwable e) {
            throw rethrow$(e);
        }
    }


    @Override // com.google.gson.internal.g
    public final Object d() {
        Type type = (Type) this.target;
        // For EnumSet<Color> this returns an empty EnumSet of Color. A raw type, or a non-Class
        // argument such as a wildcard, throws JsonIOException.
        if (type instanceof ParameterizedType) {
            Type type2 = ((ParameterizedType) type).getActualTypeArguments()[0];
            if (type2 instanceof Class) {
                return EnumSet.noneOf((Class) type2);
            }
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
        throw new JsonIOException("Invalid EnumSet type: " + type.toString());
    }

    @Override // com.google.android.gms.tasks.OnCompleteListener
    public final void onComplete(Task task) {
        m_2 inlineCrl = (m_2) this.target;
        Exception exception = task.getException();
        // The exception is checked first. A canceled task without one goes to d(null) instead of
        // resuming. A failure resumes wrapped in Result.a_2.
        if (exception == null) {
            if (task.isCanceled()) {
                inlineCrl.d(null);
                return;
            }
            Result.Companion companion = Result.Companion;
            inlineCrl.resumeWith(Result.constructor_impl(task.getResult()));
            return;
        }
        Result.Companion companion2 = Result.Companion;
        inlineCrl.resumeWith(Result.constructor_impl(new Result.a_2(exception)));
    }

    public final void initHandler(IndicatorOptions options) {
        Object rectDrawer;
        int i = options.getIndicatorStyle();
        // Style 2 gives RectDrawer and style 4 gives RoundRectDrawer. Every other style gives
        // ScaleDrawer, whatever the position of default.
        switch (i) {
            case 2:
                rectDrawer = new RectDrawer(options);
                break;
            default:
                rectDrawer = new ScaleDrawer(options);
                break;
            case 4:
                rectDrawer = new RoundRectDrawer(options);
                break;
        }
        this.target = rectDrawer;
    }

    @Override // app.indicator.drawer.CanvasDrawable
    public final void draw(Canvas canvas) {
        ((BaseDrawer) this.target).onDraw(canvas);
    }
