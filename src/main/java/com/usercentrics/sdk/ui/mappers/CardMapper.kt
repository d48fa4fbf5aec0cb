/*
 * Turns a predefined category card into the presentation model the UI renders, wiring its toggles
 * and flattening its content into rows. The main toggle is bound to the group the caller passes
 * in. Each footer toggle and each service toggle gets a switch created through the toggle manager,
 * keyed by the category or service id. Purpose cards list vendors and then examples, service cards
 * give one detail row per service, simple cards use the shared simple mapping, and other types
 * yield no rows.
 */
package com.usercentrics.sdk.ui.mappers

import com.usercentrics.sdk.models.settings.PredefinedUICardUI
import com.usercentrics.sdk.models.settings.PredefinedUIPurposeCardContent
import com.usercentrics.sdk.models.settings.PredefinedUISimpleCardContent
import com.usercentrics.sdk.models.settings.PredefinedUIServicesCardContent
import com.usercentrics.sdk.ui.components.ToggleModel
import com.usercentrics.sdk.ui.components.cards.UCContentCardPM
import com.usercentrics.sdk.ui.components.cards.UCDetailCardPM
import com.usercentrics.sdk.ui.components.cards.UCLinkListCardPM
import com.usercentrics.sdk.ui.toggle.ToggleGroup
import com.usercentrics.sdk.ui.toggle.ToggleManager

internal class CardMapper {

    fun mapCategory(
        category: PredefinedUICardUI,
        parentSwitch: ToggleGroup?,
        toggleMediator: ToggleManager
    ): UCContentCardPM {
        return UCContentCardPM(
            id = category.id,
            title = category.title,
            subtitle = category.shortDescription,
            mainToggle = category.mainSwitchSettings?.let { ToggleModel(it, parentSwitch) },
            footerToggles = category.switchSettings?.map { setting ->
                ToggleModel(setting, toggleMediator.createSwitch(category.id, setting))
            },
            items = when (val content = category.content) {
                is PredefinedUIPurposeCardContent -> {
                    val examples = mapSimpleContent(content.examples)
                    // The vendor row shows "title: value", e.g. title Vendors and value 12 give
                    // "Vendors: 12".
                    val vendors = UCLinkListCardPM(title = "${content.vendors.title}: ${content.vendors.value}")
                    listOf(vendors) + examples
                }
                is PredefinedUIServicesCardContent -> content.services.map { service ->
                    UCDetailCardPM(
                        id = service.id,
                        title = service.name,
                        toggle = service.mainSwitchSettings?.let {
                            ToggleModel(it, toggleMediator.createSwitch(service.id, it))
                        })
                }
                is PredefinedUISimpleCardContent -> mapSimpleContent(content)
                else -> emptyList()
            }
        )
    }

    companion object {

        fun mapSimpleContent(content: PredefinedUISimpleCardContent): ArrayList<UCLinkListCardPM> {
            val linkList = ArrayList<UCLinkListCardPM>(2)
            linkList.add(UCLinkListCardPM(description = content.description))

            // The description row is always emitted, and a title/value row follows only when the
            // value has non-whitespace text, so the result holds one or two rows.
            if (content.value.isNotBlank()) {
                linkList.add(UCLinkListCardPM(title = content.title, description = content.value))
            }

            return linkList
        }
    }
}
