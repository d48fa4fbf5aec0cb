/*
 * Switch that reflects a toggle setting and registers itself with a ToggleGroup. bind and
 * bindLegacy copy the value and enabled flag, leave the previous group and join the new one.
 * Attaching to or detaching from the window re-adds or removes the view from that group. Checked
 * changes reach the listener through onCheckedChanged, while setCurrentState changes the switch
 * without notifying it. dispose drops the group and stops further callbacks.
 */
package com.usercentrics.sdk.ui.components

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.widget.CompoundButton
import androidx.annotation.AttrRes
import androidx.appcompat.R
import androidx.appcompat.widget.SwitchCompat
import com.ft.sdk.FTAutoTrack
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.usercentrics.sdk.models.settings.PredefinedUIToggleSettings
import com.usercentrics.sdk.ui.theme.UCThemeData
import com.usercentrics.sdk.ui.theme.UCToggleTheme
import com.usercentrics.sdk.ui.toggle.Toggle
import com.usercentrics.sdk.ui.toggle.ToggleGroup
import com.usercentrics.sdk.ui.toggle.ToggleManager

class UCToggle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.switchStyle,
) : SwitchCompat(context, attrs, defStyleAttr),Toggle,CompoundButton.OnCheckedChangeListener {

    /**
     * Group this toggle is registered with; null before binding, after dispose, or when a legacy
     * model has no group.
     */
    private var group: ToggleGroup? = null

    /**
     * Receives the new checked value for every change that reaches onCheckedChanged.
     */
    private var listener: (Boolean) -> Unit = DefaultToggleListener

    init {
        // The view listens to itself, so setCurrentState and dispose can detach and reattach it.
        setOnCheckedChangeListener(this)
    }

    /**
     * The old group is left first so the view is never in two groups. The change listener is still
     * active, so setting isChecked here calls the current listener when the value changes.
     */
    fun bind(toggleMediator: ToggleManager, settings: PredefinedUIToggleSettings) {
        this.group?.removeToggle(this)
        isChecked = settings.currentValue
        isEnabled = settings.isEnabled
        // The manager builds the group for these settings, and the toggle adds itself to it.
        val group = toggleMediator.createToggle(settings).also { it.addToggle(this) }
        this.group = group
    }

    internal fun bindLegacy(model: ToggleModel) {
        this.group?.removeToggle(this)
        isChecked = model.currentValue
        isEnabled = model.isEnabled
        // When the model has no group, the toggle ends up in none.
        val group = model.group?.also { it.addToggle(this) }
        this.group = group
    }

    /**
     * The listener is swapped and the change listener removed, so later state changes report
     * nothing.
     */
    override fun dispose() {
        group = null
        listener = DisposedToggleListener
        setOnCheckedChangeListener(null)
    }

    override fun getCurrentState(): Boolean {
        return isChecked
    }

    /**
     * Re-registers after a detach, because onDetachedFromWindow removes the view but keeps the
     * group field.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        group?.addToggle(this)
    }

    @SensorsDataInstrumented
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        FTAutoTrack.trackViewOnClick(buttonView)
        listener(isChecked)
        SensorsDataAutoTrackHelper.trackViewOnClick(buttonView)
    }

    /**
     * Leaves the group while off screen; the group reference stays for re-adding on attach.
     */
    override fun onDetachedFromWindow() {
        group?.removeToggle(this)
        super.onDetachedFromWindow()
    }

    override fun setCurrentState(value: Boolean) {
        // Change the state without notifying the listener
        setOnCheckedChangeListener(null)
        // With the change listener removed, a programmatic update does not reach the listener as
        // if the user had changed it.
        this.isChecked = value
        setOnCheckedChangeListener(this)
    }

    /**
     * Null maps to NullToggleListener, so the listener field is never null.
     */
    override fun setListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener ?: NullToggleListener
    }

    /**
     * Does nothing when the theme has no toggleTheme.
     */
    fun styleToggle(theme: UCThemeData) {
        theme.toggleTheme?.let { toggle ->
            val states: Array<IntArray> = arrayOf(
                UCToggleTheme.stateDisabledAndNotChecked,
                UCToggleTheme.stateDisabledAndChecked,
                UCToggleTheme.stateEnabledAndChecked,
                UCToggleTheme.stateEnabledAndNotChecked)

            // Color arrays pair with states by index, and both disabled entries share one color
            // for the track and one for the thumb.
            val trackColors: IntArray = intArrayOf(
                toggle.trackDisabled,
                toggle.trackDisabled,
                toggle.trackEnabledChecked,
                toggle.trackEnabledNotChecked)

            val thumbColors: IntArray = intArrayOf(
                toggle.thumbDisabled,
                toggle.thumbDisabled,
                toggle.thumbEnabledChecked,
                toggle.thumbEnabledNotChecked)

            this.setTrackTintList(ColorStateList(states, trackColors))
            this.setThumbTintList(ColorStateList(states, thumbColors))
            // Clears the background so only the tinted track and thumb are drawn.
            this.setBackground(null)
        }
    }
}
