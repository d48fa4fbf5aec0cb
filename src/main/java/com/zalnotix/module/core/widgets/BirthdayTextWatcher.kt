/*
 * Formats the digits typed into a birthday field as a date with slashes. It shows the typed part
 * in a highlight colour over the rest of the view's hint. It then reports the combined text, and
 * whether the date is complete, to the view's birthDayListener. Each change rebuilds the display
 * from the whole current text.
 */
package com.zalnotix.module.core.widgets

import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.zalnotix.module.core.R
import ui.tabs.TextWatcherBase

class BirthdayTextWatcher(private val birthdayView: BirthdayView): TextWatcherBase() {
    override fun afterTextChanged(s: Editable?) {

        val hint = birthdayView.hint

        // Any edit that leaves fewer than eight characters hides a visible error message and
        // restores the hint's normal background.
        if (s != null && s.length < 8 ){
            if (birthdayView.binding!!.tvErrorInfo.visibility == View.VISIBLE) {
                birthdayView.binding!!.tvErrorInfo.visibility = View.GONE
                birthdayView.binding!!.tvHintBirth.setBackgroundResource(R.drawable.shape_bg_card_radius10)
            }
        }

        var index = 0
        var fillText = ""

        // Empty or null text restores the bare hint and reports an empty, incomplete value.
        if (s == null || s.isEmpty()){
            birthdayView.binding!!.tvHintBirth.text = hint
            birthdayView.birthDayListener?.onBirthDayChanged("" , false)
        }else{
            while (index < s.length) {
                val item = s[index]
                fillText += item
                // a separator follows the second and the fourth digit
                if (index == 1 || index == 3) {
                    fillText += "/"
                }
                index++
            }
            // With four digits fillText is six characters, for example "1203" becomes "12/03/".
            // The hint then shows from its seventh character on. Eight digits fill ten characters
            // and mark the date complete.
            val substring = hint.substring(fillText.length)
            val spannableString = SpannableString(fillText + substring)
            val spanFore = ForegroundColorSpan(ContextCompat.getColor(birthdayView.context, R.color.ct_text_h1))
            spannableString.setSpan(spanFore, 0, fillText.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)

            birthdayView.binding!!.tvHintBirth.text = spannableString
            birthdayView.birthDayListener?.onBirthDayChanged(fillText + substring , s.length == 8)


        }



    }


}
