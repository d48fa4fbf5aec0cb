// Stand-in for the Usercentrics consent SDK's CCPA string storage (imported as me.FilterResultListener).
package me

interface FilterResultListener {
    fun saveCcpaString(ccpaString: String)
}
