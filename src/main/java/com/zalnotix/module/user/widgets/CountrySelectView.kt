/*
 * A login-form row that shows the chosen country's flag and name, or a no-country label. The
 * LoginInputRoot constructor calls createContentView, which inflates the row and routes taps on it
 * to the callback given to setClickCallback. applyCountry fills the row from a RealCountryInfo and
 * flags a country that findLiveCountry does not return. Any picker dialog kept in countryPicker is
 * closed when the view leaves the window.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.zalnotix.module.base.BaseApplication
import app.channel.CountryConfigManager
import com.bumptech.glide.Glide
import com.zalnotix.module.core.config.model.RealCountryInfo
import com.zalnotix.module.core.widgets.countrypicker.CountryPickerDialog
import com.zalnotix.module.user.R
import listener.OnCountrySelectListener

class CountrySelectView(context: Context, attributeSet: AttributeSet?) : LoginInputRoot(context, attributeSet) {
    private var rootLayout: RelativeLayout? = null
    private var flagView: ImageView? = null
    private var countryNameView: TextView? = null
    private var noCountryView: TextView? = null
    private var clickCallback: (() -> Unit)? = null

    var countryCode = ""
    var countryPicker: CountryPickerDialog? = null

    override fun createContentView(): View? {
        // With a null parent, the root element's layout params are dropped, so addView in the base
        // class gives it default params.
        return LayoutInflater.from(context).inflate(R.layout.widget_country_select, null)?.also {
            it.findViewById<RelativeLayout>(R.id.rlSelectRoot).also { root ->
                rootLayout = root
            }
            it.findViewById<ImageView>(R.id.ivCountry).also { fv ->
                flagView = fv
            }
            it.findViewById<TextView>(R.id.tvCountry).also { ccv ->
                countryNameView = ccv
            }
            it.findViewById<TextView>(R.id.tvTop)
            noCountryView = it.findViewById<TextView>(R.id.tvNoCountry)
            // Taps do nothing until setClickCallback has been called.
            rootLayout?.setOnClickListener {
                clickCallback?.invoke()
            }
        }
    }

    /**
     * True shows only the no-country label, and false shows only the flag and the name.
     */
    private fun setSelectView(isNoCountry: Boolean) {
        noCountryView?.isVisible = isNoCountry
        flagView?.isVisible = !isNoCountry
        countryNameView?.isVisible = !isNoCountry
    }

    fun setOnSelectListener(listener: OnCountrySelectListener) {
    }

    /**
     * A picker that is still showing is dismissed so its window does not outlive this view, and
     * the reference is then dropped.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        countryPicker?.run {
            if (isShowing)
                dismiss()
        }
        countryPicker = null
    }

    companion object {
        private const val defaultValue = 0

        @JvmStatic
        fun CountrySelectView.applyCountry(info: RealCountryInfo) {
            val code = info.countryCode
            val name = info.countryName

            this.countryCode = code
            // Either an empty code or an empty name counts as no country. In that case the name
            // text is cleared, and the hint state is left as it was.
            val space = code.isEmpty() || name.isEmpty()
            setSelectView(space)
            if (!space) {
                flagView?.run {
                    // The flag loads from assets/countryIcon/<code>.webp. Glide.with on the
                    // application object ties the request to the application's lifecycle rather
                    // than to an activity's.
                    Glide.with(BaseApplication.instance)
                        .load("file:///android_asset/countryIcon/$code.webp")
                        .into(this)
                }
                countryNameView?.run {
                    text = name
                }
                val right = CountryConfigManager.getInstance().findLiveCountry(countryCode) != null
                // The hint stays hidden with the normal background only when the code matches a
                // live country. Otherwise select_country_invalid appears with the error border.
                showHint(R.string.select_country_invalid, right)
            } else {
                countryNameView?.run {
                    this.text = ""
                }
            }
        }
    }

    fun setClickCallback(clickInvoke: () -> Unit) {
        this.clickCallback = clickInvoke
    }
}
