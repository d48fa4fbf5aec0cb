/*
 * Holds the popup configuration for a new-user activity as a tree of Serializable classes. Each
 * PopupConfig carries its ids, an enabled flag, display content with buttons and their actions,
 * and template variables.
 */
package com.zalnotix.module.core.popup.model

import java.io.Serializable

data class NewUserActivityInfo(
    var popupConfigs: List<PopupConfig>? = null,
): Serializable {

    data class PopupConfig(
        var popupId: String = "",
        var layoutTemplateId: String = "",
        var isEnabled: Boolean = false,
        var content: Content? = null,
        var templateVariables: TemplateVariables? = null,
    ): Serializable {

        /**
         * This is a plain class, so it compares by identity. Two otherwise equal PopupConfig
         * values therefore differ when they hold separate TemplateVariables instances.
         */
        class TemplateVariables : Serializable {
            var amount: String = ""
        }

        data class Content(
            var title: String = "",
            var titleTemplate: String = "",
            var highlightKeywords: List<String>? = null,
            var imageUrl: String = "",
            var buttons: List<Button>? = null
        ): Serializable {

            data class Button(
                var id: String = "",
                var text: String = "",
                var action: Action? = null
            ): Serializable {

                data class Action(
                    var type: String = "",
                    var targetUrl: String = ""
                ): Serializable
            }
        }
    }
}
