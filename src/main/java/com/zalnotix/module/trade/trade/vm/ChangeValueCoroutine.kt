/*
 * Fetches the D7 change value for one symbol and copies it into a new BaseInfo<String>. The
 * success flag is always copied, the value only on success, and the error code and message only on
 * failure.
 */
package com.zalnotix.module.trade.trade.vm

import com.zalnotix.module.base.models.BaseInfo
import network.ServiceFactory
import com.zalnotix.module.trade.TradeApi2

class ChangeValueCoroutine(private val symbol: String) {
                suspend operator fun invoke(): BaseInfo<String> {
                    val body = BaseInfo<String>()
                    val info = ServiceFactory.INSTANCE.create(TradeApi2::class.java)
                        .getDataChangeValue(symbol, "D7")
                    body.isSuccessful = info.isSuccessful
                    if (info.isSuccessful) {
                        // 仅在有非空值时设置
                        val changeValue = info.value?.get("D7")
                        // A null or empty value on success leaves body.value at its BaseInfo
                        // default, so callers may see success with no value.
                        if (!changeValue.isNullOrEmpty()) {
                            body.value = changeValue
                        }
                    } else {
                        body.errCode = info.errCode
                        body.message = info.message
                    }
                    return body
                }
            }
