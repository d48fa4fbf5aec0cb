/*
 * Lets the user choose several countries through a picker instead of typing them. The init block
 * sets the end icon, sends single taps on the edit text to openSelector and turns off key input.
 * openSelector shows CountryPicker with items as the choices and the current selection
 * preselected. The picker's result goes through onCountriesSelected into the selectedCountries
 * setter, which refreshes the text and flag before onCountrySelectionChanged fires.
 */
package com.ixrevan.sns.core.widget.applicantData

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import callback.Action
import com.ft.sdk.FTAutoTrack
import com.ixrevan.sns.R
import com.ixrevan.sns.core.data.listener.SNSIconHandler
import com.ixrevan.sns.core.presentation.helper.PresentationHelper
import com.ixrevan.sns.core.widget.SNSApplicantDataFieldView
import com.ixrevan.sns.core.widget.SNSFlagView
import com.ixrevan.sns.core.widget.SNSFlaggedInputLayout
import com.ixrevan.sns.internal.features.presentation.country.CountryFlagHelper
import com.ixrevan.sns.internal.features.presentation.country.CountryItem
import com.ixrevan.sns.internal.features.presentation.country.picker.CountryPicker
import zh.p_2

@SuppressLint("ClickableViewAccessibility")
class SNSApplicantDataMultipleCountrySelectionFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.sns_applicantDataFieldViewStyle,
    defStyleRes: Int = R.style.Widget_SNSApplicantDataFieldView_Country
) : SNSApplicantDataFieldView(context, attrs, defStyle, defStyleRes), SNSApplicantDataBaseFieldView.Selectable {

    var onCountrySelectionChanged: Action<p_2>? = null

    var items: List<CountryItem> = emptyList()

    /**
     * Starts as the empty list. The initializer does not run the setter, so the text and flag are
     * untouched until the first assignment.
     */
    var selectedCountries: List<CountryItem> = items
        set(value) {
            field = value
            // Uses joinToString's default ", " separator, so two countries named A and B show as
            // "A, B".
            val text = value.joinToString { it.name() }
            inputLayout?.editText?.setText(text)

            // A flag only makes sense for exactly one country. An empty list or two or more
            // countries clears it.
            if (value.size == 1) {
                snsFlagView?.setImageDrawable(CountryFlagHelper.getFlag(value[0], context))
            } else {
                snsFlagView?.setImageDrawable(null)
            }
        }

    private var endIcon: Drawable? = null
    private val snsFlagView: SNSFlagView?
        get() = (inputLayout as? SNSFlaggedInputLayout)?.flagView

    init {
        PresentationHelper.run {
            // Falls back to the DISCLOSURE icon when the MORE icon resolves to null.
            endIcon = getDrawable(context, SNSIconHandler.SNSCommonIcons.MORE.getImageName())
                ?: getDrawable(context, SNSIconHandler.SNSCommonIcons.DISCLOSURE.getImageName())
        }

        inputLayout?.endIconDrawable = endIcon

        val detector = GestureDetector(
            context,
            object : GestureDetector.SimpleOnGestureListener() {
                override fun onSingleTapUp(e: MotionEvent?): Boolean {
                    openSelector()
                    return super.onSingleTapUp(e)
                }
            }
        )

        // Taps on the field open the country picker instead of the keyboard
        inputLayout?.editText?.setOnTouchListener { view, event ->
            FTAutoTrack.trackViewOnTouch(view, event)
            // The touch listener returns whatever the detector returns for this event.
            detector.onTouchEvent(event)
        }
        // With no key listener, typing cannot change the text, so it only changes through
        // selectedCountries.
        inputLayout?.editText?.keyListener = null
        onInitializationFinished()
    }

    override fun openSelector() {
        // A disabled field ignores taps.
        if (!isEnabled) return

        CountryPicker.Launcher.show(
            context,
            items,
            selectedCountries.toMutableList(),
            object : CountryPicker.Listener {
                override fun onItemsSelected(items: List<CountryItem>) {
                    onCountriesSelected(items)
                }

                override fun onDismiss() {
                    inputLayout?.editText?.clearFocus()
                }
            }
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Hides the picker icon while disabled and restores the loaded one when enabled again.
        inputLayout?.endIconDrawable = if (enabled) {
            endIcon
        } else {
            null
        }
    }

    private fun onCountriesSelected(items: List<CountryItem>) {
        inputLayout?.editText?.clearFocus()
        // Assigning first means listeners notified on the next line already see the updated text
        // and selection.
        selectedCountries = items
        onCountrySelectionChanged?.invoke()
    }
}
