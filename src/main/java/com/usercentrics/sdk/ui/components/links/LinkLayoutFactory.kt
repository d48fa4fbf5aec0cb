/*
 * Arranges link text views into a vertical stack of horizontal rows. It starts a new row whenever
 * the next link would push the row's estimated width past the display width. Each width estimate
 * is the link's text measured at its own text size, plus twice the spacing.
 */
package com.usercentrics.sdk.ui.components.links

import android.content.Context
import android.content.res.Resources
import android.graphics.Paint
import android.widget.LinearLayout
import com.usercentrics.sdk.ui.components.UCTextView

internal object LinkLayoutFactory {
    // Wraps the links into horizontal rows that fit the screen width
    fun layoutLinks(context: Context, links: ArrayList<UCTextView>, spacing: Int): LinearLayout {
        // One Paint is reused for every link, and only its text size changes per link.
        val textPaint = Paint()
        // Twice the spacing is counted per link, though each link gets only a right margin of one
        // spacing.
        val extraPadding = spacing * 2
        // This is the width of the whole display, not the space the returned layout will get.
        val parentWidth = Resources.getSystem().displayMetrics.widthPixels

        val parent = LinearLayout(context)
        parent.orientation = LinearLayout.VERTICAL
        var childRow = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        var totalWidth = 0.0f

        for (link in links) {
            textPaint.textSize = link.textSize
            val textWidth = textPaint.measureText(link.text.toString()) + extraPadding

            // With spacing 8, a text measuring 100 counts as 116; at display width 1080 and a
            // running total of 1000, 1116 exceeds 1080, so the current row closes.
            if (totalWidth + textWidth > parentWidth) {
                parent.addView(childRow)
                totalWidth = 0.0f
                childRow = LinearLayout(context).apply {
                    orientation = LinearLayout.HORIZONTAL
                    layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                }
            }

            childRow.addView(link, LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, spacing, 0)
            })

            totalWidth += textWidth
        }

        // Adds the last row only if it has links, so an empty list returns a layout with no rows.
        if (childRow.childCount > 0) {
            parent.addView(childRow)
        }

        return parent
    }
}
