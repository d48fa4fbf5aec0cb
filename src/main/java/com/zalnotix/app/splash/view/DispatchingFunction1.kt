package com.zalnotix.app.splash.view

import android.app.Activity
import android.app.Dialog
import androidx.activity.result.ActivityResult
import androidx.datastore.preferences.core.MutablePreferences
import com.zalnotix.app.databinding.ActivityGuideBinding
import com.zalnotix.app.splash.model.GuideBannerBean
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem
import com.zalnotix.module.information.foryou.view.FeedForYouFragment
import com.zalnotix.module.user.login.presenter.RegisterPresenter
import navigation.PageRouter
import state.ViewState
import store.PreferenceStore
import analytics.EventTracker

/**
 * Runs one of several callbacks, chosen by [type].
 */
class DispatchingFunction1(private val type: Int, private val target: Any?, private val argument: Any?) : (Any?) -> Any? {
    /**
     * Each branch casts target, argument and value to its own types, so a mismatched type throws
     * ClassCastException. Any type other than 0 to 4 runs the preference branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?): Any? = when (type) {
        // Inserts at an index equal to the binding's banner data size, only while the view is
        // attached and the index is within 0..list size, so add() cannot go out of bounds.
        0 -> { val activity = target as GuideActivity; val binding = argument as ActivityGuideBinding; val bean = value as GuideBannerBean; activity.binding?.bannerView?.let { v -> val pos = binding.bannerView.data.size; val lst = v.i.i; if (v.isAttachedToWindow) { val size = lst.size; if (pos >= 0 && pos <= size) { lst.add(pos, bean); v.i.notifyDataSetChanged(); v.e(v.currentItem); v.d(lst) } } }; Unit }
        1 -> RegisterPresenter.requestWithParams(target as HashMap<String, String>, argument as String, value as String)
        // The click event is tracked before navigating.
        2 -> { val activity = target as Activity; val dialog = argument as Dialog; EventTracker.trackEvent("loss_much", "click", "app", "margin_level"); PageRouter.navigate(activity, androidx.camera.extensions.e_2(dialog, 13)); Unit }
        // Emits whether the list holds exactly name; an empty list gives false, and a non-String
        // element throws.
        3 -> { val callback = target as (Any?) -> Any?; val name = argument as String; callback(ViewState.of(2, (value as List<*>).any { (it as String) == name }, false)); Unit }
        // Only type-3 items whose info id matches the returned "id" extra are updated. Missing
        // result data or an empty ids list changes nothing.
        4 -> { val result = target as ActivityResult; val fragment = argument as FeedForYouFragment; val ids = value as List<String?>; result.data?.let { data -> if (ids.isNotEmpty()) { val id = data.getStringExtra("id"); fragment.feedAdapter?.let { adapter -> for ((i, item) in adapter.data.withIndex()) { if ((item as ForYouMultipleItem).itemType == 3 && item.info?.let { info -> info.id.toString() == id } == true) { item.info?.calendarContent?.isAdded = ids.contains(id); fragment.feedAdapter?.notifyItemChanged(i) } } } } }; Unit }
        else -> { val store = target as PreferenceStore; val newValue = argument as String; val preferences = value as MutablePreferences; preferences[PreferenceStore.VALUE_KEY] = newValue; store.onValueSaved(preferences, newValue); null }
    }
}
