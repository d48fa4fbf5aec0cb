/*
 * Input filter that rejects any inserted text containing a space.
 */
package com.zalnotix.module.user.widgets

import android.text.InputFilter
import android.text.Spanned

/**
 * 禁止输入空格的过滤器
 */
class SpaceInputFilter : InputFilter {
    /**
     * Returning an empty string drops the whole inserted chunk, so pasting "a b" inserts nothing.
     * Returning null accepts the insertion as it is.
     */
    override fun filter(source: CharSequence?, start: Int, end: Int, dest: Spanned?, dstart: Int, dend: Int): CharSequence? {
        if (source != null && source.contains(" ")) {
            return ""
        }
        return null
    }
}
