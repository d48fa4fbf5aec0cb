package handlers

import app.dialog.ClosePositionHandler
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.zalnotix.module.trade.dialog.ClosePositionDialog
import com.zalnotix.module.trade.trade.model.ClosePositionResultInfo
import io.reactivex.disposables.Disposable
import java.util.concurrent.ConcurrentHashMap
import kotlinx.serialization.internal.l_2
import kotlinx.serialization.internal.z1_2
import app.trade.TradeOrderRepository
import permissions.PermissionRequester
import io.reactivex.Observable
import io.reactivex.SingleObserver
import reactive.StreamSource
import reactive.StreamTransformer
import reflection.ClassRef
import io.reactivex.android.schedulers.AndroidSchedulers
import serial.SchemaField
import stacktrace.StackTraceTrimmer
import tasks.FetchPopularBlock
import util.IoUtils

/**
 * One class fills several roles; type records which constructor ran, and each override casts first
 * and second to that constructor's objects.
 */
class ResultHandler : StreamTransformer, SingleObserver, z1_2<Any?>, StackTraceTrimmer, OnCompleteListener<Any> {
    @JvmField
    val type: Int

    @JvmField
    var second: Any? = null

    @JvmField
    var first: Any? = null

    constructor(type: Int, first: Any?, second: Any?) {
        this.type = type
        this.first = first
        this.second = second
    }

    constructor() {
        this.type = 0
    }

    /**
     * Type 5: second holds the trimmers used by trim, first the fallback.
     */
    constructor(a_2VarArr: Array<StackTraceTrimmer>) {
        this.type = 5
        this.second = a_2VarArr
        this.first = IoUtils(23)
    }

    /**
     * Type 4: results of function1 are cached per class in first.
     */
    constructor(function1: Function1<ClassRef, SchemaField<Any?>?>) {
        this.type = 4
        this.second = function1
        this.first = ConcurrentHashMap<Class<*>, Any>()
    }

    /**
     * Type 6: on completion the source is dropped from the block's pending tasks.
     */
    constructor(fetchPopularBlock: FetchPopularBlock, taskCompletionSource: TaskCompletionSource<*>) {
        this.type = 6
        this.second = fetchPopularBlock
        this.first = taskCompletionSource
    }

    /**
     * first must be a PermissionRequester and second a String array, or the casts throw.
     */
    override fun apply(inflateException: Observable): StreamSource {
        return PermissionRequester.request(first as PermissionRequester, inflateException, second as Array<String>)
    }

    override fun trim(stackTraceElementArr: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of at most 1024 frames are returned untouched.
        if (stackTraceElementArr.size <= 1024) {
            return stackTraceElementArr
        }
        val trimmers = second as Array<StackTraceTrimmer>
        var trimmed = stackTraceElementArr
        var i = 0
        // Only the first trimmer is tried before the fallback.
        while (i < 1) {
            val trimmer = trimmers[i]
            if (trimmed.size <= 1024) {
                break
            }
            i++
            trimmed = trimmer.trim(stackTraceElementArr)
        }
        // Anything still above 1024 frames after the trimmer goes to the IoUtils fallback.
        return if (trimmed.size > 1024) (first as IoUtils).trim(trimmed) else trimmed
    }

    override fun onError(th: Throwable) {
        val closePositionDialog = first as ClosePositionDialog
        ClosePositionDialog.dismissIfAttached(closePositionDialog)
        ClosePositionDialog.submitCloseOrder(closePositionDialog)
    }

    override fun onSubscribe(disposable: Disposable) {
    }

    override fun onSuccess(obj: Any) {
        // Orders are queried by the result's orderId and observed on the main scheduler before
        // ClosePositionHandler sees them.
        TradeOrderRepository.queryOrders((second as ClosePositionResultInfo).orderId).observeOn(AndroidSchedulers.mainThread()).subscribe(ClosePositionHandler(this, 0))
    }

    override fun toString(): String {
        // Only type 0 renders as a key/value pair, second as key and first as value; nulls print
        // as "null".
        if (this.type != 0) {
            return super.toString()
        }
        return "CssProperty{key='" + (second as String?) + "', value='" + (first as String?) + "'}"
    }

    override fun a(classRef: ClassRef): SchemaField<Any?>? {
        val concurrentHashMap = first as ConcurrentHashMap<Class<*>, Any>
        val function1 = second as Function1<ClassRef, SchemaField<Any?>?>
        val cls = (classRef as kotlin.jvm.internal.c_2).d()
        var entry = concurrentHashMap.get(cls)
        if (entry == null) {
            // function1 may return null, which ConcurrentHashMap cannot hold as a value; the l_2
            // instance is stored and its a field returned.
            val created = l_2(function1.invoke(classRef))
            // When two threads race, putIfAbsent keeps the first entry, so both return the same
            // one; function1 may still run twice.
            entry = concurrentHashMap.putIfAbsent(cls, created)
            if (entry == null) {
                entry = created
            }
        }
        return (entry as l_2<Any?>).a
    }

    override fun onComplete(task: Task<Any>) {
        val fetchPopularBlock = second as FetchPopularBlock
        val taskCompletionSource = first as TaskCompletionSource<*>
        // pendingTasks is changed here only while holding fetchPopularBlock.lock.
        synchronized(fetchPopularBlock.lock) {
            fetchPopularBlock.pendingTasks.remove(taskCompletionSource)
        }
    }
}
