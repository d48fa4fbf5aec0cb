package factory

import com.zalnotix.module.base.models.BaseInfo

/**
 * Builds a BaseInfo that carries only its success flag, for results made on the client (logged out,
 * an error mapped to a value, a fallback).
 */
object BaseInfoFactory {
    @JvmStatic
    fun <T> create(successful: Boolean): BaseInfo<T> = BaseInfo(isSuccessful = successful)
}
