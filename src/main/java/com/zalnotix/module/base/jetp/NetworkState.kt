/*
 * Describes a load as loading, successful or failed, with shared constants for the first two
 * states.
 */
package com.zalnotix.module.base.jetp

data class NetworkState (
    val state: LoadState,
    val msg: String?,
    val code: Int?
){
    companion object {
        val SUCCESS = NetworkState(LoadState.SUCCESS, null,null)
        val LOADING = NetworkState(LoadState.LOADING, null,null)

        /**
         * A null msg becomes a placeholder text, and the code defaults to 65280.
         */
        fun error(msg: String?, code: Int = 65280) = NetworkState(LoadState.FAILED,
        msg?:"error msg empty", code)
    }

}

enum class LoadState { LOADING, SUCCESS, FAILED }
