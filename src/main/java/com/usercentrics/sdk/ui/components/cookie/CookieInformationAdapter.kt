/*
 * Feeds a list of device storage entries into a RecyclerView, one themed card per entry.
 * onCreateViewHolder inflates the card layout and builds a CookieViewHolder, which applies the
 * theme once for each created view. onBindViewHolder then only writes the entry's title and text
 * into that holder, so recycled cards keep their styling.
 */
package com.usercentrics.sdk.ui.components.cookie

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.usercentrics.sdk.models.settings.PredefinedUIDeviceStorageContent
import com.usercentrics.sdk.ui.R
import com.usercentrics.sdk.ui.components.UCTextView
import com.usercentrics.sdk.ui.theme.UCColorPalette
import com.usercentrics.sdk.ui.theme.UCThemeData

internal class CookieInformationAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private val contents: List<PredefinedUIDeviceStorageContent>
    private val theme: UCThemeData

    constructor(data: List<PredefinedUIDeviceStorageContent>, theme: UCThemeData) : super() {
        this.contents = data
        this.theme = theme
    }

    override fun getItemCount(): Int {
        return contents.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever returns a CookieViewHolder.
        val viewHolder: CookieInformationAdapter.CookieViewHolder = holder as CookieInformationAdapter.CookieViewHolder
        val item: PredefinedUIDeviceStorageContent = contents.get(position)
        viewHolder.ucCookieCardTitle.setText(item.title)
        // Content lines are stacked one per row, e.g. the lines a and b become a, a newline, then
        // b; an empty list gives an empty text.
        viewHolder.ucCardContent.setText(item.content.joinToString("\n"))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches item views itself.
        return CookieViewHolder(
            theme,
            android.view.LayoutInflater.from(parent.context)
                .inflate(R.layout.uc_cookie_card, parent, false)
        )
    }

    class CookieViewHolder : RecyclerView.ViewHolder {
        val ucCookieCardTitle: UCTextView by lazy { itemView.findViewById<UCTextView>(R.id.ucCookieCardTitle) }
        val ucCardContent: UCTextView by lazy { itemView.findViewById<UCTextView>(R.id.ucCardContent) }
        private val ucCookieCardTitleDivider: View by lazy { itemView.findViewById<View>(R.id.ucCookieCardTitleDivider) }

        /**
         * The lazy lookups read itemView, which super has already set by the time these calls run.
         */
        constructor(theme: UCThemeData, itemView: View) : super(itemView) {
            ucCookieCardTitle.f(theme)
            ucCardContent.f(theme)
            val palette: UCColorPalette = theme.colorPalette
            val layerBackgroundColor: Int? = palette.layerBackgroundColor
            // The title gets the layer color only when the palette defines one; otherwise it keeps
            // its layout background.
            if (layerBackgroundColor != null) {
                ucCookieCardTitle.setBackgroundColor(layerBackgroundColor)
            }

            // Card background with a 1dp border in the palette's border color
            val background: GradientDrawable = GradientDrawable()
            background.setShape(GradientDrawable.RECTANGLE)
            // Without a layer color the card falls back to white, so it always has a fill under
            // the border.
            background.setColor(if (layerBackgroundColor != null) layerBackgroundColor else Color.WHITE)
            background.setStroke(
                units.DimensionConverter.dpToPx(1, itemView.getContext()),
                palette.tabsBorderColor
            )
            itemView.setBackground(background)
            // The divider uses the same color as the card's 1dp stroke.
            ucCookieCardTitleDivider.setBackgroundColor(palette.tabsBorderColor)
        }
    }
}
