/*
 * Sealed root of card models; Kotlin requires its direct subclasses to share this package and
 * module.
 */
package com.usercentrics.sdk.ui.components.cards

internal sealed class UCCardPM
