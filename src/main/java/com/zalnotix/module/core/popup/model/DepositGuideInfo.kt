package com.zalnotix.module.core.popup.model

/**
 * @param title 标题
 * @param subtitle 副标题
 * @param button 入金指导按钮信息
 */
class DepositGuideInfo(
    var title: String? = "",
    var subtitle: String? = "",
    var button: ButtonInfo?,
) {

    /**
     * @param text 按钮文案
     * @param link 按钮跳转链接
     */
    class ButtonInfo(
        var text: String? = "",
        var link: String? = ""
    )

    /**
     * A null button counts as invalid, and the subtitle may be empty.
     */
    fun isValid(): Boolean {
        return if (title.isNullOrEmpty() || button?.text.isNullOrEmpty() || button?.link.isNullOrEmpty()) {
            false
        } else {
            true
        }
    }

}
