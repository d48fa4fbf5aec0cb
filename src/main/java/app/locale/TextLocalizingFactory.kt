/*
 * Inflates views through the AppCompat delegate of the activity, then replaces a TextView's text
 * and hint, when they are given as string resources, with texts loaded into LocalizationManager.
 * It resolves the delegate from the parent's context or, for a root view, from the inflating
 * context. It then creates the view, falls back to LayoutInflater for fully qualified class names,
 * and looks up loaded text by resource entry name.
 */
package app.locale

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate

/** Localizes TextViews on inflation. */
class TextLocalizingFactory : LayoutInflater.Factory2 {
    /**
     * Returning null leaves views requested through this three-argument overload to the inflater's
     * own creation.
     */
    override fun onCreateView(
        name: String, context: Context, attrs: AttributeSet
    ): View? = null

    override fun onCreateView(
        parent: View?, name: String, context: Context, attrs: AttributeSet
    ): View? {
        val inflater = LayoutInflater.from(context)

        var delegate: AppCompatDelegate? = null
        if (parent == null) {
            if (context is AppCompatActivity) {
                delegate = context.delegate
            }
        } else if (parent.context is AppCompatActivity) {
            delegate = (parent.context as AppCompatActivity).delegate
        }

        // Without an AppCompat activity there is no delegate, and null lets the inflater create
        // the view itself.
        if (delegate == null) return null

        var view = delegate.createView(parent, name, context as Context, attrs)
        // A name with a dot after its first character is treated as a full class name and created
        // with no prefix; a failure is printed and leaves the view null.
        if (view == null && name.indexOf('.', 0) > 0) {
            try {
                view = inflater.createView(name, null as String?, attrs)
            } catch (ie: Exception) {
                    ie.printStackTrace()
            }
        }

        if (view is TextView) {
            val textView = view
            val typedArray = context.obtainStyledAttributes(attrs, intArrayOf(android.R.attr.text, android.R.attr.hint))

            // Index 0 is android:text and index 1 is android:hint, following the order of the
            // attribute array. A value of 0 means the attribute is absent or not a resource
            // reference, so the view keeps what inflation gave it.
            val textId = typedArray.getResourceId(0, 0)
            if (textId != 0) {
                var text: String?
                try {
                    val inflater1 = LocalizationManager.inflaterFactory
                    val key = context.resources.getResourceEntryName(textId)
                    text =
                        LocalizationManager.getLocalizedText(key)
                    if (text == null || text.isEmpty()) {
                        text = context.resources.getString(textId)
                    }
                } catch (_: Resources.NotFoundException) {
                    text = context.resources.getString(textId)
                }

                textView.text = text
            }

            val hintId = typedArray.getResourceId(1, 0)
            if (hintId != 0) {
                var text: String?
                try {
                    val inflater2 = LocalizationManager.inflaterFactory
                    val key = context.resources.getResourceEntryName(hintId)
                    text =
                        LocalizationManager.getLocalizedText(key)
                    if (text == null || text.isEmpty()) {
                        text = context.resources.getString(hintId)
                    }
                } catch (_: Resources.NotFoundException) {
                    text = context.resources.getString(hintId)
                }

                textView.hint = text
            }

            typedArray.recycle()
        }

        return view
    }
}
