// Types 4, 5 and 6 and the StreamTransformer/StackTraceTrimmer/z1_2/OnCompleteListener roles of handlers.ResultHandler: copies of library internals (reactive.StreamTransformer, stacktrace.StackTraceTrimmer, reflection.ClassRef, serial.SchemaField, tasks.FetchPopularBlock, util.IoUtils) that nothing constructs and that exist nowhere; moved out unchanged so that ResultHandler compiles. Not built.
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

/* class ResultHandler { */
    constructor(a_2VarArr: Array<StackTraceTrimmer>) {
        // Each constructor sets a type tag and fills first and second; the override methods cast
        // those two fields to the types their constructor stored.
        this.type = 5
        this.second = a_2VarArr
        this.first = IoUtils(23)
    }

    constructor(function1: Function1<ClassRef, SchemaField<Any?>?>) {
        this.type = 4
        this.second = function1
        this.first = ConcurrentHashMap<Class<*>, Any>()
    }

    constructor(fetchPopularBlock: FetchPopularBlock, taskCompletionSource: TaskCompletionSource<*>) {
        this.type = 6
        this.second = fetchPopularBlock
        this.first = taskCompletionSource
    }

    override fun apply(inflateException: Observable): StreamSource {
        // Casts first and second and hands them, with the incoming stream, to
        // PermissionRequester.request.
        return PermissionRequester.request(first as PermissionRequester, inflateException, second as Array<String>)
    }

    override fun trim(stackTraceElementArr: Array<StackTraceElement>): Array<StackTraceElement> {
        // Traces of 1024 frames or fewer are returned unchanged.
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
        // The fallback runs only when the first trimmer left more than 1024 frames.
        return if (trimmed.size > 1024) (first as IoUtils).trim(trimmed) else trimmed
    }

    override fun a(classRef: ClassRef): SchemaField<Any?>? {
        val concurrentHashMap = first as ConcurrentHashMap<Class<*>, Any>
        val function1 = second as Function1<ClassRef, SchemaField<Any?>?>
        val cls = (classRef as kotlin.jvm.internal.c_2).d()
        var entry = concurrentHashMap.get(cls)
        // The cache is checked first so function1 runs only for classes not stored yet.
        if (entry == null) {
            val created = l_2(function1.invoke(classRef))
            // When two threads race, putIfAbsent keeps the first stored entry and returns it to
            // the loser, so all callers read the same cached value.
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
        // The removal holds the block's lock so it does not interleave with other code that
        // changes pendingTasks under that lock.
        synchronized(fetchPopularBlock.lock) {
            // The completion source leaves the pending set once its task has completed, successful
            // or not.
            fetchPopularBlock.pendingTasks.remove(taskCompletionSource)
        }
    }
/* } */
