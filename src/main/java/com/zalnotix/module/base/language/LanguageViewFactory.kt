/*
 * Inflation hook that builds views through the hosting AppCompatActivity's delegate. For any
 * TextView, it then replaces the layout's text and hint with configured texts looked up by
 * resource entry name. Only the four-argument onCreateView does work. The three-argument form
 * returns null and leaves creation to the inflater. resolveText follows the same lookup and
 * fallback order as LanguageResources.getTextOrElse.
 */
package com.zalnotix.module.base.language

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

internal class LanguageViewFactory : LayoutInflater.Factory2 {

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? = null

    override fun onCreateView(
        parent: View?,
        name: String,
        context: Context,
        attrs: AttributeSet
    ): View? {
        val inflater = LayoutInflater.from(context)
        // A root view needs the inflating context to be the activity, and a child uses its
        // parent's context. With no AppCompatActivity, no view is created here.
        val ownerContext = if (parent == null) {
            (context as? AppCompatActivity)
        } else {
            parent.context as? AppCompatActivity
        }
        val activity = ownerContext ?: return null
        val view = activity.delegate.createView(parent, name, context, attrs)
            ?: if (name.indexOf('.') > 0) {
                try {
                    inflater.createView(name, null, attrs)
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        if (view is TextView) {
            val array = context.obtainStyledAttributes(
                attrs,
                intArrayOf(android.R.attr.text, android.R.attr.hint)
            )
            // 0 means the attribute is missing or isn't a resource reference, so such text stays
            // as laid out.
            val textId = array.getResourceId(0, 0)
            if (textId != 0) {
                view.text = resolveText(context, textId) { context.resources.getString(textId) }
            }
            val hintId = array.getResourceId(1, 0)
            if (hintId != 0) {
                view.hint = resolveText(context, hintId) { context.resources.getString(hintId) }
            }
            array.recycle()
        }
        return view
    }

    companion object {
        fun resolveText(
            context: Context,
            resourceId: Int,
            fallback: () -> CharSequence
        ): CharSequence {
            return try {
                val key = context.resources.getResourceEntryName(resourceId)
                val resolved = LanguageManager.findText(key)
                if (resolved.isNullOrEmpty()) fallback() else resolved
            } catch (_: Resources.NotFoundException) {
                fallback()
            }
        }
    }
}
