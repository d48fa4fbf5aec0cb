/*
 * Pairs a link's display label with the action run on click.
 */
package com.usercentrics.sdk.ui.components.links

internal class LinkItem(
    val label: String,
    val callback: () -> Unit
)
