/*
 * Holds an economics feature response, split into hot events and per-region main events, and
 * reports whether either group has anything to show.
 */
package com.zalnotix.module.information.economics.model

data class EconomicsFeatureInfo(

    val hotEvents: List<EconomicsInfo>?,
    val mainEvents: MainInfo?
) {

    fun hasHotEvents() = !hotEvents.isNullOrEmpty()

    /**
     * True only when mainEvents exists and at least one of its six region lists has an entry. Null
     * lists and empty lists both count as nothing.
     */
    fun hasMainEvents() : Boolean {
        return if (mainEvents != null) {
            mainEvents!!.EMU.isNullOrEmpty().not()
                    || mainEvents!!.AU.isNullOrEmpty().not()
                    || mainEvents!!.US.isNullOrEmpty().not()
                    || mainEvents!!.UK.isNullOrEmpty().not()
                    || mainEvents!!.CN.isNullOrEmpty().not()
                    || mainEvents!!.JP.isNullOrEmpty().not()
        } else false
    }


    data class MainInfo(
        val EMU: List<EconomicsInfo>?,
        val AU: List<EconomicsInfo>?,
        val US: List<EconomicsInfo>?,
        val UK: List<EconomicsInfo>?,
        val CN: List<EconomicsInfo>?,
        val JP: List<EconomicsInfo>?
    )

}
