package com.ixrevan.sns.internal.features.data.repository.dynamic

import com.ixrevan.sns.core.Logger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

class DataKeeper<Input, Value>(
    private val scope: CoroutineScope,
    private val dispatcher: CoroutineDispatcher,
    private val fetcher: suspend (Input?, Value?) -> Value,
    private val name: String,
) {

    private val mutex = Mutex()
    private var job: Job? = null

    private val mutableState = MutableStateFlow<DataResult<Value>>(DataResult.Empty())
    val state: StateFlow<DataResult<Value>> = mutableState

    fun updateValue(value: Value) {
        Logger.debug(name, "DataKeeper $name Update")
        // A running fetch is not cancelled and its result will replace this value.
        mutableState.value = DataResult.of(value)
    }

    /**
     * If [force] is true, the data is refreshed before it is returned.
     * Otherwise, if the current state holds a value, that value is returned.
     * Otherwise, the data is refreshed first.
     */
    suspend fun getOrThrow(force: Boolean, input: Input? = null): Value {
        if (!force) {
            val value = mutableState.value.getOrNull()
            if (value != null) {
                return value
            }
        }
        Logger.debug(name, "DataKeeper $name getOrThrow, need to refresh, force=$force")
        refresh(input)
        // After the join, first() returns the current state at once; a failed fetch makes
        // getOrThrow throw its error.
        return mutableState.first().getOrThrow()
    }

    /**
     * If [force] is true, the data is refreshed before the result is returned.
     * Otherwise, if current state is successful, the current result is returned.
     * Otherwise, the data is refreshed first.
     */
    suspend fun getAsResult(force: Boolean, input: Input? = null): DataResult<Value> {
        if (!force) {
            val result = mutableState.value
            // A failed or empty state is refreshed even when force is false.
            if (result.isSuccess) {
                return result
            }
        }
        Logger.debug(name, "DataKeeper $name getAsResult, need to refresh, force=$force")
        refresh(input)
        return mutableState.first()
    }

    /**
     * Launch new request to update the data for this keeper.
     * If a job has been launched but the result is not obtained yet,
     * wait for that job to finish.
     */
    suspend fun refresh(input: Input? = null) {
        mutex.withLock {
            val isRunning = job?.isActive == true
            val isCompleted = job?.isCompleted == true
            // A new fetch starts only when there is no job or the last one has completed; a job
            // that is still active or cancelling is awaited instead.
            if (!isRunning && (job == null || isCompleted)) {
                Logger.debug(name, "DataKeeper $name Updating ...")
                job = launchUpdate(input)
            } else {
                Logger.debug(name, "DataKeeper $name refresh: waiting for existing update job to finish")
            }
        }
        // The join happens outside the lock, so concurrent callers all wait on the same job
        // instead of each starting a fetch.
        job?.join()
    }

    fun launchUpdate(input: Input?): Job {
        return scope.launch(dispatcher) {
            // Read before fetching so the fetcher can build on the previous value.
            val oldValue = mutableState.value.getOrNull()
            try {
                val value = fetcher(input, oldValue)
                mutableState.value = DataResult.of(value)
                Logger.debug(name, "DataKeeper $name Updated")
            } catch (error: Throwable) {
                Logger.error(name, "DataKeeper $name Updating failed: ${error.message}")
                // On failure the previous value is passed along with the error rather than
                // discarded.
                mutableState.value = DataResult.of(oldValue, error)
            }
        }
    }

    suspend fun refreshIfEmpty() {
        val result = mutableState.value
        if (!result.isSuccess) {
            Logger.debug(name, "DataKeeper $name refreshIfEmpty, refreshing")
            refresh()
        } else {
            Logger.debug(name, "DataKeeper $name refreshIfEmpty, no need to refresh")
        }
    }

    fun clear() {
        Logger.debug(name, "DataKeeper $name Cleared")
        mutableState.value = DataResult.Empty()
    }
}
