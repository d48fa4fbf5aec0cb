/*
 * Decides whether instrument translations need fetching, builds the query from the current user
 * and stores the returned mappings in the shared trade data manager. With a type, per-type flags
 * in codeFlags decide whether to skip; without one, only symbols lacking an active mapping are
 * requested. A successful, non-empty response adds the mappings and sets that type's flag.
 */
package com.zalnotix.module.trade.trade.vm

import locator.ServiceLocator2
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import app.util.StringUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import java.util.ArrayList
import java.util.LinkedHashMap

// 加载品种翻译映射，已加载过时直接返回成功
class InstrumentTranslationsLoader(
    private val type: String,
    private val symbolList: List<String>,
) {
    suspend operator fun invoke(scope: CoroutineScope): BaseInfo<CategoryPageItem> {
        val result = BaseInfo<CategoryPageItem>()
        // Existing mappings short-circuit every case, so neither the type flags nor the per-symbol
        // gaps are checked.
        if (TradeDataManager.shareManager().instrumentMappings.isNotEmpty()) {
            result.isSuccessful = true
            return result
        }
        val nonTranslationList = mutableListOf<String>()
        if (type.isNotEmpty()) {
            val isShare = type.isNotEmpty() && type.contains("SHARE", true)
            val isFirstLoadShare =
                TradeDataManager.shareManager().codeFlags["SHARE"] == true
            val isFirstLoadChild =
                TradeDataManager.shareManager().codeFlags[type.uppercase()] == true

            // The && binds tighter than ||, so for type "share_us" this returns early once either
            // "SHARE" or "SHARE_US" is flagged.
            if (isShare && isFirstLoadShare || isFirstLoadChild) {
                result.isSuccessful = true
                return result
            }

        } else {
            if (symbolList.isNotEmpty()) {
                val symbolMapping = TradeDataManager.shareManager().getActiveMappings()
                for (symbol in symbolList) {
                    // Input duplicates are collected once, in first-seen order.
                    if (symbolMapping[symbol] == null && !nonTranslationList.contains(symbol)) {
                        nonTranslationList.add(symbol)
                    }
                }
            }
            // With no type, an empty symbol list or fully mapped symbols succeed without a
            // request.
            if (nonTranslationList.isEmpty()) {
                result.isSuccessful = true
                return result
            }
        }

        val userProvider = ServiceLocator2.getInstance().userProvider

        val queryMap = LinkedHashMap<String, String>()
        queryMap.apply {
            put("nationalityCode", userProvider.userToken2)
            put("license", userProvider.accountName)
            put(
                "account",
                if (userProvider.isLoggedIn)
                    if (userProvider.userInfo.isGray) "gray" else "normal"
                else "guest"
            )
            if (type.isNotEmpty()) {
                // Case-insensitive: types starting with SHARE are sent as father_type and all
                // others as type.
                if (type.startsWith("SHARE", true)) {
                    put("father_type", type)
                } else {
                    put("type", type)
                }
            }
            if (nonTranslationList.isNotEmpty()) {
                // Only the no-type branch fills this list, so symbols and type never appear
                // together.
                put("symbols", StringUtils.join(nonTranslationList))
            }
        }
        val response = scope.async { TranslationsRequest(queryMap)() }.await()
        result.isSuccessful = response.isSuccessful
        val resultList = response.value?.resultList ?: ArrayList()
        // A successful but empty list keeps isSuccessful true, copies the response's message and
        // code, and leaves the type unflagged, so the next call requests again.
        if (response.isSuccessful && resultList.isNotEmpty()) {
            TradeDataManager.shareManager().addInstrumentMappings(resultList)
            if (type.isNotEmpty()) {
                TradeDataManager.shareManager().codeFlags[type.uppercase()] =
                    true
            }
        } else {
            result.message = response.message
            result.errCode = response.errCode
        }
        return result
    }
}
