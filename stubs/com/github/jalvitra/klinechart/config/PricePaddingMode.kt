// Stand-in for the K-line chart library's (com.github.jalvitra.klinechart) main-chart price padding.
package com.github.jalvitra.klinechart.config

sealed class PricePaddingMode {
    /** A share of the price range. */
    data class Ratio(val ratio: Float) : PricePaddingMode()

    /** A fixed distance. */
    data class Fixed(val dp: Float) : PricePaddingMode()
}
