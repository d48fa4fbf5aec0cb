/*
 * Builds the body of a storage-information dialog that switches among three states: a loading box,
 * a retry box and a list of entries. The constructor inflates the layout into this view, themes
 * the texts, icon and boxes, and fills the fixed texts from the view model. It then calls
 * loadDisclosures, which shows the loading state and hands the view model two callbacks. The first
 * passes the result list to showDisclosures, and the second calls showError, which wires the
 * try-again button. Each state function sets the visibility of all three containers, so only one
 * is shown at a time.
 */
package com.usercentrics.sdk.ui.components.cookie

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalnotix.module.trade.trade.view.ActionClickListener
import com.zalnotix.module.user.setting.security.view.MultiActionClickListener
import com.usercentrics.sdk.models.settings.PredefinedUIDeviceStorageContent
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCImageView
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.theme.UCColorPalette
import com.usercentrics.sdk.ui.theme.UCThemeData

@SuppressLint("ViewConstructor")
internal class UCCookiesView : ConstraintLayout {
    /**
     * These lookups resolve on first access, which must come after the constructor inflates the
     * layout.
     */
    private val ucCookieDialogTitle: UCTextView by lazy { findViewById<UCTextView>(R.id.ucCookieDialogTitle) }
    private val ucCookieLoadingText: UCTextView by lazy { findViewById<UCTextView>(R.id.ucCookieLoadingText) }
    private val ucCookieTryAgainBtn: UCTextView by lazy { findViewById<UCTextView>(R.id.ucCookieTryAgainBtn) }
    private val ucCookieRetryMessage: UCTextView by lazy { findViewById<UCTextView>(R.id.ucCookieRetryMessage) }
    private val ucCookieLoadingBox: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ucCookieLoadingBox) }
    private val ucCookieRetryBox: LinearLayout by lazy { findViewById<LinearLayout>(R.id.ucCookieRetryBox) }
    private val ucCookieDialogList: RecyclerView by lazy { findViewById<RecyclerView>(R.id.ucCookieDialogList) }
    private val ucCookieDialogClose: UCImageView by lazy { findViewById<UCImageView>(R.id.ucCookieDialogClose) }
    private val theme: UCThemeData
    private val viewModel: k_2

    constructor(
        context: ContextThemeWrapper,
        theme: UCThemeData,
        viewModel: p_2
    ) : super(context) {
        this.theme = theme
        this.viewModel = viewModel
        // 12dp is converted to pixels for the current density and used on all four sides.
        val padding: Int = units.DimensionConverter.dpToPx(12, context)
        setPadding(padding, padding, padding, padding)
        // Inflating with this as root adds the layout's views as children, so the lazy lookups
        // below can find them.
        android.view.LayoutInflater.from(context).inflate(R.layout.uc_cookie_dialog, this)
        ucCookieDialogTitle.applyTextStyle(theme, true)
        ucCookieLoadingText.applyTextStyle(theme)
        ucCookieTryAgainBtn.applyTextStyle(theme, false, true)
        ucCookieRetryMessage.applyTextStyle(theme)
        val closeIcon: Drawable? = AppCompatResources.getDrawable(context, R.drawable.uc_ic_close)
        val palette: UCColorPalette = theme.colorPalette
        // The close icon is tinted with text80 only when both the drawable and that color exist;
        // SRC_IN keeps the icon's shape and replaces its color.
        if (closeIcon != null) {
            val text80: Int? = palette.text80
            if (text80 != null) {
                closeIcon.setColorFilter(
                    PorterDuffColorFilter(
                        text80,
                        PorterDuff.Mode.SRC_IN
                    )
                )
            }
        }

        ucCookieDialogClose.setImageDrawable(closeIcon)
        val layerBackgroundSecondaryColor: Int? = palette.layerBackgroundSecondaryColor
        if (layerBackgroundSecondaryColor != null) {
            setBackgroundColor(layerBackgroundSecondaryColor)
        }

        // Each call builds a new drawable, so the two boxes do not share one instance.
        ucCookieRetryBox.setBackground(createBoxBackground())
        ucCookieLoadingBox.setBackground(createBoxBackground())
        ucCookieDialogTitle.setText(viewModel.d())
        ucCookieLoadingText.setText(viewModel.c())
        ucCookieRetryMessage.setText(viewModel.b())
        ucCookieTryAgainBtn.setText(viewModel.e())
        ucCookieDialogClose.setOnClickListener(ActionClickListener(this, 27))
        // Loading starts as soon as the view is constructed.
        loadDisclosures()
    }

    fun createBoxBackground(): GradientDrawable {
        val background: GradientDrawable = GradientDrawable()
        background.setShape(GradientDrawable.RECTANGLE)
        val backgroundColor: Int? = theme.colorPalette.layerBackgroundSecondaryColor
        // White is the fallback fill when the palette has no secondary layer color.
        background.setColor(if (backgroundColor != null) backgroundColor else Color.WHITE)
        background.setStroke(
            units.DimensionConverter.dpToPx(1, getContext()),
            theme.colorPalette.tabsBorderColor
        )
        return background
    }

    // Shows the loading state until the view model reports the disclosures or an error
    fun loadDisclosures() {
        ucCookieLoadingBox.setVisibility(VISIBLE)
        ucCookieRetryBox.setVisibility(GONE)
        ucCookieDialogList.setVisibility(GONE)
        // Inside these lambdas, this refers to the view itself, not the lambda.
        viewModel.a(
            { disclosures -> showDisclosures(this, disclosures) },
            { showError(this) }
        )
    }

    companion object {
        fun showDisclosures(
            view: UCCookiesView,
            disclosures: List<PredefinedUIDeviceStorageContent>
        ) {
            view.ucCookieLoadingBox.setVisibility(View.GONE)
            view.ucCookieRetryBox.setVisibility(View.GONE)
            view.ucCookieDialogList.setVisibility(View.VISIBLE)
            // A new adapter and layout manager are set on every call, replacing any from an
            // earlier load.
            val adapter: CookieInformationAdapter = CookieInformationAdapter(
                disclosures,
                view.theme
            )
            view.ucCookieDialogList.setAdapter(adapter)
            view.ucCookieDialogList.setLayoutManager(LinearLayoutManager(view.getContext()))
        }

        fun showError(view: UCCookiesView) {
            view.ucCookieLoadingBox.setVisibility(View.GONE)
            view.ucCookieDialogList.setVisibility(View.GONE)
            view.ucCookieRetryBox.setVisibility(View.VISIBLE)
            // The listener is set each time the error state is shown, replacing the previous one.
            view.ucCookieTryAgainBtn.setOnClickListener(MultiActionClickListener(view, 8))
        }
    }
}
