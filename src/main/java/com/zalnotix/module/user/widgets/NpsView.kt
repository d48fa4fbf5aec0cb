/*
 * A dismissible survey card: it inflates its layout into itself, turns one string resource into a
 * shuffled list of suggestion chips, and wires a close icon, a score bar, a consent check area and
 * a submit button. Tapping a chip flips isSelect on the shared SuggestBean and rebinds every row.
 * SuggestAdapter styles each chip from that flag and from the score bar's rating, which it reads
 * through binding. Submit hides the card only once a grade is chosen, and the companion counts
 * launches in KeyValueStore under a key built from the app version name.
 */
package com.zalnotix.module.user.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zalnotix.module.user.R
import com.zalnotix.module.user.databinding.WidgetNpsViewBinding
import app.util.KeyValueStore
import app.util.ViewUtils.dimenToPixelSize
import app.util.PackageUtils

class NpsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    val spanCount = 2
    val suggestCache = mutableListOf<SuggestBean>()
    /**
     * inflate attaches the layout to this view and returns this view, so bind finds the children
     * here. The field is public because SuggestAdapter reads scoreBar through it.
     */
    @JvmField val binding = WidgetNpsViewBinding.bind(inflate(context, R.layout.widget_nps_view, this))
    var suggestItems: MutableList<SuggestBean>? = null
    var suggestAdapter: SuggestAdapter? = null
    var contentListener: ContentChangeListener? = null

    init {
        setPaddingRelative(0, dimenToPixelSize(R.dimen.base16dp), 0, dimenToPixelSize(R.dimen.base16dp))
        // Each "^"-separated piece of the resource becomes one bean. Its position is the 1-based
        // index taken before shuffling, so "A^B^C" gives positions 1, 2 and 3 whatever order is
        // shown.
        suggestItems = context
            .getString(R.string.suggest_items)
            .split("^")
            .mapIndexed { index: Int, s: String -> SuggestBean().run {
                this.text = s
                this.position = index.plus(1)
                this.isSelect = false
                this
            } }
            .toMutableList()
        suggestItems!!.shuffle()
        // The adapter is given the same list instance, so flag changes made through getItem show
        // up in suggestItems.
        suggestAdapter = SuggestAdapter(context, this, R.layout.item_suggest, suggestItems!!)
        binding.apply {
            closeIcon.setOnClickListener { this@NpsView.visibility = GONE }
            scoreBar.setOnRatingListener(NpsScoreListener(this@NpsView))
            suggestAdapter?.onItemClickListener = BaseQuickAdapter.OnItemClickListener { _, _, position ->
                suggestAdapter?.getItem(position)?.isSelect = suggestAdapter?.getItem(position)?.isSelect?.not()?:false
                // Every row is rebound, not just the tapped one, because convert also redraws the
                // face icon from the current rating.
                suggestAdapter?.notifyDataSetChanged()
            }
            // Toggles isSelected rather than a checked state, so the whole area acts as the
            // checkbox's tap target.
            checkArea.setOnClickListener { agreementCheckbox.isSelected = !agreementCheckbox.isSelected }
            submitButton.setOnClickListener {
                if (scoreBar.gradeUnselected) return@setOnClickListener
                visibility = GONE
            }
        }
    }

    protected override fun onDetachedFromWindow() {
        // init runs only once, so these references stay null if the view is attached again.
        suggestAdapter = null
        suggestItems = null
        suggestCache.clear()
        contentListener = null
        super.onDetachedFromWindow()
    }

    fun setOnContentChangeListener(listener: ContentChangeListener) {
        contentListener = listener
    }

    companion object {
        /**
         * 登录次数
         */
        fun loginLaunchCount() {
            // Reads the count with a default of 0 and writes it back plus one, so the first call
            // for a version stores 1. A new version name starts a fresh key.
            val launchCount: Int = KeyValueStore.getIntValue(0, label, true).plus(1)
            KeyValueStore.putInt(launchCount, label, true)
        }
        val label: String
            get() = "arg_version_" + PackageUtils.getVersionName()

        val neverShowLabel: String
            get() = "never_show_" + PackageUtils.getVersionName()
    }

    data class SuggestBean(
        var text: String = "",
        var position: Int = 0,
        var isSelect: Boolean = false
    )

    interface ContentChangeListener {
        fun canChange(): Boolean

        fun onChanged()
    }
}
