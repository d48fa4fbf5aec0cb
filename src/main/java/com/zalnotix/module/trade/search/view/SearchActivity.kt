/*
 * Hosts a search screen that keeps one container showing either a hot-search fragment or a result
 * fragment, chosen by whether the search box is empty. Each text edit sets `mode`, calls
 * `switchFragment` to hide the current fragment and add or show the other, then passes the text to
 * the result fragment's presenter. Both fragments are created once, kept in fields and reused.
 * They are saved to and restored from the state bundle through the fragment manager, so recreation
 * picks up the existing instances instead of adding new ones.
 */
package com.zalnotix.module.trade.search.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.Fragment
import com.zalnotix.module.base.ui.activity.BaseVBActivity
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ActivitySearchBinding

class SearchActivity : BaseVBActivity<ActivitySearchBinding>() {

    companion object {
        val defaultTabIndex = 0

        /**
         * A null context starts nothing.
         */
        fun startActivity(context: Context?) {
            context?.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    enum class SearchMode(val index: Int) {
        HOT(0),
        RESULT(1)
    }

    var hotFragment: SearchFragment? = null
    var resultFragment: SearchResultFragment? = null
    /**
     * The fragment last put on screen; `switchFragment` compares against it and skips the
     * transaction when the wanted fragment is already current.
     */
    var currentFragment: Fragment? = null
    /**
     * Starts as HOT, so the first `switchFragment` from `initData` shows the hot-search fragment.
     */
    var mode = SearchMode.HOT

    override fun getImmersiveParam(): Triple<Int, Int, Boolean> {
        return Triple(R.color.color_W8, R.color.color_W8, true)
    }

    override fun initData() {
        switchFragment()
    }

    override fun initListener() {
        binding?.ivClear?.setOnClickListener(this)
        binding?.tvCancel?.setOnClickListener(this)
        binding?.etSearch?.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                // The clear button is visible only while the box holds text.
                binding?.ivClear?.visibility = if (TextUtils.isEmpty(s.toString())) View.GONE else View.VISIBLE
                mode = if (TextUtils.isEmpty(s.toString())) SearchMode.HOT else SearchMode.RESULT
                // switchFragment runs first and its commit is carried out at once, so on the first
                // non-empty input the result fragment and its presenter exist before the query
                // reaches it.
                switchFragment()
                supportFragmentManager.executePendingTransactions()
                if (mode == SearchMode.RESULT) {
                    if (resultFragment == null) {
                        resultFragment = supportFragmentManager.fragments.firstOrNull {
                            it is SearchResultFragment
                        } as SearchResultFragment
                    }
                    resultFragment?.also {
                        // Every edit searches for the latest text; the presenter hands the keyword
                        // back with its results.
                        it.mvpDelegate.getPresenter()?.getData(s.toString())
                    }
                }
            }

            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}
        })
    }

    override fun initView() {
        binding?.etSearch?.requestFocus()
    }

    /**
     * Picks the fragment for `mode`, creating it through the companion `instance` on first use.
     * With no current fragment it adds it, or shows it if already added. With a different current
     * fragment it hides that one in the same transaction. `commitAllowingStateLoss` lets the
     * commit go through even after state was saved, at the cost that such a change may be missing
     * after a restore.
     */
    fun switchFragment() {
        val fragment = if (mode == SearchMode.HOT) {
            if (hotFragment == null) {
                hotFragment = SearchFragment.instance
            }
            hotFragment
        } else {
            if (resultFragment == null) {
                resultFragment = SearchResultFragment.instance
            }
            resultFragment
        }

        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            if (currentFragment == null) {
                if (!it.isAdded) {
                    transaction.add(R.id.flContainer, it)
                } else {
                    transaction.show(it)
                }
                transaction.commitAllowingStateLoss()
                currentFragment = it
            } else if (currentFragment != it) {
                if (!it.isAdded) {
                    transaction.hide(currentFragment!!).add(R.id.flContainer, it)
                } else {
                    transaction.hide(currentFragment!!).show(it)
                }
                transaction.commitAllowingStateLoss()
                currentFragment = it
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.ivClear -> {
                // Clearing the text fires `afterTextChanged`, which switches back to HOT mode and
                // hides this button.
                binding?.etSearch?.text?.clear()
            }
            R.id.tvCancel -> {
                this.finish()
            }
        }
    }

    /**
     * Only fragments that are currently added are stored, keyed by their class simple name.
     * `restoreInstanceState` reads the same keys.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (hotFragment?.isAdded == true) {
            supportFragmentManager.putFragment(outState, SearchFragment::class.java.simpleName, hotFragment!!)
        }
        if (resultFragment?.isAdded == true) {
            supportFragmentManager.putFragment(outState, SearchResultFragment::class.java.simpleName, resultFragment!!)
        }
    }

    /**
     * Restoring into the fields makes `switchFragment` reuse these instances. `currentFragment` is
     * not restored, so the first switch takes the null branch and shows the already-added fragment
     * rather than adding it again.
     */
    override fun restoreInstanceState(savedInstanceState: Bundle?) {
        savedInstanceState?.also {
            hotFragment = supportFragmentManager.getFragment(it, SearchFragment::class.java.simpleName) as SearchFragment?
            resultFragment = supportFragmentManager.getFragment(it, SearchResultFragment::class.java.simpleName) as SearchResultFragment?
        }
    }

}
