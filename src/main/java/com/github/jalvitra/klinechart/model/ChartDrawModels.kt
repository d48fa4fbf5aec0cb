/*
 * Key a draw pass takes when no key is given.
 */
package com.github.jalvitra.klinechart.model

const val DEFAULT_CHART_DRAW_PASS_KEY = "default"
