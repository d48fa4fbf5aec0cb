/*
 * After each edit, stores the phone number on the view and hides the clear button when the number
 * is empty. It then reports the country code, dialing code and number to the listener.
 */
package user.input

import android.text.Editable
import android.view.View

import com.zalnotix.module.user.widgets.PhoneInputView

import ui.tabs.TextWatcherBase

class PhoneTextWatcher(private val inputView:PhoneInputView):TextWatcherBase(){


    override fun afterTextChanged(s: Editable?) {
        val phoneNumber= s?.toString() ?: ""
        inputView.phoneNumber=phoneNumber
        val clearButton= inputView.clearButton
        if(clearButton!=null){
            clearButton.visibility= if(inputView.phoneNumber.isEmpty()) View.GONE else View.VISIBLE
        }

        // The number is read back from the view, so the listener gets the value just stored.
        inputView.inputListener?.onOrderUpdated(inputView.countryCode,inputView.dialingCode,inputView.phoneNumber)
    }
}
