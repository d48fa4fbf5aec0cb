/*
 * Reacts to the outcome of a Glide image load inside the exit dialog. When the load fails, it
 * shows the title and content views, gives the title a gift message with its amount highlighted,
 * and puts a bundled drawable in place of the image. When the image arrives, it hides both text
 * views so only the image remains.
 */
package app.startup

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import com.bumptech.glide.load.engine.GlideException
import com.zalnotix.app.main.view.MainActivity
import com.zalnotix.module.core.databinding.DialogBottomExitBinding
import com.zalnotix.mobile.R
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * 退出礼金图片加载监听器
 */
class ExitGiftLoadListener(
    private val binding: DialogBottomExitBinding,
    private val activity: MainActivity
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        with(binding.tvTitle) {
            setVisibility(View.VISIBLE)
            with(binding.tvContent) { setVisibility(View.VISIBLE) }
            val mTvRecord = this

            val formatText = activity.getString(R.string.tip_get_gift)
            val moneyText = activity.getString(R.string.tip_get_gift_amount)
            val sampleText: CharSequence =
                java.lang.String.format(formatText, moneyText)

            var showText: CharSequence = sampleText
            // With a formatted text of Claim 50 now and an amount of 50, the index is 6 and the
            // span covers characters 6 and 7, ending before 8. If the amount is absent, indexOf
            // gives -1 and the plain text is used.
            val indexText = sampleText.indexOf(moneyText)
            if (indexText >= 0) {
                val colorText =
                    SpannableString(showText)
                colorText.setSpan(
                    ForegroundColorSpan(
                        activity.getColor(R.color.color_O1)
                    ),
                    indexText,
                    indexText + moneyText.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                showText = colorText
            }
            mTvRecord.text = showText
            binding.ivState.setImageResource(R.drawable.ic_sample_exit_gift)
        }
        // Returning true tells Glide the failure is handled, so the target is not notified of it.
        return true
    }

    override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        binding.tvTitle.visibility = View.GONE
        with(binding.tvContent) { setVisibility(View.GONE) }
        // Returning false lets Glide deliver the drawable to the target as usual.
        return false
    }
}
