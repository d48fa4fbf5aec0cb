/*
 * Shows a list of languages, lets the user pick one and applies the pick across the app. initView
 * must run first, because it creates the shared list and adapter that loadLanguages fills and
 * onItemClick updates. initData reads the saved language into the shared mCurrentLanguage and asks
 * DeviceRepository for the data. A tap moves the check mark. The title's right text is enabled
 * only while the checked language differs from mCurrentLanguage. selectLanguage saves the chosen
 * index, applies it, updates the locale header and captcha settings, then hands restarting to
 * DeviceRepository.
 */
package com.zalnotix.module.user.setting.language.view

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.internal.measurement.v0_2
import com.zalnotix.module.base.BaseApplication
import com.zalnotix.module.base.ui.activity.MvpVBActivity
import app.util.LanguageUtils
import com.zalnotix.module.base.utils.MmkvUtils
import app.action.CaptchaManager
import com.zalnotix.module.core.utils.CaptchaVerifier
import com.zalnotix.module.trade.position.view.MultiActionListener
import com.zalnotix.module.trade.search.view.SearchViewClickListener
import com.zalnotix.module.user.databinding.ActSelectLanguageBinding
import com.zalnotix.module.user.setting.language.model.LanguageInfo
import com.zalnotix.module.user.setting.language.presenter.SelectLanguagePresenter
import contract.LanguageView
import contract.LocaleManager
import app.locale.Language
import mvp.PresenterBinding
import app.pref.RequestHeaders

@PresenterBinding(SelectLanguagePresenter::class)
open class SelectLanguageActivity : MvpVBActivity<ActSelectLanguageBinding, LanguageView, LocaleManager>(),
    LanguageView, BaseQuickAdapter.OnItemClickListener {

    private val clickIntervalMs = 800L

    private val lastClickTimes: LongArray = LongArray(5)


    override fun initData() {
        // mCurrentLanguage lives in the companion, so it is shared by all instances and kept for
        // the process. It is read from the saved language each time the screen loads.
        mCurrentLanguage = Language.fromTypeName(LanguageUtils.getSavedLanguage(this))
        // The !! throws if fromTypeName gave null.
        DeviceRepository.getInstance().getData(mCurrentLanguage!!)
    }

    override fun initListener() {
        adapter.onItemClickListener = this
        mBinding.btnConfirm.setOnClickListener(SearchViewClickListener(this, 25))
    }

    override fun initView() {
        // The adapter holds this same list, so items later added by loadLanguages show without a
        // new adapter.
        languages = ArrayList()
        mBinding.rvLanguages.layoutManager = LinearLayoutManager(this)
        adapter = SelectLanguageAdapter(languages)
        mBinding.rvLanguages.adapter = adapter
        // This stays disabled until onItemClick checks a language other than the current one.
        mBinding.titleView.rightText.isEnabled = false
        mBinding.titleView.setOnRightTextClickListener(MultiActionListener(this, 15))
        BaseApplication.instance.initModules()
        mBinding.loadingView.visibility = View.GONE
    }

    lateinit var languages: ArrayList<LanguageInfo>
    lateinit var adapter: SelectLanguageAdapter
    var selectedPosition = 0

    /**
     * Marks the row at index, saves a language index and applies it, then restarts through
     * DeviceRepository with the language built from the type's own index.
     */
    override fun selectLanguage(index: Int) {
        languages[index].isChecked = true
        adapter.notifyDataSetChanged()
        val type = languages[index].type.typeName
        showLoading2()
        val localLanguageIndex = languages[index].type.index
        // An index of -1 falls back to the index derived from the configuration locale. Any other
        // value, say 3, is saved as 3.
        val defaultLanguage: Int = if (localLanguageIndex==-1) {
            LanguageUtils.localeToIndex(resources.configuration.locale)
        } else {
            localLanguageIndex
        }
        MmkvUtils.putInt( defaultLanguage,"language", false)

        // The language is applied to both the application and this activity.
        LanguageUtils.applyLanguage(BaseApplication.instance)
        LanguageUtils.applyLanguage(this)
        val languageForCapthca = Language.fromTypeName(localLanguageIndex)
        RequestHeaders.putHeader("locale", languageForCapthca.type, false)
        CaptchaManager.setGTCaptchaLanguageLocal(null)
        CaptchaVerifier.setCaptchaLanguage(null)
        DeviceRepository.getInstance().restart(this, languageForCapthca)
    }


    override fun onClick(v: View) {
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // The selection moves only when v0_2.p(view) returns true.
        if (v0_2.p(view)) {
            languages[selectedPosition].isChecked = false
            languages[position].isChecked = true
            // Only the old and new rows are rebound, not the whole list.
            adapter.notifyItemChanged(selectedPosition)
            adapter.notifyItemChanged(position)
            selectedPosition = position
            // Choosing the row whose type equals mCurrentLanguage disables it again.
            mBinding.titleView.rightText.isEnabled = languages[position].type != mCurrentLanguage
        }
    }

    /**
     * Adds to the existing list without clearing it. If no item is checked, selectedPosition keeps
     * its previous value, which starts at 0.
     */
    override fun loadLanguages(list: List<LanguageInfo>) {
        languages.addAll(list)
        adapter.notifyDataSetChanged()
        for ((i, item) in languages.withIndex()) {
            if (item.isChecked) {
                selectedPosition = i
                break
            }
        }
    }

    companion object {
        /**
         * This is read by onItemClick and is null until initData sets it.
         */
        private var mCurrentLanguage: Language? = null
    }
}
