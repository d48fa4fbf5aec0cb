// The other roles of androidx.constraintlayout.core.state.RxCallbackDispatcher (the interpolator, K-line indicator and colour factories, Facebook feature check, Material corner size and length counter, Tink key parsing, library version, Task continuation, jallelor callback, error consumer, Adjust attribution, mapper, three-way combiner, transport SQLite function) from another version: nothing built constructs them (RxCallbackDispatcher is built with 0 as a transformer, 23 as an emitter source and 26 as a two-way combiner) and they name what exists nowhere (R8 classes and statics of Facebook, Tink, Material, datatransport and the jallelor SDK, app.dispatch.SqliteEventStore, events.EventListSorter, aead.*, proto.*); moved out unchanged so that RxCallbackDispatcher compiles. Not built.
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.sqlite.SQLiteDatabase;
import android.text.Editable;
import aead.XChaChaKey;
import aead.XChaChaParams;
import aead.XChaChaProtoSerialization;
import app.analytics.AnalyticsServiceHolder;
import bytes.ImmutableBytes;
import indicator.IndicatorType;
import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionChangedListener;
import com.facebook.internal.FeatureManager;
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.ColorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory;
import com.github.jalvitra.klinechart.interfaces.DefaultColorFactory;
import com.github.jalvitra.klinechart.interfaces.SelectFactory;
import com.github.jalvitra.klinechart.model.MainInfo;
import com.google.android.datatransport.runtime.synchronization.SynchronizationException;
import com.google.android.gms.common.api.internal.l_2;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.textfield.TextInputLayout;
import com.google.crypto.tink.internal.u_2;
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException;
import com.google.crypto.tink.shaded.protobuf.o_2;
import com.jallelor.sdk.while_.do_;
import com.jallelor.sdk.while_.this_;
import com.ixrerex.core.util.StringUtilKt;
import com.zalnotix.app.Application;
import com.zalnotix.app.home.presenter.HomePresenter;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.event.AppRatingEvent;
import com.zalnotix.module.core.utils.track.AdidReceiver;
import com.zalnotix.module.core.utils.track.CampaignSetter;
import com.zalnotix.module.core.utils.track.NetworkSetter;
import com.zalnotix.module.trade.market.model.IndicatorInfo;
import com.zalnotix.module.trade.market.model.PeriodListsBean;
import app.config.IndicatorManager;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import app.dispatch.SqliteEventStore;
import encoding.EncodingType;
import events.EventListSorter;
import app.listener3.AppContextHolder;
import platform.LibraryVersion;
import tasks.TaskConstants;
import io.reactivex.functions.Consumer;
import functions.Mapper;
import java.security.GeneralSecurityException;
import java.util.List;
import proto.XChaChaKeyProto;
import streams.Combiner3;
public final class RxCallbackDispatcher implements Interpolator, FeatureManager.a_2, ChildIndicatorFactory.ATRFactory, ColorFactory.MaFactory, SqliteEventStore.Function, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter, com.google.crypto.tink.internal.b.a_2, LibraryVersion.VersionExtractor, Continuation, this_.int_, Consumer, Combiner2, EmitterSource, Combiner3, OnAttributionChangedListener, Mapper, SelectFactory.MaFactory, ChildIndicatorFactory.KDJFactory, StreamTransformer {
    /**
     * The constructor argument picks the behaviour for the methods that switch on it: accept,
     * getInterpolation, j and apply(Object). Every other method ignores it.
     */
    public final int mode;

    public RxCallbackDispatcher(int mode) {
        this.mode = mode;
    }

    @Override // functions.Consumer2
    public final void accept(Object obj) {
        // Any mode other than 19 and 21 ignores the value and posts through
        // AppRatingEvent.companion. In modes 19 and 21 a value that is not a Throwable fails the
        // cast with ClassCastException.
        switch (this.mode) {
            case 19:
                Throwable throwable = (Throwable) obj;
                int flag = Application.defaultFlag;
                break;
            case 21:
                Throwable throwable2 = (Throwable) obj;
                BaseApplication baseApplication = BaseApplication.instance;
                break;
            default:
                AppRatingEvent.companion.post();
                break;
        }
    }

    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        // The corner size is handed to MaskableFrameLayout.b, and its result is returned as is.
        return MaskableFrameLayout.b(cornerSize);
    }

    @Override // com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory.ATRFactory
    public final String atr() {
        return DefaultChildIndicatorFactory.h();
    }

    @Override // com.google.android.material.textfield.TextInputLayout.LengthCounter
    public final int countLength(Editable editable) {
        return TextInputLayout.b(editable);
    }

    @Override // streams.Combiner3
    public final Object combine3(Object obj, Object obj2, Object obj3) {
        // All three inputs must be BaseInfo, or the cast throws ClassCastException. They reach
        // HomePresenter.zipOperationInfo in the order they arrived.
        return HomePresenter.zipOperationInfo((BaseInfo) obj, (BaseInfo) obj2, (BaseInfo) obj3);
    }

    @Override // platform.LibraryVersion.VersionExtractor
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // Returns the target SDK level as decimal text; for example, a targetSdkVersion of 34
        // gives "34". A null ApplicationInfo yields an empty string rather than a
        // NullPointerException.
        return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : "";
    }

    @Override // com.jallelor.sdk.while_.this_.int_
    public final double evaluateOperator(double left, char operator, double right) {
        // The operator arrives as a single char between its two operands, and do_.i does the whole
        // evaluation.
        return do_.i(left, operator, right);
    }

    @Override // androidx.constraintlayout.core.state.Interpolator
    public final float getInterpolation(float f) {
        // Mode 0 uses Transition.d, and every other mode, including negative ones, falls through
        // to Transition.e.
        switch (this.mode) {
            case 0:
                return Transition.d(f);
            default:
                return Transition.e(f);
        }
    }

    @Override // com.google.crypto.tink.internal.b.a_2
    public final l_2 h(u_2 serialization) throws GeneralSecurityException {
        com.google.crypto.tink.internal.s_2 keySerialization = (com.google.crypto.tink.internal.s_2) serialization;
        com.google.crypto.tink.internal.m_2 parser = XChaChaProtoSerialization.PARSER;
        // Unless keySerialization.a equals the XChaCha20Poly1305Key type URL, the method throws
        // IllegalArgumentException before any bytes are parsed, so a wrong type never reaches the
        // proto parser.
        if (!keySerialization.a.equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            throw new IllegalArgumentException("Wrong type URL in call to XChaCha20Poly1305Parameters.parseParameters");
        }
        try {
            // The bytes in keySerialization.c are parsed into XChaChaKeyProto. A malformed buffer
            // is caught below and rethrown as GeneralSecurityException, so
            // InvalidProtocolBufferException never leaves this method.
            XChaChaKeyProto keyProto = XChaChaKeyProto.parseFrom(keySerialization.c, o_2.a());
            // Only version 0 is accepted. For example, a proto with version 1 parses without error
            // but then reaches the GeneralSecurityException below.
            if (keyProto.getVersion() == 0) {
                XChaChaParams.KeyVariant variant = XChaChaProtoSerialization.toVariant(keySerialization.e);
                byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                // The variant comes from keySerialization.e through toVariant, the key bytes go
                // through ImmutableBytes.copyOf inside an AnalyticsServiceHolder, and
                // keySerialization.f is passed straight to XChaChaKey.create.
                return XChaChaKey.create(variant, new AnalyticsServiceHolder(ImmutableBytes.copyOf(keyBytes)), keySerialization.f);
            }
            throw new GeneralSecurityException("Only version 0 keys are accepted");
        } catch (InvalidProtocolBufferException unused) {
            throw new GeneralSecurityException("Parsing XChaCha20Poly1305Key failed");
        }
    }

    @Override // com.facebook.internal.FeatureManager.a_2
    public final void j(boolean enabled) {
        // In mode 2, a true argument sets AppContextHolder.enabled, and a false one leaves that
        // flag untouched.
        switch (this.mode) {
            case 2:
                if (enabled) {
                    AppContextHolder.enabled = true;
                } else {
                    AppContextHolder appContextHolder = AppContextHolder.INSTANCE;
                }
                return;
            default:
                if (enabled) {
                    EventListSorter eventListSorter = EventListSorter.INSTANCE;
                    // Initialization runs only while CrashShieldHandler has not tracked EventListSorter.
                    // Any Throwable from it is reported rather than rethrown. A false flag does
                    // nothing.
                    if (!CrashShieldHandler.isObjectCrashing(EventListSorter.class)) {
                        try {
                            // The flag is set before initialize(), so it stays true even when
                            // initialize throws and the Throwable goes to CrashShieldHandler.
                            EventListSorter.enabled = true;
                            EventListSorter.INSTANCE.initialize();
                        } catch (Throwable th) {
                            CrashShieldHandler.handleThrowable(EventListSorter.class, th);
                        }
                    }
                    return;
                }
                return;
        }
    }

    @Override // com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory.KDJFactory
    public final String kdj() {
        int index = 0;
        // The result joins at most the first three KDJ period values with commas. For example,
        // values 9, 3, 3 and 5 give "9,3,3". It is null when no KDJ indicator is found and an
        // empty string when the period list is empty.
        IndicatorInfo indicatorByTitle = IndicatorManager.getIndicatorByTitle(IndicatorType.KDJ, false);
        String str = null;
        if (indicatorByTitle != null) {
            StringBuilder builder = new StringBuilder();
            List<PeriodListsBean> periodLists = indicatorByTitle.periodLists;
            int min = Math.min(periodLists.size(), 3);
            while (index < min) {
                // A comma is written before every entry except the first, so the text never ends
                // with a separator.
                if (index == 0) {
                    builder.append(periodLists.get(index).value);
                } else {
                    builder.append(",");
                    builder.append(periodLists.get(index).value);
                }
                index++;
            }
            str = builder.toString();
        }
        return str;
    }

    @Override // com.github.jalvitra.klinechart.interfaces.ColorFactory.MaFactory
    public final int[] ma_4() {
        return DefaultColorFactory.b();
    }

    @Override // com.github.jalvitra.klinechart.interfaces.SelectFactory.MaFactory
    public final MainInfo[] ma_3() {
        // Builds one MainInfo per SMA period, in list order, from that period's selected state and
        // value. It returns null when no SMA indicator is found and an empty array when there are
        // no periods.
        IndicatorInfo indicatorByTitle = IndicatorManager.getIndicatorByTitle(IndicatorType.SMA, false);
        MainInfo[] mainInfoArr = null;
        if (indicatorByTitle != null) {
            int size = indicatorByTitle.periodLists.size();
            MainInfo[] mainInfoArr2 = new MainInfo[size];
            for (int index = 0; index < size; index++) {
                mainInfoArr2[index] = new MainInfo(indicatorByTitle.periodLists.get(index).isSelect(), indicatorByTitle.periodLists.get(index).value);
            }
            mainInfoArr = mainInfoArr2;
        }
        return mainInfoArr;
    }

    @Override // com.adjust.sdk.OnAttributionChangedListener
    public final void onAttributionChanged(AdjustAttribution adjustAttribution) {
        // A null attribution skips both setters, but the ADID request at 715 runs on every call.
        if (adjustAttribution != null) {
            // Network and campaign are each passed to StringUtilKt.isNotNullOrEmpty together with
            // their own setter object.
            StringUtilKt.isNotNullOrEmpty(adjustAttribution.network, NetworkSetter.INSTANCE);
            StringUtilKt.isNotNullOrEmpty(adjustAttribution.campaign, CampaignSetter.INSTANCE);
        }
        Adjust.getAdid(new AdidReceiver());
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        Object placeholder = TaskConstants.PLACEHOLDER;
        return -1;
    }

    @Override // app.dispatch.SqliteEventStore.Function
    public final Object apply(Object obj) {
        switch (this.mode) {
            case 6: {
                SQLiteDatabase database = (SQLiteDatabase) obj;
                EncodingType encoding = SqliteEventStore.DEFAULT_ENCODING;
                // Mode 6 treats the argument as an open database. It selects each distinct
                // transport context that has at least one row in events with a matching
                // context_id. The cursor and a new f(11) go to SqliteEventStore.withCursor, whose
                // result is cast to List.
                return (List) SqliteEventStore.withCursor(database.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new f(11));
            }
            default: {
                // Any other mode expects a Throwable and always throws SynchronizationException
                // with it as the cause, so this branch never returns a value.
                Throwable throwable = (Throwable) obj;
                EncodingType encoding = SqliteEventStore.DEFAULT_ENCODING;
                throw new SynchronizationException("Timed out while trying to acquire the lock.", throwable);
            }
        }
    }
}
