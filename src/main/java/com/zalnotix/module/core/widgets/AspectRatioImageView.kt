package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A custom ImageView that maintains a fixed aspect ratio based on width.
 * The height is calculated automatically by dividing width by aspect ratio.
 */
class AspectRatioImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr) {

    /**
     * Aspect ratio (width/height).
     * Format: width = aspectRatio * height
     * Default: 5.0684934
     */
    @JvmField
    var aspectRatio = 5.0684934f

    /**
     * heightMeasureSpec is ignored. With width 1000 and the default ratio, the height is 1000 /
     * 5.0684934 = 197.3, truncated to 197.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Get the width from the width measure spec
        val width = MeasureSpec.getSize(widthMeasureSpec)

        // Calculate height based on aspect ratio
        // aspectRatio = width / height, so height = width / aspectRatio
        val height = (width / aspectRatio).toInt()

        // Set the calculated height
        setMeasuredDimension(width, height)
    }

    /**
     * Sets the aspect ratio. This should be width/height.
     * 
     * @param ratio The aspect ratio (width/height)
     */
    fun setAspectRatio(ratio: Float) {
        // Assigning the @JvmField directly does not remeasure the view; only this setter calls
        // requestLayout.
        aspectRatio = ratio
        requestLayout() // Trigger remeasurement
    }
}
