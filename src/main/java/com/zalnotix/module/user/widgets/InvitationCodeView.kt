/*
 * An invitation-code input that inflates its layout into itself and looks up a description label,
 * an error label and the code field. A tap anywhere on the container moves focus to the code
 * field. The field is a public JVM field that callers use directly.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import com.zalnotix.module.user.R
import app.order.listener.OrderActionListener

class InvitationCodeView(context: Context, attrs: AttributeSet?) : RelativeLayout(context, attrs) {

    private val topDescView: TextView?
    private val errorHintView: TextView?
    @JvmField
    val codeInput: AppCompatEditText?
    private var enabled = true
    private var active = false

    init {
        // attachToRoot is true, so the layout's children sit directly under this view.
        LayoutInflater.from(context).inflate(R.layout.widget_invitation_code, this, true)
        topDescView = findViewById<TextView>(R.id.tvTopDesc)
        errorHintView = findViewById<TextView>(R.id.tvErrorHint)
        codeInput = findViewById<AppCompatEditText>(R.id.etInputCode)
        // Keeps the container from taking focus in touch mode, so that the first tap reaches
        // the click listener below.
        isFocusableInTouchMode = false
        // A tap on the container is passed on as focus to the edit text, so the whole area acts as
        // the input.
        setOnClickListener { codeInput?.requestFocus() }

        topDescView?.setOnClickListener {
        }
        codeInput?.setOnFocusChangeListener { _, _ ->
        }
    }

    fun setInputListener(listener: OrderActionListener?) {
    }

    companion object {
        private const val defaultValue = 0
    }
}
