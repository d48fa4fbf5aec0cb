package com.zalnotix.module.base.ui.activity

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import base.contract.InitContract

/**
 * Activity whose content is a layout resource (no view binding): the layout is set, then
 * initView, initListener and initData run in that order.
 */
abstract class BaseActivity : SuperActivity(), InitContract, View.OnClickListener {

    @LayoutRes
    abstract fun getLayout(): Int

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayout())
        initView()
        initListener()
        initData()
    }

    override fun onClick(v: View) {}
}
