/*
 * Adapts UCSecondLayerHeader.onLanguageSelected to a (String) -> Unit function, passing the chosen
 * language code straight through.
 */
package com.usercentrics.sdk.ui.secondLayer.component.header

internal class LanguageSelectedHandler(
    private val receiver: UCSecondLayerHeader,
) : Function1<String, kotlin.Unit> {
  override fun invoke(selectedLanguage: String) {
    receiver.onLanguageSelected(selectedLanguage)
  }
}
