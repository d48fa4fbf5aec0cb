/*
 * Finds tradable instruments that match a free-text query. It uses the cached instrument mappings
 * when there are any, otherwise a network fetch of instrument translations. search picks the data
 * source and hands results to a SearchCallback, while matchInstruments does the matching. The
 * query becomes uppercase keywords, and each keyword is resolved against the shared key pairs
 * (type codes, industries, countries) and the keywordsBySymbol alias table before every mapping is
 * tested. Hits are keyed by custom alias and ranked per keyword: exact alias first, then
 * containing aliases by match position, then the rest.
 */
package trade.search

import android.text.TextUtils
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ThrowableMessages
import com.zalnotix.module.core.model.ConfigInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import com.zalnotix.module.trade.trade.model.InstrumentMapping
import com.zalnotix.module.trade.trade.model.InstrumentTranslateInfo
import io.reactivex.disposables.Disposable
import app.picker.TradeRequests
import com.zalnotix.module.trade.TradeApi
import io.reactivex.schedulers.Schedulers
import network.ServiceFactory
import io.reactivex.SingleObserver
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.regex.Pattern
import java.util.stream.Collectors

/**
 * Holds no mutable state of its own; each call reads TradeDataManager's key pairs and mappings
 * afresh, plus the constant alias table below.
 */
object InstrumentSearch {

    /**
     * Delivers results through callback synchronously when the keyword is blank or mappings are
     * cached. Otherwise it delivers them later on the main thread, after a request on an io
     * thread, so callers must cope with both timings.
     */
    @JvmStatic
    fun search(keyword: String, callback: SearchCallback) {
        // A blank or whitespace-only keyword short-circuits to an empty list without touching the
        // cache or the network.
        if (TextUtils.isEmpty(keyword.trim())) {
            callback.instrument(mutableListOf())
            return
        }
        // Cached mappings take priority; the network path below is reached only when the cached
        // mapping collection is empty.
        val list = TradeDataManager.shareManager().instrumentMappings.values.toList()
        if (list.isNotEmpty()) {
            callback.instrument(matchInstruments(keyword, list))
            return
        }
        // The subscription's Disposable is not kept, so the request cannot be cancelled from here
        // once started.
        ServiceFactory.INSTANCE.create(TradeApi::class.java).getInstrumentTranslations(TradeRequests.buildUserParams() as Map<String, String>)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : SingleObserver<Any> {
                override fun onError(e: Throwable) {
                    // Request failures reach the caller as a message string produced by
                    // ThrowableMessages, not as the Throwable itself.
                    callback.onError(ThrowableMessages.getMessage(e))
                }

                override fun onSubscribe(disposable: Disposable) {}

                override fun onSuccess(t: Any) {
                    // The response is cast to BaseInfo carrying InstrumentTranslateInfo, and its
                    // resultList is matched exactly like cached mappings.
                    val baseInfo = t as BaseInfo<InstrumentTranslateInfo>
                    if (baseInfo.value != null) {
                        callback.instrument(
                            matchInstruments(
                                keyword,
                                baseInfo.value!!.resultList
                            )
                        )
                    } else {
                        // A response with no value is reported through onError with an empty
                        // message rather than as an empty result list.
                        callback.onError("")
                    }
                }
            })
    }

    /**
     * Returns matched mappings in ranked order, or an empty list when the input is null or empty.
     * Both the cached and the fetched paths pass their list in here.
     */
    @JvmStatic
    fun matchInstruments(
        keyword: String,
        instrumentMappings: List<InstrumentMapping>?
    ): List<InstrumentMapping> {
        // Hits are keyed by customAlias, and the first mapping stored for an alias wins, so
        // earlier keywords and earlier list positions take precedence.
        val map: MutableMap<String, InstrumentMapping> = HashMap()
        var result: MutableList<InstrumentMapping> = ArrayList()
        if (!instrumentMappings.isNullOrEmpty()) {
            val types = TradeDataManager.shareManager().keyPairs
            // Characters stripped from each segment before it becomes a keyword; the whole trimmed
            // query is kept unstripped as the first keyword.
            val pattern = Pattern.compile("[~`!@#\\$¥%\\^*',:;\"?=/<>《》]")
            val keywords: MutableList<String> = ArrayList()
            // The full query always comes first in keywords, so it is ranked first later. Example:
            // "Gold XAU" gives keywords GOLD XAU, GOLD, XAU.
            val key = keyword.trim().uppercase()
            keywords.add(key)
            if (keyword.trim().contains(" ")) {
                // Splits the untrimmed keyword, so a leading or doubled space yields an empty
                // segment, which is added once as an empty keyword; repeated segments are skipped.
                val segments =
                    keyword.split(" ")
                        .toTypedArray()
                for (segment in segments) {
                    val segmentKey =
                        pattern.matcher(segment).replaceAll("").trim().uppercase()
                    if (!keywords.contains(segmentKey)) {
                        keywords.add(segmentKey)
                    }
                }
            } else {
                // A single-word query adds a punctuation-stripped variant: "AAPL?" yields AAPL?
                // and AAPL, and when nothing is stripped the duplicate is not added.
                val segmentKey =
                    pattern.matcher(keyword).replaceAll("").trim().uppercase()
                if (!keywords.contains(segmentKey)) {
                    keywords.add(segmentKey)
                }
            }

            for (item in keywords) {
                var itemKey: String = item
                // Synonyms are mapped onto key-pair names before the type lookup. Only this lookup
                // uses itemKey; the industry, country and symbol lookups below use item.
                when (itemKey.lowercase()) {
                    "shares", "stock", "stocks" -> itemKey = "share"
                    "currencies" -> itemKey = "crypto"
                }
                // First key pair whose name or English name equals the keyword ignoring case; its
                // code is later tested as a substring of each mapping's type.
                val keyPair = types.stream()
                    .filter { m: ConfigInfo.InstrumentKeyPair ->
                        m.name.equals(
                            itemKey,
                            ignoreCase = true
                        ) || m.engName.equals(itemKey, ignoreCase = true)
                    }
                    .findFirst().orElse(null)
                val keyPairCode: String? = keyPair?.code
                val code: String
                // When no key pair matches, share synonyms still get the code "share" (for example
                // STOCKS becomes share). Any other keyword gets an empty code, which turns
                // codeFlag off.
                if (keyPairCode != null) {
                    code = keyPairCode
                } else if (itemKey.equals("share", ignoreCase = true)) {
                    code = "share"
                } else {
                    code = ""
                }
                // Industries of every key pair are flattened and searched by exact name or English
                // name. No match leaves industryCode empty, which turns industryFlag off; the list
                // is rebuilt for each keyword.
                val industries = ArrayList<ConfigInfo.Industry>()
                for (pair in types) {
                    industries.addAll(pair.industrys)
                }
                val industry =
                    industries.stream().filter { m: ConfigInfo.Industry ->
                        m.name.equals(
                            item,
                            ignoreCase = true
                        ) || m.engName.equals(item, ignoreCase = true)
                    }
                        .findFirst().orElse(null)
                val industryCode: String?
                if (industry != null) {
                    industryCode = industry.code
                } else {
                    industryCode = ""
                }
                // "asx" is looked up as the Australian market
                val country = if (item.isNotEmpty()) {
                    if (item.equals("asx", ignoreCase = true)) "au" else item
                } else {
                    ""
                }
                // Unlike the type lookup, this uses substring containment. So "ASX" becomes "au"
                // and selects the first key pair whose name or English name contains au; an empty
                // keyword skips the search.
                val keyPairCountry = if (item.isNotEmpty())
                    types.stream()
                        .filter { m: ConfigInfo.InstrumentKeyPair ->
                            m.name.contains(country, ignoreCase = true) || m.engName.contains(
                                country,
                                ignoreCase = true
                            )
                        }
                        .findFirst().orElse(null)
                else
                    null
                val countryCode =
                    if (keyPairCountry != null)
                        keyPairCountry.code ?: ""
                    else
                        ""
                // Turns an exact alias into its table symbol: "NASDAQ" equals nasdaq under NAS100,
                // so symbol becomes NAS100. Without a match the keyword itself is used.
                var symbol = item.uppercase()
                for (entry in keywordsBySymbol.entries) {
                    if (entry.value.stream()
                            .anyMatch { m: String -> m.equals(item, ignoreCase = true) }
                    ) {
                        symbol = entry.key.uppercase()
                        break
                    }
                }
                // Prefix match against aliases that collects every symbol having an alias starting
                // with the keyword; for example "NAS" collects NAS100, which then feeds flag.
                val symbols =
                    if (item.isNotEmpty())
                        keywordsBySymbol.entries.stream()
                            .filter { m: Map.Entry<String, List<String>> ->
                                m.value.stream()
                                    .anyMatch { n: String -> n.startsWith(item, ignoreCase = true) }
                            }
                            .map { it.key }
                            .collect(Collectors.toList())
                    else
                        mutableListOf()

                val symbolsList = symbols.map { it.uppercase() }.toList()
                for (m2 in instrumentMappings) {
                    // Only mappings whose type equals some key pair code are candidates; any other
                    // mapping is never returned.
                    if (types.stream().anyMatch { p ->
                            p.code.equals(m2.type, ignoreCase = true)
                        }) {
                        val alisa = m2.customAlias
                        // True when the keyword appears in the alias, instrument name, English
                        // name or symbol. These contains checks are case-sensitive, and the
                        // keywords are already uppercase.
                        val aliasFlag = !TextUtils.isEmpty(item) && (
                                alisa.contains(item) ||
                                        m2.instrumentName.contains(item) ||
                                        m2.getInstrumentEngName().contains(item) || m2.symbol
                            .contains(item))
                        // A mapping is a hit if any test passes: its text contains the keyword, or
                        // its alias contains the resolved or a prefix-matched symbol, or its type
                        // contains the type or country code, or its industry equals the industry
                        // code.
                        val symbolFlag = !TextUtils.isEmpty(symbol) && alisa.contains(symbol)
                        val flag = symbolsList.stream().anyMatch { alisa.contains(it) }
                        val codeFlag = !TextUtils.isEmpty(code)
                                && m2.type.uppercase().contains(code.uppercase())
                        val countryFlag = !TextUtils.isEmpty(countryCode)
                                && m2.type.uppercase().contains(countryCode.uppercase())
                        val industryFlag = !TextUtils.isEmpty(m2.industry)
                                && !TextUtils.isEmpty(industryCode)
                                && m2.industry.equals(industryCode, ignoreCase = true)
                        if ((aliasFlag || symbolFlag || flag || codeFlag || countryFlag || industryFlag)
                            && !map.containsKey(alisa)
                        ) {
                            // Position of the keyword in the uppercased alias, or -1 when another
                            // test produced the hit, so such hits sort ahead. It is written onto
                            // the mapping object itself.
                            m2.sortIndex = alisa.uppercase().indexOf(item)
                            map[alisa] = m2
                        }
                    }
                }
            }
            // Ranks per keyword, in keyword order: first the mapping whose alias equals the
            // keyword, then mappings whose alias contains it, by ascending sortIndex. One mapping
            // can be added under several keywords, hence the distinct below.
            for (k in keywords) {
                if (map.containsKey(k)) {
                    result.add(map[k]!!)
                }
                val list: MutableList<InstrumentMapping> = ArrayList()
                for (entry2 in map.entries) {
                    if (entry2.key.contains(k) && !entry2.key.equals(k, true)) {
                        list.add(entry2.value)
                    }
                }
                if (list.size > 1) {
                    // The sort is stable, so equal sortIndex values keep the HashMap's iteration
                    // order.
                    list.sortWith(object : Comparator<InstrumentMapping> {
                        override fun compare(
                            o1: InstrumentMapping,
                            o2: InstrumentMapping
                        ): Int {
                            return compareValues(o1.sortIndex, o2.sortIndex)
                        }
                    })
                }
                result.addAll(list)
            }
            if (!result.isNullOrEmpty()) {
                result = result.distinct().toMutableList()
            }
            // Hits whose alias contains no keyword (matched through symbol, code, country or
            // industry) were not placed above. They are appended in map order when their alias is
            // not already present.
            if (map.size > result.size) {
                val defaultList: MutableList<InstrumentMapping> = ArrayList()
                for (mapping in ArrayList(map.values)) {
                    if (!result.stream()
                            .anyMatch { n: InstrumentMapping ->
                                n.customAlias == mapping.customAlias
                            }
                    ) {
                        defaultList.add(mapping)
                    }
                }
                result.addAll(defaultList)
            }
            // Non-empty results are returned de-duplicated; otherwise the empty list built above
            // is returned.
            if (!result.isNullOrEmpty()) {
                return result.distinct()
            }
        }
        return result
    }

    // Extra search aliases per symbol, including Bopomofo input and other-language spellings
    @JvmField
    val keywordsBySymbol: Map<String, List<String>> = mapOf(
        "SPCX" to listOf("starlink", "elon musk", "musk"),
        "GOOG" to listOf("google", "googl", "ㄍㄨˇ\u2004ㄍㄜ"),
        "META" to listOf("facebook", "fb"),
        "US500" to listOf(
            "標普",
            "标普",
            "s&p",
            "s&",
            "sp",
            "s&p500",
            "sp500",
            "voo",
            "spy",
            "vang",
            "vanguard",
            "sp50",
            "snp",
            "s&p 500",
            "spx500",
            "sn p500",
            "snp 500",
            "usa",
            "標普500",
            "标普500",
            "美股",
            "美ㄍㄨㄤ",
            "美ㄍㄨㄛˊ",
            "ㄇㄟˇ ㄍㄨㄛˊ",
            "ㄍㄨ",
            "ㄅㄧㄠ\u2004ㄆㄨ",
            "ㄅㄧㄠˉ\u2004ㄆㄨ",
            "ㄅㄧㄠ ㄆㄨˇ ㄨˇ ㄅㄞˇ"
        ),
        "NAS100" to listOf(
            "那斯達克",
            "納斯達克",
            "纳斯达克",
            "纳指",
            "nasdaq",
            "nq",
            "tech",
            "us100",
            "n100",
            "qqq",
            "那ㄙˉ",
            "小那",
            "小ㄋㄚˋ",
            "小納",
            "ㄋㄚˋ\u2004ㄙˉ",
            "ㄋㄚ\u2004ㄙˉ\u2004ㄉㄚ\u2004ㄎㄜ",
            "ㄋㄚ ㄙ ㄉㄚ ㄎㄜ ㄧ ㄅㄞ ㄓ ㄕㄨ",
            "ㄋㄚˋ ㄙ ㄉㄚˊ ㄎㄜˋ ㄧ ㄅㄞˇ ㄓˇ ㄕㄨˋ"
        ),
        "US30" to listOf(
            "道瓊斯",
            "道琼斯",
            "道指",
            "dow jones",
            "dj",
            "dow30",
            "djia",
            "道瓊指數",
            "道ㄑㄩㄥ",
            "ㄉㄠ\u2004ㄑㄩㄥ",
            "ㄉㄠˋ ㄑㄩㄥˊ ㄍㄨㄥ ㄧㄝˋ ㄓˇ ㄕㄨˋ"
        ),
        "NVDA" to listOf("辉达", "輝達", "英伟达", "英偉達", "ㄏㄨㄟ ㄉㄚˊ", "nvdia", "ㄏㄨㄟ\u2004ㄉㄚˊ", "ㄏㄨㄟˉ\u2004ㄉㄚˊ", "輝ㄉㄚˊ"),
        "COPPER" to listOf("ㄊㄨ", "ㄊㄨㄥ", "ㄊㄨㄥˊ"),
        "XAUUSD" to listOf(
            "ㄏㄨㄤ",
            "ㄏㄨㄤˊ ㄐㄧㄣ",
            "ทอง",
            "vàng",
            "黄金",
            "黃金美元",
            "黃金期貨",
            "ㄏㄨㄤˊ",
            "ㄏㄨㄤ\u2004ㄐㄧㄣ",
            "ㄏㄨㄠ\u2004ㄐㄧㄣ",
            "ㄏㄨㄤˊ\u2004ㄐㄧㄣˉ",
            "ㄐㄧㄣ",
            "黃ㄐㄧㄣ",
            "ทองคำ"
        ),
        "TSM" to listOf("ㄊㄞ", "2330", "台積電", "台ㄐㄧˉ", "台積ㄉㄧ", "ㄊㄞˊ ㄐㄧ ㄉㄧㄢˋ"),
        "LI" to listOf("ㄌㄧ"),
        "AVGO" to listOf("ㄅㄛ", "ㄅㄛˊ", "ㄅㄛˊ ㄊㄨㄥ"),
        "BTCUSD" to listOf("but", "butcoin", "比特幣", "ㄅㄧ ㄊㄜ ㄅㄧ", "ㄅㄧˇ ㄊㄜˋ ㄅㄧˋ"),
        "USOIL" to listOf(
            "crud",
            "crude",
            "oul",
            "dâu",
            "đâu",
            "dầu",
            "dàu",
            "xang",
            "xăng dầu",
            "ㄩㄢ\u2004ㄧㄡˊ",
            "ㄩㄢˊ\u2004ㄧㄡˊ",
            "ㄕ\u2004ㄧㄡ",
            "ㄕˊ\u2004ㄧㄡˊ",
            "ㄕˊ\u2004ㄧㄏㄨㄥ",
            "ㄧㄡˊ",
            "石ㄧㄡ",
            "原ㄧㄡ",
            "輕ㄩㄢ",
            "原油",
            "汽油",
            "輕原油",
            "美國原油",
            "美国原油",
            "美國石油",
            "미국원유",
            "น้ำม",
            "น้ำมันดิบ",
            "petróleo"
        ),
        "JPN225" to listOf(
            "jp225",
            "nikkei",
            "nikkei 225",
            "日經225指數",
            "日股",
            "日ㄐㄧㄥ",
            "ㄖ\u2004ㄅㄣ"
        ),
        "GBPUSD" to listOf("gu"),
        "AUS200" to listOf("asx200", "a200", "asx 200"),
        "GER40" to listOf("dax40", "dax"),
        "HK50" to listOf(
            "hang seng",
            "hsi",
            "恒生",
            "恆生",
            "港股",
            "항셍",
            "ㄒㄧㄤ ㄍㄤ ㄏㄥ ㄕㄥ ㄓ ㄕㄨ",
            "ㄒㄧㄤ ㄍㄤˇ ㄏㄥˊ ㄕㄥ ㄓˇ ㄕㄨˋ"
        ),
        "UK100" to listOf("ftse 100", "ftse"),
        "EU50" to listOf("euro stoxx 50", "euro stoxx"),
        "USDOLLAR-F" to listOf("dxy", "usdx", "美金", "美ㄩㄢ", "美元ㄓˇ\u2004ㄕㄨ", "美元指數", "ㄇㄟˇ ㄩㄢˊ ㄓˇ ㄕㄨˋ"),
        "FR40" to listOf("cac 40", "cac40", "fra40", "fr40"),
        "ES35" to listOf("ibex 35", "ibex35", "esp35", "spa35"),
        "IT40" to listOf("ftse mib", "mib", "ita40", "it40"),
        "NL25" to listOf("aex", "neth25", "nl25"),
        "SW20" to listOf("smi", "swi20", "ch20", "swiss market index"),
        "CHN50" to listOf("ftse china a50", "china50", "cn50"),
        "台" to listOf("ㄊㄞˊ", "ㄊㄞㄐ"),
        "美" to listOf("ㄇㄟ", "ㄇㄟˇ"),
        "滬" to listOf("ㄏㄨ"),
        "比" to listOf("ㄅㄧ", "ㄅㄧˇ"),
        "西" to listOf("ㄒㄧ"),
        "特" to listOf("ㄊㄜ", "ㄊㄜˋ"),
        "豬" to listOf("ㄓㄨ"),
        "中" to listOf("ㄓㄨㄥ", "ㄓㄨㄥㄍ"),
        "匯" to listOf("ㄏㄨㄟ", "ㄏㄨㄟˉ"),
        "基" to listOf("ㄐㄧ"),
        "日" to listOf("ㄖˋ"),
        "台積" to listOf("ㄊㄞㄐㄧ"),
        "英" to listOf("ㄧㄥ"),
        "以" to listOf("ㄧˇ"),
        "百" to listOf("ㄅㄞ"),
        "香" to listOf("ㄒㄧㄤ"),
        "EWY" to listOf("한국", "韩国", "韓國指數", "韓ㄍㄨㄛ", "ㄏㄢ\u2004ㄍㄨㄛ", "ㄏㄢˊ\u2004ㄍ", "ㄋㄢ\u2004ㄏㄢ"),
        "USDCNH" to listOf("ㄩㄢˊ", "ㄖㄣ\u2004ㄇㄧㄣ ㄅㄧ", "ㄖㄣˊ ㄇㄧㄣˊ ㄅㄧˋ"),
        "XAGUSD" to listOf(
            "xag/usd",
            "slv",
            "bạc",
            "白銀",
            "白银",
            "白ㄧㄣ",
            "ㄅㄞˊ\u2004ㄧㄣˊ",
            "ㄧㄣ",
            "เง"
        ),
        "SNDK" to listOf( "閃迪", "闪迪", "閃ㄉㄧˊ", "ㄕㄢ ㄉㄧ ㄍㄨㄥ ㄙ", "ㄕㄢˇ ㄉㄧˊ ㄍㄨㄥ ㄙ" ),
        "1810.HK" to listOf( "ㄒㄧㄠ\u2004ㄇㄧ ㄐㄧ ㄊㄨㄢ", "ㄒㄧㄠˇ ㄇㄧˇ ㄐㄧˊ ㄊㄨㄢˊ" ),
        "UKOIL" to listOf( "布蘭特原油", "布蘭ㄊㄜ", "布倫特", "ㄅㄨ\u2004ㄌㄢ\u2004ㄊㄜ ㄩㄢ ㄧㄡ", "ㄅㄨˋ ㄌㄢˊ ㄊㄜˋ ㄩㄢˊ ㄧㄡˊ" ),
        "FUTU" to listOf( "ㄈㄨ ㄊㄨ ㄎㄨㄥ ㄍㄨ", "ㄈㄨˋ ㄊㄨˊ ㄎㄨㄥˋ ㄍㄨˇ" ),
        "ALUMINIUM" to listOf("ㄌㄩˇ"),
        "SOXX" to listOf( "費城半導體", "費半", "ㄈㄟ\u2004ㄔㄥ", "ㄈㄟˋ", "ㄅㄢ\u2004ㄉㄠ\u2004ㄊㄧ", "ㄅㄢˋ\u2004ㄉㄠ" ),
        "TRUMPUSD" to listOf( "ㄔㄨㄢ", "ㄍㄨㄢ ㄈㄤ ㄔㄨㄢ ㄆㄨˇ" ),
        "NATGAS" to listOf( "天然氣", "ㄊㄧㄢ\u2004ㄖㄢ\u2004ㄑㄧ", "ㄊㄧㄢ ㄖㄢˊ ㄑㄧˋ" ),
        "TLT" to listOf( "美債" ),
        "DOGEUSD" to listOf( "狗狗幣", "狗狗ㄅㄧˋ", "ㄍㄡ\u2004ㄍㄡ", "ㄍㄡˇ ㄍㄡˇ ㄅㄧˋ", "도지" ),
        "MSFT" to listOf( "ㄨㄟ\u2004ㄖㄨㄢ", "ㄨㄟˊ ㄖㄨㄢˇ" ),
        "IRONORE-F" to listOf( "鋼鐵", "ㄊㄧㄝˇ ㄎㄨㄤˋ ㄕㄚ ㄑㄧˊ ㄏㄨㄛˋ", "ㄍㄤ" ),
        "EWT" to listOf( "臺灣", "台灣股市", "台灣股票", "台灣指數", "台指期貨", "台ㄍㄨˇ", "台ㄨㄢ", "台指ㄑㄧ", "台灣ㄍㄨ", "ㄐㄧㄚ\u2004ㄑㄩㄢ", "ㄊㄞˊ ㄨㄢ" ),
        "BABA" to listOf( "ㄅㄚ ㄅㄚ", "ㄚ ㄌㄧˇ ㄅㄚ ㄅㄚ" ),
        "XPTUSD" to listOf( "白金","ㄅㄞˊ ㄐㄧㄣ" ),
        "INTC" to listOf( "英ㄊㄜˋ", "ㄧㄥ ㄊㄜˋ ㄦˇ" ),
        "USDJPY" to listOf( "日幣", "日圓", "日ㄩㄢ", "ㄖ\u2004ㄩㄢ", "yên"),
        "SOYBEAN-F" to listOf( "黃豆", "ㄉㄚ\u2004ㄉㄡ", "ㄏㄨㄤ\u2004ㄉㄡ ㄑㄧ ㄏㄨㄛ", "ㄏㄨㄤˊ ㄉㄡˋ ㄑㄧˊ ㄏㄨㄛˋ" ),
        "XRPUSD" to listOf( "리플" ),
        "THD" to listOf( "หุ้นไทย", "ไทย" ),
        "SMCI" to listOf( "美超微", "ㄇㄟˇ ㄔㄠ ㄨㄟˊ" ),
        "USDTHB" to listOf( "usd/thb", "美元/ㄊㄞ" ),
        "AAPL" to listOf( "ㄆㄧㄥ\u2004ㄍㄨㄛ", "ㄆㄧㄥˊ ㄍㄨㄛˇ" ),
        "VIX-F" to listOf("恐慌指數"),
        "TSLA" to listOf( "เทสล่า", "ㄊㄜˋ ㄙ ㄌㄚ" ),
        "ETHUSD" to listOf( "乙太幣", "以太幣", "ㄧ ㄊㄞ ㄅㄧ", "ㄧˇ ㄊㄞˋ ㄅㄧˋ" ),
        "IONQ" to listOf( "아이온큐" ),
        "EURUSD" to listOf("ㄡˉ\u2004ㄩ", "ㄡ ㄩㄢ ㄉㄨㄟ ㄇㄟ ㄩㄢ", "ㄡ ㄩㄢˊ ㄉㄨㄟˋ ㄇㄟˇ ㄩㄢˊ" ),
        "CORN-F" to listOf("ㄩ ㄇㄧ ㄑㄧ ㄏㄨㄛ", "ㄩˋ ㄇㄧˇ ㄑㄧˊ ㄏㄨㄛˋ"),
        "WHEAT-F" to listOf("ㄒㄧㄠ\u2004ㄇㄞ ㄑㄧ ㄏㄨㄛ", "ㄒㄧㄠˇ ㄇㄞˋ ㄑㄧˊ ㄏㄨㄛˋ"),
        "AUDUSD" to listOf("澳幣", "ㄠˋ ㄩㄢˊ"),
        "EWM" to listOf("马来西亚", "马股"),
        "COFFEE" to listOf("ㄎㄚ ㄈㄟ" ),
        "PLTR" to listOf( "팔란티어" ),
        "XLE" to listOf("ㄋㄥ\u2004ㄩㄢ", "ㄋㄥˊ ㄩㄢˊ ㄐㄧㄥ ㄒㄩㄢˇ ㄌㄟˋ ㄍㄨˇ ㄐㄧ ㄐㄧㄣ"),
        "NOKIA.FI" to listOf("諾基亞", "ㄋㄨㄛ ㄐㄧ ㄧㄚ", "ㄋㄨㄛˋ ㄐㄧ ㄧㄚˋ"),
        "SOLUSD" to listOf( "솔라나")
    )

    /**
     * search reports each query through one of these two methods.
     */
    interface SearchCallback {
        // Receives the ranked matches, which may be empty.
        fun instrument(list: List<InstrumentMapping>)
        // Receives a message, which is empty when the response carried no value.
        fun onError(error: String)
    }
}
