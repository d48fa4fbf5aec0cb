/*
 * Data model carrying one section title; equality compares only that title.
 */
package com.usercentrics.sdk.ui.components.cards

internal data class UCSectionTitlePM(
    val title: String
) : UCCardComponent()
