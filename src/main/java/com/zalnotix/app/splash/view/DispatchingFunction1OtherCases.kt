// Types 1 to 4 and the preference (else) branch of com.zalnotix.app.splash.view.DispatchingFunction1 from another version: nothing constructs them (GuideActivity constructs type 0 only) and they name what exists nowhere (RegisterPresenter.requestWithParams, navigation.PageRouter, state.ViewState, FeedForYouFragment.feedAdapter, store.PreferenceStore); moved out unchanged so that DispatchingFunction1 compiles. Not built.
import android.app.Activity
import android.app.Dialog
import androidx.activity.result.ActivityResult
import androidx.datastore.preferences.core.MutablePreferences
import com.zalnotix.module.information.foryou.model.ForYouMultipleItem
import com.zalnotix.module.information.foryou.view.FeedForYouFragment
import com.zalnotix.module.user.login.presenter.RegisterPresenter
import navigation.PageRouter
import state.ViewState
import store.PreferenceStore
import analytics.EventTracker

        /**
         * Type 1 casts target to a map of string parameters and passes it, with argument and value
         * as strings, to RegisterPresenter.requestWithParams; any other runtime type throws
         * ClassCastException.
         */
        1 -> RegisterPresenter.requestWithParams(target as HashMap<String, String>, argument as String, value as String)
        /**
         * Type 2 records the click event, then navigates from the activity with a callback that
         * wraps the dialog under kind 13.
         */
        2 -> { val activity = target as Activity; val dialog = argument as Dialog; EventTracker.trackEvent("loss_much", "click", "app", "margin_level"); PageRouter.navigate(activity, androidx.camera.extensions.ChartCallbackDispatcher(dialog, 13)); Unit }
        /**
         * Type 3 tells the callback whether name occurs in the list. For example, "a" against
         * ["b","a"] gives a ViewState of (2, true, false). A non-String element makes the cast
         * throw.
         */
        3 -> { val callback = target as (Any?) -> Any?; val name = argument as String; callback(ViewState.of(2, (value as List<*>).any { (it as String) == name }, false)); Unit }
        /**
         * Type 4 acts only when the result has data and ids is non-empty. It marks each item of
         * itemType 3 whose info id equals the "id" extra as added if ids contains it, then
         * refreshes that position alone.
         */
        4 -> { val result = target as ActivityResult; val fragment = argument as FeedForYouFragment; val ids = value as List<String?>; result.data?.let { data -> if (ids.isNotEmpty()) { val id = data.getStringExtra("id"); fragment.feedAdapter?.let { adapter -> for ((i, item) in adapter.data.withIndex()) { if ((item as ForYouMultipleItem).itemType == 3 && item.info?.let { info -> info.id.toString() == id } == true) { item.info?.calendarContent?.isAdded = ids.contains(id); fragment.feedAdapter?.notifyItemChanged(i) } } } } }; Unit }
        else -> { val store = target as PreferenceStore; val newValue = argument as String; val preferences = value as MutablePreferences; preferences[PreferenceStore.VALUE_KEY] = newValue; store.onValueSaved(preferences, newValue); null }
