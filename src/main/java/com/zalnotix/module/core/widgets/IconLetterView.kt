/*
 * Shows a circular icon loaded by Glide, with the uppercase first letter of a name as the
 * fallback. The init block styles the letter from XML attributes. loadImage resets the icon to the
 * placeholder shape before any request, so a reused view does not keep the previous picture while
 * loading.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.FrameLayout
import android.widget.TextView
import com.zalnotix.module.base.BaseApplication
import app.util.ViewUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.GlideException
import com.zalnotix.module.core.R
import com.zalnotix.module.core.databinding.WidgetIconLetterViewBinding
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

class IconLetterView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: WidgetIconLetterViewBinding

    init {
        binding = WidgetIconLetterViewBinding.bind(inflate(context, R.layout.widget_icon_letter_view, this))
        // Styling is applied only when the view is inflated from XML; views created in code keep
        // the layout's own colour and size. The defaults are color_T0 and base22dp, set with
        // COMPLEX_UNIT_PX because the size is already in pixels.
        attrs?.also {
            val types: TypedArray = context.obtainStyledAttributes(attrs, R.styleable.IconLetterView)
            val colorId = types.getResourceId(R.styleable.IconLetterView_textColor, R.color.color_T0)
            binding.letterText.setTextColor(resources.getColorStateList(colorId, null))
            val textSize = types.getDimensionPixelSize(R.styleable.IconLetterView_textSize, ViewUtils.dimenToPixelSize(R.dimen.base22dp)).toFloat()
            binding.letterText.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSize)
            types.recycle()
        }
    }

    fun loadImage(imageUrl: String?, letter: String?) {
        binding.iconImage.setImageResource(R.drawable.shape_circle_ced5de_radius)
        setLetter(binding.letterText, letter)
        // Without a URL, the placeholder and the letter stay as set above.
        if(imageUrl.isNullOrEmpty()) return

        Glide.with(BaseApplication.instance).load(imageUrl).placeholder(R.drawable.shape_circle_ced5de_radius)
            .listener(object : RequestListener<Drawable> {
                // Returning true tells Glide the failure is handled, so the target gets no error
                // drawable, and the placeholder stays with the letter over it.
                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                    setLetter(binding.letterText, letter)
                    return true
                }

                // Returning false lets Glide put the image into iconImage; the letter is hidden so
                // it does not cover the picture.
                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                    binding.letterText.visibility = GONE
                    return false
                }
            }).into(binding.iconImage)
    }

    companion object {
        const val DEFAULT_VALUE = 0;

        fun setLetter(textView: TextView, letter: String?) {
            // Only non-empty strings set the letter, so "ab" becomes "A". Null or
            // empty input leaves the text and visibility as they were.
            if (letter!=null&&letter.length >= 1) {
                textView.visibility = VISIBLE
                textView.text = letter.substring(0, 1).uppercase()
            }
        }
    }
}
