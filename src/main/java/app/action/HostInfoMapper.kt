/*
 * Serves three roles, chosen by how it is used: as an RxJava Function it maps a BaseInfo response,
 * as a SingleOnSubscribe it pings every host in a JSON string, and as a dialog negative callback
 * it logs a modal close. The position string carries the analytics position for apply and
 * onAction, but the host JSON text for subscribe, which is how fetchHostInfo builds it. mideeplink
 * picks the mapping in apply: with 2 a registration result becomes an Observable, and with any
 * other value operation impressions are grouped into an OperationInfo.
 */
package app.action

import analytics.EventTracker
import app.util.DialogHelper
import com.google.gson.Gson
import com.zalnotix.module.core.model.HostInfo
import com.zalnotix.module.core.model.OperationImpressionInfo
import com.zalnotix.module.core.model.OperationInfo
import com.zalnotix.module.core.model.PingNetEntity
import io.reactivex.functions.Function
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.Observable

class HostInfoMapper(val position: String, val mideeplink: Int) : Function<Any, Any>,
        SingleOnSubscribe<kotlin.Pair<Boolean, ArrayList<PingNetEntity?>>>, DialogHelper.NegativeCallback {

    override fun apply(baseInfo: Any): Any {
        // With 2 the return value is an Observable, while other values return a BaseInfo directly,
        // so the next operator must expect the type that matches its mideeplink.
        when (mideeplink) {
            2 -> {
                val baseInfo = baseInfo as com.zalnotix.module.base.models.BaseInfo<*>
                EventTracker.trackRegisterResult(position, baseInfo.errCode, "", baseInfo.isSuccessful, false)
                // The failure copy keeps only message and errCode, and the success copy only sets
                // isSuccessful, so the input's value is dropped in both branches.
                return if (!baseInfo.isSuccessful) {
                    val result = com.zalnotix.module.base.models.BaseInfo<Any>()
                    result.message = baseInfo.message
                    result.errCode = baseInfo.errCode
                    Observable.just(result)
                } else {
                    val result = com.zalnotix.module.base.models.BaseInfo<Any>()
                    result.isSuccessful = true
                    Observable.just(result)
                }
            }
            else -> {
                val baseInfo = baseInfo as com.zalnotix.module.base.models.BaseInfo<*>
                val result = com.zalnotix.module.base.models.BaseInfo<OperationInfo>()
                result.isSuccessful = baseInfo.isSuccessful
                // Impressions are mapped only when value is a non-empty list; otherwise the result
                // carries isSuccessful alone and value stays unset.
                if (baseInfo.value != null && !(baseInfo.value as List<*>).isEmpty()) {
                    val operationInfo = OperationInfo()
                    val dropletInfos: MutableList<OperationImpressionInfo?> = ArrayList()
                    val bannerInfos: MutableList<OperationImpressionInfo?> = ArrayList()
                    val textBannerInfos: MutableList<OperationImpressionInfo?> = ArrayList()
                    val imageBannerInfos: MutableList<OperationImpressionInfo?> = ArrayList()
                    val textMsInfos: MutableList<OperationImpressionInfo?> = ArrayList()
                    val textAndImageInfos: MutableList<OperationImpressionInfo?> = ArrayList()
                    val infos = baseInfo.value
                    for (impressionInfo in infos as List<OperationImpressionInfo>) {
                        // Each impression is stamped with position before grouping, so the same
                        // object carries it in every list it joins.
                        impressionInfo.showPosition = position
                        when (impressionInfo.type) {
                            "POP" -> dropletInfos.add(impressionInfo)
                            "BANNER" -> bannerInfos.add(impressionInfo)
                            "TEXT" -> {
                                textBannerInfos.add(impressionInfo)
                                textAndImageInfos.add(impressionInfo)
                            }
                            "IMAGE" -> {
                                imageBannerInfos.add(impressionInfo)
                                textAndImageInfos.add(impressionInfo)
                            }
                            "TEXT_MS" -> textMsInfos.add(impressionInfo)
                            "GUIDE_IMAGE" -> if (operationInfo.guideImg == null) {
                                operationInfo.guideImg = impressionInfo
                            }
                            "BUBBLE" -> if (operationInfo.bubble == null) {
                                operationInfo.bubble = impressionInfo
                            }
                            "FULL_SCREEN" -> if (operationInfo.fullScreenImg == null) {
                                operationInfo.fullScreenImg = impressionInfo
                            }
                            "FLOAT" -> if (operationInfo.floatBtn == null) {
                                operationInfo.floatBtn = impressionInfo
                            }
                        }
                    }
                    // Empty groups are not assigned, so those OperationInfo fields keep the values
                    // OperationInfo starts with.
                    if (!dropletInfos.isEmpty()) {
                        operationInfo.pops = dropletInfos
                    }
                    if (!bannerInfos.isEmpty()) {
                        operationInfo.banners = bannerInfos
                    }
                    if (!textBannerInfos.isEmpty()) {
                        operationInfo.textBanners = textBannerInfos
                    }
                    if (!imageBannerInfos.isEmpty()) {
                        operationInfo.imageBanners = imageBannerInfos
                    }
                    if (!textMsInfos.isEmpty()) {
                        operationInfo.textMsBanners = textMsInfos
                    }
                    if (!textAndImageInfos.isEmpty()) {
                        operationInfo.textAndImageBanners = textAndImageInfos
                    }
                    result.value = operationInfo
                }
                return result
            }
        }
    }

    override fun onAction() {
        EventTracker.trackOpenAccountModalBasic(position, "close", "none", "none")
    }

    /**
     * Blocks the subscribing thread while it pings the hosts one after another, each with up to
     * three timed tries, which is why fetchHostInfo subscribes it on the io scheduler.
     */
    override fun subscribe(emitter: SingleEmitter<kotlin.Pair<Boolean, ArrayList<PingNetEntity?>>>) {
        val json = position
        // The !! throws when the JSON has no host list; that exception, like a Gson parse failure,
        // reaches the observer as onError through Single.create.
        val host: MutableList<String>? = Gson().fromJson(json, HostInfo::class.java).host
        var canLink = false
        val availableHosts = ArrayList<PingNetEntity?>()
        for (networkUrl in host!!) {
            val pingTarget = HostPinger.buildPingTarget(networkUrl)
            val url = pingTarget.first
            val netEntity = HostPinger.pingHost(pingTarget.second, url, networkUrl)
            // Only successful pings are collected, in host order; canLink turns true as soon as
            // one host answers.
            if (netEntity.isSuccess) {
                availableHosts.add(netEntity)
                canLink = true
            }
        }
        emitter.onSuccess(kotlin.Pair(canLink, availableHosts))
    }
}
