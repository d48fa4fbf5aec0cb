// Stand-in for the Usercentrics consent SDK's CCPA string format (imported as me.CcpaStringFormat).
package me

object CcpaStringFormat {
    /** One version digit, then three flags of Y, N or '-' ("1YN-"). */
    val pattern = Regex("\\d[YN-]{3}")
}
