/*
 * Declares a callback receiving a BaseInfo whose type parameter each call chooses.
 */
package callbacks

import com.zalnotix.module.base.models.BaseInfo

interface BaseInfoCallback {
    fun <T> accept(info: BaseInfo<T>)
}
