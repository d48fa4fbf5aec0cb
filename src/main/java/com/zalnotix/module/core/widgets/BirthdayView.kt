/*
 * Compound view that inflates a birthday input and hands itself to a BirthdayTextWatcher on that
 * field. It exposes the EditText and holds an OnBirthDayListener that reports a birthday string
 * with a validity flag.
 */
package com.zalnotix.module.core.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import android.widget.RelativeLayout
import com.zalnotix.module.core.databinding.LayoutBirthdayViewBinding

/**
 * attributeSet is non-null and has no default, so this view can only be built with attributes, as
 * when it is inflated from XML.
 */
class BirthdayView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {
    val hint = "DD/MM/YYYY"
    val binding = LayoutBirthdayViewBinding.inflate(LayoutInflater.from(context), this, true)
    var birthDayListener: OnBirthDayListener? = null

    init {
        // Runs after binding is inflated, which it relies on, because initializers run in source
        // order.
        binding.etRealBirth.addTextChangedListener(BirthdayTextWatcher(this))
    }

    fun getEditText(): EditText = binding.etRealBirth
    fun setOnBirthDayListener(birthD: OnBirthDayListener?) {
        birthDayListener = birthD
    }


    interface OnBirthDayListener {
        fun onBirthDayChanged(birthday: String, isValid: Boolean)
    }
}
