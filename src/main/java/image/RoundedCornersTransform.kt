package image

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.widget.ImageView

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import com.zalnotix.module.base.utils.UiUtils

import java.security.MessageDigest

/**
 *  自定义 glide 圆角 transform
 */
class RoundedCornersTransform(private val imageView: ImageView, private val topRadius: Int, private val bottomRadius: Int) : BitmapTransformation() {
    /**
     * Draws the source bitmap into a pooled ARGB_8888 bitmap of the requested size, clipped to a
     * path with two rounded top corners and square bottom corners. topRadius becomes the top-left
     * radius and bottomRadius the top-right radius. For a right-to-left view the two swap: with
     * topRadius 8 and bottomRadius 4, the top-left radius is 4 and the top-right radius is 8. The
     * shader paints the source at its own size from the origin. With CLAMP, any area beyond the
     * source repeats its edge pixels instead of scaling.
     */
    public override fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
        var topLeft = topRadius
        var bottomLeft = bottomRadius
        // The swap happens before the radii array is built, so it applies to both the x and y
        // radius of each top corner.
        UiUtils.isRtlView(imageView).let {
            if (it) {
               val temp = topLeft
                topLeft = bottomLeft
                bottomLeft = temp
            }
        }
        val result = pool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(result)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        }

        // Each corner takes an x and a y radius, in the order top-left, top-right, bottom-right,
        // bottom-left.
        val radii = floatArrayOf(
            topLeft.toFloat(),  // top-left
            topLeft.toFloat(),
            bottomLeft.toFloat(),  // top-right
            bottomLeft.toFloat(),
            0f.toFloat(),  // bottom-right
            0f.toFloat(),
            0f.toFloat(),  // bottom-left
            0f.toFloat()
        )
        val path = Path().apply {
            // The rounded path spans the full output size, and drawing through it leaves anything
            // outside the path transparent.
            addRoundRect(0f, 0f, outWidth.toFloat(), outHeight.toFloat(), radii, Path.Direction.CW)
        }
        canvas.drawPath(path, paint)
        return result
    }

    override fun updateDiskCacheKey(messageDigest: MessageDigest) {

    }
}
