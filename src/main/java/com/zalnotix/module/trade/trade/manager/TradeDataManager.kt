/*
 * Holds the trade module's in-memory state in one shared instance: instrument mappings with a
 * fallback set, instrument infos, statuses and quotations keyed by symbol, the order list, the
 * account balance and the tab configuration. Orders enter through setOrders, upsertOrder and
 * removeOrder; setOrders, removeOrder and upsertOrder's insert branch then call refreshCounts,
 * which recomputes executedCount and relatedSymbols. refreshBalance then folds the margin and
 * profit/loss of executed orders into balanceInfo and posts UserBalanceEvent. Tabs are derived
 * from keyPairs by buildTabs, ordered by getTabs against a stored copy in KeyValueStore, and kept
 * in tabCache. Symbol lookups go through getActiveMappings, which uses instrumentMappings and
 * falls back to fallbackInstrumentMappings only while that map is empty.
 */
package com.zalnotix.module.trade.trade.manager

import module.trade.calc.TradeCalculator
import app.channel.CountryConfigManager
import servicelocator.AppUtils
import app.measurement.f0_2
import order.OrderDirection
import order.OrderStatus
import app.appinfo.RequestHeaders
import locator.ServiceLocator2
import app.util.DateUtils
import app.util.KeyValueStore
import app.camera.upload.FavouriteWatchlist
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.event.UserBalanceEvent
import com.zalnotix.module.core.model.BalanceInfo
import com.zalnotix.module.core.model.ConfigInfo
import com.zalnotix.module.core.model.GptSymbolInfo
import com.zalnotix.module.core.model.MockTradeInfo
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.alert.model.AlertInfo
import com.zalnotix.module.trade.alert.model.MonitorInfo
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.model.CategoriesMultipleItem
import com.zalnotix.module.trade.trade.model.InstrumentInfo
import com.zalnotix.module.trade.trade.model.InstrumentMapping
import com.zalnotix.module.trade.trade.model.OrderDetailsInfo
import com.zalnotix.module.trade.trade.model.OrderInfo
import com.zalnotix.module.trade.trade.model.StatusInfo
import com.zalnotix.module.trade.trade.model.TradeTabInfo
import java.math.BigDecimal
import java.math.RoundingMode
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 交易 Module 数据中枢
 * 托管交易域缓存数据：品种配置、交易 Tab、行情快照、持仓 / 挂单订单、账户余额
 * 以及按 symbol 索引的快捷缓存（预警、监控）
 *
 * 数据层次：
 * - InstrumentMapping ：品种静态信息
 * - InstrumentInfo    ：品种扩展信息
 * - Status            ：品种交易状态
 * - QuotationInfo     ：实时报价
 * - OrderDetailsInfo  ：持仓 / 挂单
 * - BalanceInfo       ：账户余额
 * - ConfigInfo.InstrumentKeyPair：品种 Tab 配置
 */
class TradeDataManager {

    // ==================== 二级品种索引（按 symbol 快捷查询） ====================

    val alertsBySymbol = LinkedHashMap<String?, MutableList<AlertInfo>>()

    /**
     * Rebuilt wholesale by updateMonitors, grouped by instrumentSymbol. The key type is nullable,
     * so orders with a null symbol share one entry. alertsBySymbol above is filled the same way by
     * updateAlerts.
     */
    val monitorsBySymbol = LinkedHashMap<String?, MutableList<MonitorInfo>>()

    @JvmField
    val cachedMap = LinkedHashMap<Any, Any>()

    val cachedList = ArrayList<Any>()

    /**
     * A copy-on-write list, so loops in findOrder and getOrdersByStatus walk a snapshot while
     * writers swap or insert entries. After setOrders, executed orders come first and pending
     * orders follow. upsertOrder puts brand-new orders at index 0.
     */
    val orderDetails = CopyOnWriteArrayList<OrderDetailsInfo>()

    var mockTradeInfo : MockTradeInfo? = null

    /**
     * Filled by putInstrumentInfo, keyed by InstrumentInfo.symbol. When a symbol is absent here,
     * getRelatedSymbols returns an empty set for it.
     */
    val instrumentInfos = HashMap<String?, InstrumentInfo>()

    /**
     * Written only through putQuotation. upsertOrder reads it to stamp the current buy and sell
     * prices onto orders.
     */
    @JvmField
    val quotations = HashMap<String?, QuotationInfo>()

    /**
     * Filled by putStatus. filterCategories compares the status string of each entry with the
     * tradable states.
     */
    val statusMap = HashMap<String?, StatusInfo>()

    val gptSymbols = HashMap<String, GptSymbolInfo>()

    val symbolAliases = HashMap<String, String>()

    var firstText = ""

    /** The tab selected on the market page; its fragments subscribe only when it is theirs. */
    var activeTabCode = ""

    var thirdText = ""

    var fourthText = ""

    var fifthText = ""

    var sixthText = ""

    var seventhText = ""

    /**
     * Replaced with a fresh set by refreshCounts on each recount, never mutated in place. It
     * covers the symbols of every order, pending ones included, plus their conversion symbols.
     */
    var relatedSymbols = hashSetOf<String>()

    /** A trade-page tab index (decimal) to open on the page's next onVisible; "" for none. */
    @JvmField
    var currentTabIndex = ""

    /** The tab selected on the favourites page; its fragments subscribe only when it is theirs. */
    var currentTab = ""

    /**
     * Filled once by getTabs and then returned as the same list instance on every call. updateTabs
     * replaces its contents.
     */
    val tabCache = ArrayList<TradeTabInfo>()

    var loaded = false

    /**
     * refreshBalance writes into this object only when it is non-null. While it is null, no
     * balance is computed into it and no UserBalanceEvent is posted.
     */
    var balanceInfo: BalanceInfo? = null

    /**
     * Filled by addInstrumentMappings. It is emptied whenever updateInstrumentMappings receives a
     * non-empty list, and it is consulted only while instrumentMappings is empty.
     */
    val fallbackInstrumentMappings = LinkedHashMap<String, InstrumentMapping>()

    /**
     * Keyed by symbol and replaced wholesale by updateInstrumentMappings.
     */
    val instrumentMappings = LinkedHashMap<String, InstrumentMapping>()

    /**
     * Maps upper-cased key pair codes to true. Within this class, entries are only ever set to
     * true, and only by rebuildCodeFlags.
     */
    val codeFlags = HashMap<String, Boolean>()

    /**
     * The configured instrument key pairs. They are the single source for buildTabs,
     * joinShareCodes, getShareKeyPairs and rebuildCodeFlags.
     */
    var keyPairs: List<ConfigInfo.InstrumentKeyPair> = ArrayList()

    @JvmField
    val pendingList = ArrayList<Any>()

    val extraList = ArrayList<Any>()

    /**
     * The number of EXECUTED orders. refreshCounts recomputes it and clearOrders zeroes it.
     */
    var executedCount: Int = 0

    /**
     * Stamped by refreshBalance right after its guide check, so it does not move while the guide
     * is shown.
     */
    var lastUpdateTime: Long = 0L

    /**
     * A nested object is initialised on first access, so INSTANCE is created once, the first time
     * shareManager() is called.
     */
    object ShareManagerHolder {
        val INSTANCE = TradeDataManager()
    }

    companion object {

        /**
         * Always returns the holder's instance. setOrders also goes through this, so it reads
         * instrument infos from the shared instance rather than from the receiver.
         */
        fun shareManager(): TradeDataManager {
            return ShareManagerHolder.INSTANCE
        }

        /*交易 Tab 的本地缓存 key，lite 模式下单独存放*/
        @JvmStatic
        fun getTradeTabsCacheKey(): String {
            // The suffix is set only when lite is both supported and switched on. The key is then
            // "trade_tabs_lite", otherwise "trade_tabs", so the lite and full tab orders are
            // stored separately.
            var suffix = ""
            if (RequestHeaders.isLiteSupported() && RequestHeaders.isLiteMode()) {
                suffix = "lite"
            }
            return if (suffix.isNotEmpty()) "trade_tabs_$suffix" else "trade_tabs"
        }

        /**
         * Returns false for a logged-out user even if favourites are stored. It reloads the
         * watchlist on every call.
         */
        @JvmStatic
        fun hasFavoriteSymbols(): Boolean {
            return (ServiceLocator2.getInstance().userProvider).isLoggedIn()
                    && !FavouriteWatchlist.getInstance().loadFavourites().isEmpty()
        }

        @JvmStatic
        fun isFavoriteSymbol(symbol: String?): Boolean {
            // Logged-out users get false without the watchlist being loaded.
            if ((ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
                return FavouriteWatchlist.getInstance().loadFavourites().contains(symbol)
            }
            return false
        }

        /*按用户保存品种的杠杆*/
        @JvmStatic
        fun saveSymbolLeverage(leverage: Int, symbol: String?) {
            // The user id is appended directly to the prefix, so each user gets their own map. The
            // whole map is read, updated with this symbol and written back.
            val key = "symbol_leverages" + (ServiceLocator2.getInstance().userProvider).getUserId()
            val map = KeyValueStore.getObject(key, LinkedHashMap<String?, Any?>()) as MutableMap<String?, Any?>?
            map?.put(symbol, leverage)
            KeyValueStore.putObject(map, key)
        }

        /*保存品种上次下单的数量*/
        @JvmStatic
        fun saveLastQuantity(symbol: String?, quantity: BigDecimal?) {
            // Unlike the leverage map, this key is not per user, so the last quantity is shared
            // across accounts on the device.
            val map = KeyValueStore.getObject("last_quantity", LinkedHashMap<String?, Any?>()) as MutableMap<String?, Any?>?
            map?.put(symbol, quantity)
            KeyValueStore.putObject(map, "last_quantity")
        }

        @JvmStatic
        fun getLastQuantity(symbol: String?): BigDecimal? {
            // Yields null when the symbol has never been saved. The stored value is cast to
            // BigDecimal.
            val map = KeyValueStore.getObject("last_quantity", LinkedHashMap<String?, Any?>()) as Map<String?, Any?>?
            if (map != null) {
                return map[symbol] as BigDecimal?
            }
            return null
        }
    }

    /*获取关联品种,币对的关联*/
    fun getRelatedSymbols(symbol: String?): HashSet<String> {
        // Uses the logged-in user's region from the user provider.
        return getRelatedSymbols(symbol, (ServiceLocator2.getInstance().userProvider).getRegion())
    }

    /*获取关联品种,币对的关联*/
    fun getRelatedSymbols(symbol: String?, region: String?): HashSet<String> {
        // Returns an empty set for a null or empty symbol or region, and also when no
        // InstrumentInfo is cached for the symbol.
        if (symbol.isNullOrEmpty() || region.isNullOrEmpty()) {
            return hashSetOf()
        }
        val symbols = hashSetOf<String>()
        val instrumentInfo = getInstrumentInfo(symbol) ?: return hashSetOf()
        // The result is the symbol itself plus the conversion symbols for both its currency and
        // its margin currency. The set removes overlaps between them.
        val currencyCodes = AppUtils.buildConversionSymbols(instrumentInfo.currencyCode, region)
        val marginCurrencyCodes = AppUtils.buildConversionSymbols(instrumentInfo.marginCurrencyCode, region)

        symbols.add(symbol)
        symbols.addAll(currencyCodes)
        symbols.addAll(marginCurrencyCodes)
        return symbols
    }

    /**
     * The market page's groups after its fixed first tab, as (code, name, hasSubTypes); a group
     * whose code is the father of other key pairs (e.g. SHARE) opens as a stock page.
     */
    fun getInstrumentKeyGroups(): List<Triple<String, String, Boolean>> =
        buildTabs().map { tab -> Triple(tab.tabCode, tab.tabName, keyPairs.any { it.fatherCode.equals(tab.tabCode, true) }) }

    /** The key pairs under one father code, e.g. the share markets under SHARE. */
    fun getInstrumentKeyPairs(fatherCode: String): ArrayList<ConfigInfo.InstrumentKeyPair> =
        keyPairs.filterTo(ArrayList()) { it.fatherCode.equals(fatherCode, true) }

    /**
     * Matches the father code "SHARE" exactly, ignoring case. rebuildCodeFlags, by contrast,
     * checks whether a code merely contains "SHARE".
     */
    fun getShareKeyPairs(): ArrayList<ConfigInfo.InstrumentKeyPair> {
        val list = ArrayList<ConfigInfo.InstrumentKeyPair>()
        for (e in keyPairs) {
            if(e.fatherCode.equals("SHARE", true)){
                list.add(e)
            }
        }
        return list
    }

    /**
     * An empty argument concatenates the industries of every share key pair into one list.
     * Otherwise the argument is matched against each pair's own code, ignoring case, and the first
     * match's industry list is returned as is, or null if nothing matches.
     */
    fun getIndustries(fatherCode: String): List<ConfigInfo.Industry>? {
        val shareKeyPair = getShareKeyPairs()
        if (fatherCode.isEmpty()) {
            val industries: ArrayList<ConfigInfo.Industry> = ArrayList<ConfigInfo.Industry>()
            for (keyPair in shareKeyPair) {
                industries.addAll(keyPair.industrys)
            }
            return industries.toList()
        }
        return shareKeyPair.firstOrNull {it.code.equals(fatherCode, true)}?.industrys
    }

    /**
     * 返回该 symbol 所有 NPL 的叠加总和
     */
    fun sumOriginalNpl(symbol: String?): BigDecimal {
        // Adds originalCurrentNpl over every order for the symbol, executed and pending alike. The
        // result is zero when there are none.
        var result = BigDecimal.ZERO
        orderDetails.asSequence().filter { it.orderInfo?.instrumentSymbol == symbol }.toList().forEach {
            result = result.add(it.originalCurrentNpl)
        }
        return result
    }

    fun getStatus(symbol: String?): StatusInfo? {
        return statusMap[symbol]
    }

    /**
     * Returns 0 when no status is cached for the symbol.
     */
    fun getStatusCode(symbol: String?): Int {
        return getStatus(symbol)?.let { f0_2.getStatusCode(it) } ?: 0
    }

    /**
     * Index 0 is the fixed "my_favorite" tab, so getTabs()[i] maps to i+1. Matching ignores case
     * and returns -1 when the code is absent. For example, with tabs [populars, FX], the code "fx"
     * gives 2.
     */
    fun indexOfTab(code: String): Int {
        val tabs = arrayListOf("my_favorite")
        tabs.addAll(this.getTabs().map { it.component1().lowercase(Locale.ROOT) })
        return tabs.indexOf(code.lowercase(Locale.ROOT))
    }

    /**
     * Returns ("--","--") for a null or empty symbol or on any exception. A mapped symbol with a
     * blank name uses the symbol as its name. An unmapped symbol returns (symbol, symbol).
     */
    fun getDisplayNameAndDescription(symbol: String?): Pair<String, String> {
        return try {
            if (symbol.isNullOrEmpty()) {
                return Pair("--", "--")
            }

            val mapping = getActiveMappings().get(symbol)
            if (mapping != null) {
                val displayName = mapping.name.takeIf { it.isNotEmpty() } ?: symbol
                val displayDesc = mapping.description
                Pair(displayName, displayDesc)
            } else {
                Pair(symbol, symbol)
            }
        } catch (e: Exception) {
            Pair("--", "--")
        }
    }

    /**
     * Shares the instance lock with upsertOrder and the list swap in setOrders. It returns false,
     * without recounting, when no order has that id.
     */
    @Synchronized
    fun removeOrder(orderId: String?): Boolean {
        val existing = findOrder(orderId) ?: return false
        val removed  = orderDetails.remove(existing)
        refreshCounts()
        return removed
    }

    /**
     * An empty list is ignored and the current mappings stay. Otherwise the primary map is
     * refilled, the fallback map is dropped so lookups switch to the primary map, and the code
     * flags are rebuilt.
     */
    fun updateInstrumentMappings(mappings: List<InstrumentMapping>) {
        if (mappings.isEmpty()) {
            return
        }else{
            instrumentMappings.clear()
            for (mapping in mappings) {
                instrumentMappings[mapping.symbol] = mapping
            }
            fallbackInstrumentMappings.clear()
            rebuildCodeFlags()
        }
    }

    /**
     * Writes only into the fallback map, where a later entry for the same symbol overwrites an
     * earlier one. These entries affect lookups only while the primary map is empty.
     */
    fun addInstrumentMappings(mappings: List<InstrumentMapping>) {
        if (mappings.isEmpty()) {
            return
        }
        for (mapping in mappings) {
            fallbackInstrumentMappings[mapping.symbol] = mapping
        }
    }

    /**
     * Does nothing until primary mappings exist. For example, codes "US_SHARE" and "FX" set the
     * flags US_SHARE, FX and SHARE to true.
     */
    fun rebuildCodeFlags() {
        if (instrumentMappings.isEmpty()) return
        var hasShare = false
        for (kp in keyPairs) {
            if (!hasShare && kp.code.contains("SHARE", ignoreCase = true)) {
                hasShare = true
            }
            codeFlags[kp.code.uppercase(Locale.ROOT)] = true
        }
        if (hasShare) {
            codeFlags["SHARE"] = true
        }
    }

    /**
     * Clears the index first, so a null or empty list leaves it empty. groupBy keeps first-seen
     * order, and each group is copied into its own ArrayList.
     */
    fun updateMonitors(list: List<MonitorInfo>?) {
        monitorsBySymbol.clear()
        if (list.isNullOrEmpty()) return
        list.asSequence()
            .groupBy({ it.instrumentSymbol },{it})

            .forEach { (symbol, items) ->
                monitorsBySymbol[symbol] = ArrayList(items)
            }
    }

    /**
     * Same rebuild as updateMonitors. The lists are mutable copies because removeAlerts removes
     * entries from them in place.
     */
    fun updateAlerts(list: List<AlertInfo>?) {
        alertsBySymbol.clear()
        if (list.isNullOrEmpty()) return
        list.asSequence()
            .groupBy {
                it.instrumentSymbol
            }
            .forEach { (symbol, items) ->
                alertsBySymbol[symbol] = ArrayList(items)
            }
    }

    /*统计持仓余额信息*/
    fun refreshBalance() {
        // While the guide is shown, nothing is recalculated, timestamped or posted.
        if (AppState.isGuideShown) return
        lastUpdateTime = System.currentTimeMillis()
        // Only EXECUTED orders count toward the totals, so pending orders add no margin or
        // profit/loss.
        val list = getOrdersByStatus(OrderStatus.EXECUTED)
        var totalProfitLoss = BigDecimal.ZERO
        var totalMargin = BigDecimal.ZERO
        if (list.isNotEmpty()) {
            val region = (ServiceLocator2.getInstance().userProvider).getRegion()
            for (item in list) {
               // For real-time formula instruments, margin is recomputed from the current
               // partyPrice with rate = 1/leverage to 10 places; for example, leverage 200 gives
               // 0.005. Other orders keep their stored margin. Each executed order needs both
               // instrumentInfo and orderInfo here.
               if (item.instrumentInfo!!.isRealTimeFormula()) {
                    val rate = BigDecimal.ONE.divide(item.orderInfo!!.leverage, 10, RoundingMode.HALF_UP)
                    val orderInfo = item.orderInfo!!
                    orderInfo.type
                    orderInfo.margin = TradeCalculator.calcMargin(region, orderInfo.openingPrice, item.partyPrice, item.instrumentInfo, orderInfo.volume,
                        rate,
                        false,
                    )
                }
                totalMargin = totalMargin.add(item.orderInfo!!.margin)
                totalProfitLoss = totalProfitLoss.add(item.originalCurrentNpl)
            }
        }
        balanceInfo?.let {
            // Profit/loss is cut toward zero at 2 places, so -12.349 becomes -12.34. Maintenance
            // margin is half the total margin, rounded HALF_DOWN, so a margin of 0.01 gives 0.005,
            // which becomes 0.00.
            it.profitOrLoss = totalProfitLoss.setScale(2, RoundingMode.DOWN)
            it.margin = totalMargin
            it.maintenanceMargin = totalMargin.multiply(BigDecimal(0.5)).setScale(2, RoundingMode.HALF_DOWN)
            // Overnight funding is reset only when there are no executed orders; otherwise its
            // value is left untouched.
            if (list.isEmpty()) {
                it.overnightFunding = BigDecimal.ZERO
            }
            UserBalanceEvent.post()
        }
    }

    /**
     * Derives both executedCount and relatedSymbols from the current orderDetails.
     */
    fun refreshCounts() {
        executedCount = getOrdersByStatus(OrderStatus.EXECUTED).size
        orderDetails.size
        relatedSymbols = computeRelatedSymbols()
    }


    fun putStatus(statusInfo: StatusInfo) {
        statusMap[statusInfo.symbol] = statusInfo
    }

    /**
     * Each entry goes through putQuotation with the timestamp check, so an older snapshot never
     * replaces a newer one. Null entries are dropped there.
     */
    fun updateQuotations(quotationInfos: List<QuotationInfo?>?) {
        if (quotationInfos.isNullOrEmpty()) return
        quotationInfos.forEach { putQuotation(it, checkTimestamp = true) }
    }

    fun putInstrumentInfo(instrumentInfo: InstrumentInfo) {
        instrumentInfos[instrumentInfo.symbol] = instrumentInfo
    }

    /**
     * needCalculateMargin recomputes the incoming order's margin before merging. For an existing
     * id, ignoreData=true patches prices and take-profit/stop-loss levels onto the stored record,
     * plus quantity and order price only while that record is PENDING. ignoreData=false swaps in
     * the new orderInfo wholesale.
     */
    @Synchronized
    fun upsertOrder(order: OrderDetailsInfo,needCalculateMargin: Boolean = true,ignoreData : Boolean = false) {
        // An order without orderInfo is ignored entirely.
        val orderInfo = order.orderInfo ?: return
        if (needCalculateMargin) {
            val region = (ServiceLocator2.getInstance().userProvider).getRegion()
            val rate = BigDecimal.ONE.divide(orderInfo.leverage, 10, RoundingMode.HALF_UP)
            orderInfo.type
            orderInfo.margin = TradeCalculator.calcMargin(
                region, orderInfo.openingPrice, order.partyPrice, order.instrumentInfo, orderInfo.volume,
                rate,
                false,
            )
        }
        val exist  = findOrder(orderInfo.orderId)
        if (exist != null) {
            // With no cached quotation, a default-constructed QuotationInfo supplies the prices.
            val quotation = this.quotations[orderInfo.instrumentSymbol] ?: QuotationInfo()
            if (ignoreData) {
                val existInfo = exist.orderInfo!!
                existInfo.currentSellPrice = quotation.sellPrice
                existInfo.currentBuyPrice = quotation.buyPrice
                if (existInfo.status == OrderStatus.PENDING) {
                    existInfo.quantity = orderInfo.quantity
                    existInfo.orderPrice = orderInfo.orderPrice
                }
                existInfo.takeProfitPrice = orderInfo.takeProfitPrice
                existInfo.stopLossPrice = orderInfo.stopLossPrice
                existInfo.trailingStopLossPips = orderInfo.trailingStopLossPips
            }else{
                orderInfo.currentSellPrice = quotation.sellPrice
                orderInfo.currentBuyPrice = quotation.buyPrice
                exist.orderInfo = orderInfo
            }
        } else {
            val quotation : QuotationInfo = this.quotations[orderInfo.instrumentSymbol] ?: QuotationInfo()
            orderInfo.currentSellPrice = quotation.sellPrice
            orderInfo.currentBuyPrice = quotation.buyPrice
            // Inserted at the head, so the newest order lists first even ahead of executed ones.
            orderDetails.add(0,order)
            refreshCounts()
        }
    }

    /**
     * Wraps each order with its cached instrument info and keeps the first occurrence of each id
     * within its status group. Executed orders go first. For example, [P1, E1, E1, P2] becomes
     * [E1, P1, P2]. The list swap and recount run under the instance lock.
     */
    fun setOrders(orders: List<OrderInfo>) {
        val sorted = ArrayList<OrderDetailsInfo>()
        val pending  = ArrayList<OrderDetailsInfo>()
        val executedIds = HashSet<String?>()
        val pendingIds  = HashSet<String?>()

        orders.forEach { order ->
            val item = OrderDetailsInfo()
            item.orderInfo = order
            item.instrumentInfo = shareManager().getInstrumentInfo(order.instrumentSymbol)

            if (order.status==OrderStatus.EXECUTED) {
                if (!executedIds.contains(order.orderId)) {
                    executedIds.add(order.orderId)
                    sorted.add(item)
                }
            } else {
                if (!pendingIds.contains(order.orderId)) {
                    pendingIds.add(order.orderId)
                    pending.add(item)
                }
            }
        }
        sorted.addAll(pending)
        synchronized(this) {
            orderDetails.clear()
            orderDetails.addAll(sorted)
            refreshCounts()
        }
    }

    /**
     * A null input is ignored. With checkTimestamp set and an existing entry, only a strictly
     * newer timestamp replaces it; equal timestamps such as 100 vs 100 keep the old entry.
     * Otherwise the quotation is always stored.
     */
    fun putQuotation(quotationInfo: QuotationInfo?, checkTimestamp: Boolean) {
        if (quotationInfo == null) return
        val key = quotationInfo.symbol
        val existing = quotations[key]
        if (checkTimestamp && existing != null) {
            if (quotationInfo.updateTimestamp > existing.updateTimestamp) {
                quotations[key] = quotationInfo
            }
        } else {
            quotations[key] = quotationInfo
        }
    }

    /**
     * Returns null when the symbol has no orders in this direction or the built item has none.
     * Orders arrive newest first, and a repeated id is added only once.
     */
    fun buildCategoryItem(symbol: String?,type: OrderDirection,): CategoriesMultipleItem? {
        val seenIds: MutableSet<String?> = HashSet()
        val orders = getOrdersFiltered(symbol, type)
        if (orders.isEmpty()) return null
        val item = CategoriesMultipleItem.toItem(symbol, type)
        for (order in orders) {
            val orderInfo = order.orderInfo
            if (orderInfo != null && !seenIds.contains(orderInfo.orderId)) {
                seenIds.add(orderInfo.orderId)
                item.addOrder(order)
            }
        }
        return if (item.isOrderListNullOrEmpty) null else item
    }

    /**
     * Zeroes the count directly. relatedSymbols keeps its last value until refreshCounts next
     * runs.
     */
    fun clearOrders() {
        orderDetails.clear()
        executedCount = 0
    }

    /**
     * The action runs only when the symbol already has alerts. A null result returns false.
     * Removal is by equality, the key is dropped once its list empties, and the result tells
     * whether anything was removed.
     */
    fun removeAlerts(symbol: String, action: () -> List<AlertInfo>?): Boolean {
        if (!alertsBySymbol.containsKey(symbol)) return false
        val toRemove = action.invoke()
        if (toRemove == null) return false
        val list = alertsBySymbol[symbol] 
        if (list != null) {
            val removed = list.removeAll(toRemove)
            if (list.isEmpty()) {
                alertsBySymbol.remove(symbol)
            }
            return removed
        }
        return false
    }

    /**
     * Collects the currencyPair entries of every active mapping whose type equals "FX", ignoring
     * case. Duplicates across mappings are kept.
     */
    val fxCurrencyPairs: List<String>
        get() {
            val mappings = getActiveMappings().filterValues { it.type.equals("FX", ignoreCase = true) }
            val currencyPairs = mappings.values.flatMap { it.currencyPair }
            return currencyPairs.toList()
        }

    /**
     * Skips items with no symbol. With needFilterStatus set, only MARKET_OPEN, ONLY_SELL, ONLY_BUY
     * and ONLY_CLOSE pass, and a symbol with no cached status fails. A non-empty type is matched
     * as a substring of the mapping type, so "SHARE" passes "US_SHARE" and unmapped symbols fail.
     */
    @Synchronized
    fun filterCategories(rawList: List<CategoriesMultipleItem>, instrumentType: String, needFilterStatus: Boolean): ArrayList<CategoriesMultipleItem> {
        val filtered = ArrayList<CategoriesMultipleItem>()
        rawList.forEach { item ->
            val symbol = item.mSymbol
            if (symbol.isNullOrEmpty()) return@forEach
            val statusInfo = if (needFilterStatus) statusMap[symbol] else null
            val validStatus = !needFilterStatus || setOf("MARKET_OPEN", "ONLY_SELL", "ONLY_BUY", "ONLY_CLOSE").contains(statusInfo?.status)
            val statusOk = validStatus
            val typeOk = if (instrumentType.isNotEmpty()) {
                val mapping = getMapping(symbol)
                mapping?.type?.contains(instrumentType, ignoreCase = true) == true
            } else {
                true
            }
            if (statusOk && typeOk) {
                filtered.add(item)
            }
        }
        return ArrayList<CategoriesMultipleItem>(filtered)
    }

    fun getMapping(symbol: String?): InstrumentMapping? {
        return getActiveMappings().get(symbol)
    }

    /**
     * Orders for one symbol and direction, newest first.
     */
    fun getOrdersFiltered(symbol: String?, orderType: OrderDirection): List<OrderDetailsInfo> {
        return orderDetails.asSequence()
            .filter { it.orderInfo?.instrumentSymbol == symbol && it.orderInfo?.type == orderType }
            .toList()
            .sortedWith(OrderDatetimeDescComparator())
    }

    /**
     * Returns the live map rather than a copy, so what callers read reflects later updates.
     */
    fun getActiveMappings(): LinkedHashMap<String, InstrumentMapping> {
        return if (instrumentMappings.isEmpty()) fallbackInstrumentMappings else instrumentMappings
    }

    fun getInstrumentInfo(symbol: String?): InstrumentInfo? {
        return instrumentInfos[symbol]
    }

    /**
     * Returns "" for a null or empty symbol. A mapped symbol returns its customAlias even when
     * that is empty. An unmapped symbol is returned as is.
     */
    fun getCustomAliasOrSymbol(symbol: String?): String {
        if (symbol.isNullOrEmpty()) return ""
        val mapping = getMapping(symbol)
        if (mapping != null) {
            return mapping.customAlias
        }
        return symbol
    }

    /** Whether the symbol is a share: its instrument type is one of the SHARE markets (e.g. "US_SHARE"), as rebuildCodeFlags reads the codes. */
    fun isSharedSymbol(symbol: String?): Boolean = getInstrumentType(symbol)?.contains("SHARE", ignoreCase = true) == true

    /** Whether an instrument type is one of the SHARE markets (e.g. "US_SHARE"). */
    fun containsShare(type: String?): Boolean = type?.contains("SHARE", ignoreCase = true) == true

    /**
     * Returns null for a null or empty code or for an unmapped symbol.
     */
    fun getInstrumentType(symbolCode: String?): String? {
        if (symbolCode.isNullOrEmpty()) return null
        val part = getMapping(symbolCode)
        return part?.type
    }

    /**
     * Produces one tab per distinct top-level code or father code, in first-seen order. A
     * top-level pair uses its name, or its code if the name is empty. A child pair contributes its
     * father's tab. For example, [FX, US_SHARE←SHARE, HK_SHARE←SHARE] gives [FX, SHARE].
     */
    fun buildTabs(): ArrayList<TradeTabInfo> {
        val result = ArrayList<TradeTabInfo>()
        for (config in keyPairs) {
            var parent : TradeTabInfo? = null
            if (config.fatherCode.isNullOrEmpty()) {
                for (e in result) {
                    if (e.tabCode == config.code) {
                        parent = e
                        break
                    }
                }
                if (parent == null) {
                    val tabName = config.name.ifEmpty { config.code }
                    result.add(TradeTabInfo(config.code, tabName))
                }
            } else {
                for (e in result) {
                    if (e.tabCode == config.fatherCode) {
                        parent = e
                        break
                    }
                }
                if (parent == null) {
                    parent = TradeTabInfo(config.fatherCode, config.fatherName)
                    result.add(parent)
                }
            }
        }
        return result
    }

    /**
     * The candidate tabs are the fixed populars tab plus buildTabs(). A stored order is kept for
     * tabs that still exist, codes missing from config are dropped, unseen tabs go first, and the
     * merged list is saved back. For example, stored [FX, populars] against [populars, FX, SHARE]
     * gives [SHARE, FX, populars].
     */
    fun getTabs(): ArrayList<TradeTabInfo> {
        if (!tabCache.isEmpty()) {
            return tabCache
        }
        val result = ArrayList<TradeTabInfo>()
        val fallback = ArrayList<TradeTabInfo>()
        fallback.add(TradeTabInfo("populars", "Hot", true))
        fallback.addAll(buildTabs())

        val stored = KeyValueStore.getObject(getTradeTabsCacheKey(), emptyList<TradeTabInfo>()) as List<TradeTabInfo>?
        if (stored.isNullOrEmpty()) {
            result.addAll(fallback)
        } else {
            // 按本地保存的 Tab 顺序排列，未保存过的 Tab 排在最前
            val fallbackMap = fallback.associateBy { it.tabCode }
            val originCodes = stored.map { it.tabCode }.toSet()
            val dynamicTabs = stored.mapNotNull { fallbackMap[it.tabCode] }
            val newTabs = fallback.filter { !originCodes.contains(it.tabCode) } 
            val mergedTabs = newTabs + dynamicTabs
            result.addAll(mergedTabs)
            KeyValueStore.putObject(mergedTabs, getTradeTabsCacheKey())
            tabCache.clear()
        }
        tabCache.addAll(result)
        return tabCache
    }

    /** Keeps the user's tab order (favourites excluded): the cache and the stored list getTabs() reads back. */
    fun updateTabs(tabs: List<TradeTabInfo>) {
        // Stores a copy of the list, so later changes to the caller's list do not reach the saved
        // order.
        tabCache.clear()
        tabCache.addAll(tabs)
        KeyValueStore.putObject(ArrayList(tabs), getTradeTabsCacheKey())
    }

    /**
     * A linear scan that returns the first order whose id equals the argument. A null id matches
     * an order whose own id is null.
     */
    fun findOrder(tradingNumber : String?): OrderDetailsInfo? {
        for(child in orderDetails){
            val orderInfo = child.orderInfo
            if (orderInfo != null && orderInfo.orderId == tradingNumber) {
                return child
            }
        }
        return null
    }

    /**
     * Takes the union of getRelatedSymbols over every order, using the user's region. Each order
     * must have orderInfo.
     */
    fun computeRelatedSymbols(): HashSet<String> {
        val result = HashSet<String>()
        for (item in orderDetails) {
            val symbols = getRelatedSymbols(item.orderInfo!!.instrumentSymbol)
            for (symbol in symbols) {
                result.add(symbol)
            }
        }
        return result
    }

    // -------------------------------------------------------------------------
    // 工具方法与内部类
    // -------------------------------------------------------------------------

    /**
     * 按订单时间降序（最新排在前）
     */
    class OrderDatetimeDescComparator : Comparator<OrderDetailsInfo> {
        /**
         * Both times come from ISO strings. Comparing b to a makes later times sort first.
         */
        override fun compare(a: OrderDetailsInfo, b: OrderDetailsInfo): Int {
            val timeA = DateUtils.parseIsoToMillis(a.orderInfo!!.orderDatetime)
            val timeB = DateUtils.parseIsoToMillis(b.orderInfo!!.orderDatetime)
            return compareValues(timeB,timeA)
        }
    }

    /**
     * 同样按订单时间降序（最新排在前）
     */
    class OrderDatetimeAscComparator : Comparator<OrderDetailsInfo> {
        override fun compare(a: OrderDetailsInfo, b: OrderDetailsInfo): Int {
            val timeA = DateUtils.parseIsoToMillis(a.orderInfo!!.orderDatetime)
            val timeB = DateUtils.parseIsoToMillis(b.orderInfo!!.orderDatetime)
            return compareValues(timeB, timeA)
        }
    }

    /**
     * All orders for the symbol regardless of direction or status, newest first.
     */
    fun getOrdersByKey(symbol: String?): List<OrderDetailsInfo> {
        return orderDetails.asSequence()
            .filter { it.orderInfo?.instrumentSymbol == symbol }
            .toList()
            .sortedWith(OrderDatetimeAscComparator())
    }

    /**
     * Returns a new list on each call, so callers may modify it without touching orderDetails.
     */
    fun getOrdersByStatus(status: OrderStatus): ArrayList<OrderDetailsInfo> {
        return orderDetails.asSequence()
            .filter { it.orderInfo?.status == status }
            .toCollection(ArrayList())
    }

    /**
     * When lite is supported, which is checked without isLiteMode, only codes containing "share"
     * or "Indices" are joined. Otherwise every code is joined. For example, [FX, US_SHARE,
     * Indices] gives "US_SHARE,Indices" or "FX,US_SHARE,Indices" respectively.
     */
    fun joinShareCodes(): String {
        val buffer = StringBuilder()
        for ((index, pair) in keyPairs.withIndex()) {
            if (RequestHeaders.isLiteSupported()) {
                if (pair.code.contains("share", true) || pair.code.contains("Indices", true)) {
                    if (buffer.isNotEmpty()) buffer.append(",")
                    buffer.append(pair.code)
                }
            } else {
                buffer.append(pair.code)
                buffer.append(if (index == keyPairs.size - 1) "" else ",")
            }
        }
        return buffer.toString()
    }


    /**
     * Counts orders with the given status whose instrumentSymbol equals formatSymbol exactly.
     */
    fun countOrdersByStatus(type : OrderStatus,formatSymbol : String?): Int {
        val orders = getOrdersByStatus(type).filter { it.orderInfo!!.instrumentSymbol == formatSymbol }
        return orders.size
    }

}
