/*
 * Data for one task step: code, styled title, button text, optional tip, event.
 */
package user.input

import android.text.SpannableStringBuilder

data class TaskStep(
    val code:Int,
    val titleStr:SpannableStringBuilder,
    val btnStr:CharSequence,
    val tipStr:CharSequence?,
    val event:String)
