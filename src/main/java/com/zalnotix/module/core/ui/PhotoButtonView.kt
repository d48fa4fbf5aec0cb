/*
 * Compound view that inflates an image-and-text layout into itself, then applies the btnSource,
 * btnDesc and descColor attributes to those two children.
 */
package com.zalnotix.module.core.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.core.R

/**
 *
 * @Describe 图标按钮
 */
class PhotoButtonView : ConstraintLayout {

    val photoImage: ImageView?

    val descText: TextView?

    constructor(context: Context?) : this(context, null)

    constructor(context: Context?, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * A null context throws here. Inflation must come before findViewById, because both children
     * come from the inflated layout. Attributes are applied only when attrs is non-null.
     */
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context!!, attrs, defStyleAttr) {
        View.inflate(getContext(), R.layout.widget_photo_button, this)

        photoImage = findViewById(R.id.ivPhoto)
        descText = findViewById(R.id.ivDesc)


        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.PhotoButtonView)
            val drawableImage: Drawable? = typedArray.getDrawable(R.styleable.PhotoButtonView_btnSource)
            if (drawableImage != null) {
                photoImage?.setImageDrawable(drawableImage)
            } else {
                // Without btnSource, the image is set to GONE so it takes no layout space.
                photoImage?.visibility = (GONE)
            }

            // A resource id of 0 means btnDesc was not set, and the text then becomes empty.
            val descId: Int = typedArray.getResourceId(R.styleable.PhotoButtonView_btnDesc, 0)
            descText?.text = (if (descId != 0) context.getString(descId) else "")

            // color_T2 is the fallback when descColor is absent.
            val descColor: Int = typedArray.getColor(R.styleable.PhotoButtonView_descColor, resources.getColor(R.color.color_T2))
            descText?.setTextColor(descColor)
            // The TypedArray is recycled only after all attribute reads are done.
            typedArray.recycle()
        }
    }

}
