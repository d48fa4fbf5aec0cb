/*
 * Implements many unrelated callback, factory and parser interfaces in one class, with the
 * constructor's integer a choosing a branch in apply and d and serving as the decimal scale in
 * format. apply turns a Cursor into a single Long, a list of event contexts or one concatenated
 * byte array. d switches tracking, dispatch, indexing or interval sampling on behind
 * CrashShieldHandler guards. i rebuilds an AES-GCM key object from a serialized form after
 * checking its type URL, version and size. Most other overrides delegate to one static helper or
 * return a fixed value, and no state is kept between calls except the static singletons that d
 * touches.
 */
package androidx.constraintlayout.core.state

import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.util.Base64

import com.adjust.sdk.OnDeferredDeeplinkResponseListener
import com.facebook.internal.FeatureManager
import com.github.jalvitra.klinechart.base.IValueFormatter
import com.github.jalvitra.klinechart.interfaces.ChildIndicatorFactory
import com.github.jalvitra.klinechart.interfaces.DefaultChildIndicatorFactory
import com.github.jalvitra.klinechart.interfaces.DefaultSelectFactory
import com.github.jalvitra.klinechart.interfaces.SelectFactory
import com.github.jalvitra.klinechart.model.MainInfo
import com.google.android.gms.common.api.internal.q_2
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.crypto.tink.internal.p_2
import com.google.crypto.tink.internal.s_2
import com.google.crypto.tink.internal.u_2
import com.google.crypto.tink.shaded.protobuf.InvalidProtocolBufferException
import com.google.crypto.tink.shaded.protobuf.o_2
import com.google.firebase.FirebaseCommonRegistrar
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.components.Component
import com.google.firebase.components.ComponentRegistrar
import com.jallelor.sdk.while_.do_
import com.jallelor.sdk.while_.this_
import com.zalnotix.app.home.presenter.HomePresenter
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.models.BaseInfo
import app.util.NumberFormatter
import com.zalnotix.module.core.utils.DeepLinkHandler
import com.wildma.idcardcamera.camera.CameraPreview

import aead.GcmKey
import aead.GcmKeySerializer
import aead.GcmParameters

import components.ComponentLoader

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import dispatcher.SuccessDispatcher

import events.EventCallback

import functions.ResultCombiner
import functions.ResultListener

import indexing.Indexer

import app.ui.dispatch.SuccessObserver

import platform.VersionExtractor

import priority.PriorityCodes

import proto.GcmKeyProto

import sampling.IntervalScheduler
import sampling.IntervalSubscriber

import sdk.LoggingSettings

import secret.SecretKeyBytes

import store.EventStore

import tracking.Tracker
import tracking.TrackerCallback

import transport.EventContext
import transport.EventContextImpl

import util.ByteArrays

import java.math.BigDecimal
import java.math.RoundingMode
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException
import java.util.Objects
import java.util.concurrent.TimeUnit

/**
 * Shared callback implementation; [a] selects the behaviour of the members that switch on it.
 */
class f(
    @JvmField val a: Int
) : Interpolator,
    FeatureManager.a_2,
    ChildIndicatorFactory.RSIFactory,
    ChildIndicatorFactory.TRIXFactory,
    SelectFactory.EMaFactory,
    EventStore.Function<Cursor, Any>,
    com.google.crypto.tink.internal.b.a_2,
    p_2.a_2,
    ComponentLoader.Processor,
    VersionExtractor,
    Continuation<Any?, Any?>,
    SuccessContinuation<com.google.firebase.remoteconfig.internal.b?, Any?>,
    this_.int_,
    ResultListener,
    ResultCombiner,
    EventCallback,
    CameraPreview.a_2,
    OnFailureListener,
    OnDeferredDeeplinkResponseListener,
    IValueFormatter {

    /**
     * Returns the registrar's component list unchanged, so this processor adds no filtering or
     * wrapping.
     */
    override fun process(registrar: ComponentRegistrar): List<Component<*>> {
        return registrar.getComponents()
    }

    override fun accept(o: Any?) {
        try {
            // Calls a() on the analytics instance for the application and attaches success and
            // failure listeners to the returned task; any exception while setting this up,
            // including from getInstance, is swallowed so accept never throws.
            FirebaseAnalytics.getInstance(BaseApplication.instance).a().addOnSuccessListener(
                RxCallbackDispatcher(
                    20
                )
            ).addOnFailureListener(d_2(18))
        } catch (unused: Exception) {
        }
    }

    override fun apply(cursor: Cursor): Any {
        // Selector 10 reads one scalar, 11 builds event contexts, and every other value
        // concatenates blobs; each branch reads the cursor forward and none closes it.
        when (this.a) {
            10 -> {
                // Only column 0 of the first row is read, and an empty cursor yields 0L rather
                // than null.
                return if (cursor.moveToNext()) cursor.getLong(0) else 0L
            }
            11 -> {
                val arrayList = ArrayList<Any?>()
                // Columns 1, 2 and 3 supply name, priority code and Base64 extras; column 0 is not
                // read in this branch.
                while (cursor.moveToNext()) {
                    val builder: EventContextImpl.Builder =
                        EventContext.builder()
                    builder.setName(cursor.getString(1))
                    builder.setPriority(PriorityCodes.fromValue(cursor.getInt(2)))
                    val str = cursor.getString(3)
                    // A null column leaves extras null instead of an empty array; flag 0 is
                    // Base64.DEFAULT, so badly encoded text throws IllegalArgumentException out of
                    // apply.
                    builder.extras = if (str == null) null else Base64.decode(str, 0)
                    arrayList.add(builder.build())
                }
                return arrayList
            }
            else -> {
                val arrayList = ArrayList<ByteArray>()
                var i = 0
                // The first pass keeps every blob and sums their lengths so the result can be
                // allocated once at its exact size, e.g. blobs of 3 and 5 bytes give i = 8.
                while (cursor.moveToNext()) {
                    val bArr = cursor.getBlob(0)
                    arrayList.add(bArr)
                    i += bArr.size
                }
                val result = ByteArray(i)
                var i2 = 0
                // The second pass copies each blob at the running offset i2, so blobs of 3 and 5
                // bytes land at offsets 0 and 3; a cursor with no rows returns an empty array.
                for (k in 0 until arrayList.size) {
                    val bArr2 = arrayList.get(k)
                    System.arraycopy(bArr2, 0, result, i2, bArr2.size)
                    i2 += bArr2.size
                }
                return result
            }
        }
    }

    override fun extract(context: Context): String {
        // getInstallerPackageName returns null when no installer is recorded for the package, and
        // in that case an empty string is returned instead of calling the helper.
        val installerPackageName =
            context.getPackageManager().getInstallerPackageName(context.getPackageName())
        return if (installerPackageName != null) FirebaseCommonRegistrar.a(
            installerPackageName
        ) else ""
    }

    /**
     * Every branch first checks CrashShieldHandler and reports any Throwable to it, so one failing
     * component cannot throw out of this callback.
     */
    override fun d(z: Boolean) {
        // Selectors 1 and 3 act only when z is true, 4 copies z into the Indexer flag, and any
        // other value starts interval sampling once.
        when (this.a) {
            1 -> {
                if (z) {
                    if (!CrashShieldHandler.isObjectCrashing(Tracker::class.java)) {
                        try {
                            // The callback is added before start() so it is already registered
                            // when the observer starts.
                            SuccessObserver.callbacks.add(TrackerCallback())
                            SuccessObserver.start()
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(
                                Tracker::class.java,
                                th
                            )
                        }
                    }
                }
            }
            3 -> {
                if (z) {
                    if (!CrashShieldHandler.isObjectCrashing(SuccessDispatcher::class.java)) {
                        try {
                            // The enabled flag is set before start() is called on the shared
                            // instance.
                            SuccessDispatcher.enabled = true
                            SuccessDispatcher.instance.start()
                        } catch (th: Throwable) {
                            CrashShieldHandler.handleThrowable(
                                SuccessDispatcher::class.java,
                                th
                            )
                        }
                    }
                }
            }
            4 -> {
                if (z) {
                    if (!CrashShieldHandler.isObjectCrashing(Indexer::class.java)) {
                        try {
                            Indexer.enabled.set(true)
                        } catch (th2: Throwable) {
                            CrashShieldHandler.handleThrowable(
                                Indexer::class.java,
                                th2
                            )
                        }
                    }
                } else {
                    // The false branch clears the same flag under the same crash guard, so
                    // d(false) turns indexing off again.
                    if (!CrashShieldHandler.isObjectCrashing(Indexer::class.java)) {
                        try {
                            Indexer.enabled.set(false)
                        } catch (th3: Throwable) {
                            CrashShieldHandler.handleThrowable(
                                Indexer::class.java,
                                th3
                            )
                        }
                    }
                }
            }
            else -> {
                if (z) {
                    val cls = IntervalSubscriber::class.java
                    // Locking on the class object serialises concurrent d(true) calls in this
                    // branch.
                    synchronized(cls) {
                        if (!CrashShieldHandler.isObjectCrashing(cls)) {
                            try {
                                // getAndSet makes the start one-shot: the first call flips started
                                // to true and goes on, and every later call returns here whatever
                                // the first call's outcome.
                                if (IntervalSubscriber.started.getAndSet(true)) {
                                    return
                                }
                                // setup() runs only when logging is enabled, while the scheduling
                                // below happens either way.
                                if (LoggingSettings.isEnabled()) {
                                    IntervalSubscriber.setup()
                                }
                                // A crash flag on the scheduler class skips scheduling but leaves
                                // started set to true.
                                if (CrashShieldHandler.isObjectCrashing(IntervalScheduler::class.java)) {
                                    return
                                }
                                try {
                                    // Runs the task at once (0 ms initial delay) and then every
                                    // 500 ms on the shared executor.
                                    IntervalScheduler.executor.scheduleAtFixedRate(
                                        IntervalScheduler.task,
                                        0L,
                                        500L,
                                        TimeUnit.MILLISECONDS
                                    )
                                } catch (th4: Throwable) {
                                    // A scheduling failure is reported against IntervalScheduler
                                    // rather than the enclosing subscriber class.
                                    CrashShieldHandler.handleThrowable(
                                        IntervalScheduler::class.java,
                                        th4
                                    )
                                }
                            } catch (th5: Throwable) {
                                CrashShieldHandler.handleThrowable(cls, th5)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun ema(): Array<MainInfo> {
        return DefaultSelectFactory.a()
    }

    override fun evaluateOperator(left: Double, operator: Char, right: Double): Double {
        return do_.e(left, operator, right)
    }

    override fun format(value: Float): String? {
        // NaN becomes an empty string; other values are widened to double and rounded half-up to a
        // decimal places, e.g. with a = 0, 2.5f gives 3 and -2.5f gives -3.
        return if (java.lang.Float.isNaN(value)) {
            ""
        } else NumberFormatter.formatWithDefaults(BigDecimal.valueOf(value.toDouble()).setScale(
                a,
                RoundingMode.HALF_UP
            ), false)
    }

    override fun combine(o: Any?, o1: Any?, o2: Any?): Any? {
        // Each argument is cast to BaseInfo, so a null or a value of another type throws before
        // zipOperationInfo is reached.
        return HomePresenter.zipOperationInfo(o as BaseInfo, o1 as BaseInfo, o2 as BaseInfo)
    }

    override fun getInterpolation(value: Float): Float {
        return Transition.g(value)
    }

    @Throws(GeneralSecurityException::class)
    override fun i(serialization: u_2): q_2 {
        // The cast throws ClassCastException for any other serialization type, before the type URL
        // is checked.
        val protoSerialization = serialization as s_2
        // Any other type URL throws IllegalArgumentException, which is not a
        // GeneralSecurityException and so escapes the declared exception type.
        if (!protoSerialization.a.equals("type.googleapis.com/google.crypto.tink.AesGcmKey")) {
            throw IllegalArgumentException("Wrong type URL in call to AesGcmParameters.parseParameters")
        }
        try {
            // Field c is parsed as the key proto; a malformed payload is turned into
            // GeneralSecurityException by the catch below.
            val keyProto = GcmKeyProto.parseFrom(protoSerialization.c, o_2.a())
            if (keyProto.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val size: Int = keyProto.getKeyValue().size()
            // AES takes 128-, 192- or 256-bit keys, so only 16, 24 and 32 bytes pass; a 20-byte
            // value throws with the message "Invalid key size 20".
            if (size != 16 && size != 24 && size != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format(
                        "Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported",
                        size
                    )
                )
            }
            val keySize: Int? = size
            // IV and tag sizes are fixed at 12 and 16 bytes rather than read from the proto, so
            // every key parsed here gets these parameters.
            val ivSize: Int? = 12
            val tagSize: Int? = 16
            // Field e is mapped to the parameters' variant by GcmKeySerializer.
            val variant = GcmKeySerializer.toVariant(protoSerialization.e)
            if (keySize == null) {
                throw GeneralSecurityException("Key size is not set")
            }
            if (ivSize == null) {
                throw GeneralSecurityException("IV size is not set")
            }
            if (tagSize == null) {
                throw GeneralSecurityException("Tag size is not set")
            }
            val parameters = GcmParameters(keySize, ivSize, tagSize, variant)
            val builder = GcmKey.Builder()
            builder.keyBytes = null
            builder.idRequirement = null
            builder.parameters = parameters
            val bytes = keyProto.getKeyValue().toByteArray()
            builder.keyBytes = SecretKeyBytes(ByteArrays.copy(bytes))
            // The id requirement comes from field f and overwrites the earlier null, so the built
            // key carries the serialization's value.
            builder.idRequirement = protoSerialization.f
            return builder.build()
        } catch (e: InvalidProtocolBufferException) {
            // The protobuf exception is replaced rather than chained, so its message and stack
            // trace do not reach the caller.
            throw GeneralSecurityException("Parsing AesGcmKey failed")
        }
    }

    /**
     * Wraps the URI in a bare Intent and passes it to DeepLinkHandler; returning false tells the
     * Adjust SDK not to open the deferred link itself.
     */
    override fun launchReceivedDeeplink(uri: Uri?): Boolean {
        Objects.toString(uri)
        val intent = Intent()
        intent.setData(uri)
        DeepLinkHandler.handle(intent)
        return false
    }

    override fun onFailure(e: Exception) {
        Objects.toString(e)
    }

    override fun rsi(): String? {
        return DefaultChildIndicatorFactory.f()
    }

    override fun then(task: Task<Any?>): Any? {
        // Ignores the task and always yields the constant 403 as the continuation result.
        return 403
    }

    override fun trix(): String? {
        return DefaultChildIndicatorFactory.a()
    }

    override fun then(value: com.google.firebase.remoteconfig.internal.b?): Task<Any?> {
        // Completes at once with a null result, ignoring the value passed in.
        return Tasks.forResult(null)
    }

}
