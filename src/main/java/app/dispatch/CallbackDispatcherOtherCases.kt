// Kinds 0, 1, 11, 12, 13, 15, 20, 23 and the else arm of app.dispatch.CallbackDispatcher from another version: nothing constructs them and they name what exists nowhere (TradingPortraitFragment.showLoading/hideLoading, com.ixrerex.commons.camera.CameraUtilsKt, com.google.firebase.datastorage.e_2, TradeFavoriteFragment.binding.favoriteTabs/showCategory with app.config.AppConfig, TradeMarketFragment.binding.tradeTitle.textSwitcher, kotlin.jvm.internal.y_2 with NetworkDetectionPresenter.applyError, kotlinx.serialization.internal.e2_2 with aj.a_2, MrzDataModel.e, IxrerexActivity.V2 with ixrerex.defaultui.W); moved out unchanged so that CallbackDispatcher compiles. Not built.
import android.graphics.Matrix
import androidx.datastore.preferences.SharedPreferencesMigration
import androidx.lifecycle.lifecycleScope
import com.ixrerex.commons.camera.CameraUtilsKt
import com.ixrerex.commons.camera.Frame
import com.ixrerex.core.models.MrzDataModel
import com.ixrerex.defaultui.IxrerexActivity
import ixrerex.defaultui.W
import com.zalnotix.module.trade.trade.view.TradeFavoriteFragment
import com.zalnotix.module.trade.trade.view.TradeMarketFragment
import com.zalnotix.module.trade.trade.view.TradingPortraitFragment
import com.zalnotix.module.trade.trade.vm.CategoryPageItem
import com.zalnotix.module.user.setting.security.presenter.NetworkDetectionPresenter
import app.config.AppConfig
import aj.a_2
import java.util.Collections
import kotlin.jvm.internal.y_2
import kotlinx.coroutines.launch
import kotlinx.serialization.internal.e2_2
        /**
         * Each arm casts target and p1 to the types that arm expects and yields the arm's value; a
         * wrong pairing fails with ClassCastException at the cast, before any call is made.
         */
        0 -> CameraUtilsKt.a(target as Frame.Metadata, p1 as Matrix)
        /**
         * Collections.singletonList returns a fixed-size list that cannot be modified, so whoever
         * receives this single SharedPreferencesMigration cannot add further migrations to it.
         */
        1 -> Collections.singletonList<Any>(
            SharedPreferencesMigration(
                p1 as Context,
                (target as com.google.firebase.datastorage.e_2).a
            )
        )

        11 -> {
            val fragment = target as TradeFavoriteFragment
            // A null pair falls back to CategoryPageItem(0) on both sides, so the tab update and
            // showCategory still run. A non-null pair with a null side skips the tab update but
            // still passes first, possibly null, to showCategory; for example, pair (null, item)
            // gives no tab update and showCategory(null, true).
            val pair = p1 as Pair<CategoryPageItem?, CategoryPageItem?>?

            val first = if (pair != null) pair.first else CategoryPageItem(0)
            val second = if (pair != null) pair.second else CategoryPageItem(0)

            if (first != null && second != null) {
                // The tab strip gets the current AppConfig mode and the second item's position;
                // while binding is null, the ?. calls skip the update without error.
                fragment.binding?.favoriteTabs?.update(AppConfig.getInstance().getMode(), second.position)
            }
            fragment.showCategory(first, true)
            Unit
        }

        /**
         * A non-empty list starts the hint rotation; a null or empty list stops any rotation and
         * returns the title to its static search hint.
         */
        12 -> {
            val fragment = target as TradeMarketFragment
            val list = p1 as List<String>?

            if (list != null && list.isNotEmpty()) {
                fragment.binding?.tradeTitle?.setRecData(list)

                val binding = fragment.binding
                if (binding != null) {
                    val title = binding.tradeTitle
                    val switcher = title.textSwitcher
                    val scrolling: Boolean
                    // Restart the hint rotation when there are texts to show
                    if (switcher != null && switcher.texts.isNotEmpty()) {
                        // The running job is cancelled and cleared before a new one is launched,
                        // so repeated deliveries do not leave two rotations running on the same
                        // switcher; launching in lifecycleScope ties the new job to the fragment's
                        // lifecycle.
                        switcher.scrollJob?.cancel(null)
                        switcher.scrollJob = null
                        switcher.scrollJob = fragment.lifecycleScope.launch { switcher.scrollTexts() }
                        scrolling = true
                    } else {
                        scrolling = false
                    }
                    // The switcher and the static search hint are shown alternately: a running
                    // rotation hides the hint, and no rotation shows it.
                    title.textSwitcher?.visibility = if (scrolling) View.VISIBLE else View.GONE
                    title.setSearchHintVisible(!scrolling)
                }
            } else {
                // The job is stopped for an empty list as well as a null one, and the search hint
                // is shown even when no switcher exists.
                val switcher = fragment.binding?.tradeTitle?.textSwitcher
                if (switcher != null) {
                    switcher.scrollJob?.cancel(null)
                    switcher.scrollJob = null
                    switcher.visibility = View.GONE
                }
                fragment.binding?.tradeTitle?.setSearchHintVisible(true)
            }

            Unit
        }

        13 -> {
            val fragment = target as TradingPortraitFragment
            // Only the Loading state shows the indicator; every other state, null included, hides
            // it.
            val state = p1 as StateLiveData.LoadState?

            if (state == StateLiveData.LoadState.Loading) {
                fragment.showLoading()
            } else {
                fragment.hideLoading()
            }
            Unit
        }

        15 -> {
            val allStrategyItems = target as y_2
            // Kind 15 returns applyError's result for the target and the flag; a null p1 fails the
            // cast to the non-null Boolean.
            NetworkDetectionPresenter.applyError(
                allStrategyItems,
                p1 as Boolean
            )
        }

        20 -> {
            val args = target as e2_2
            val encoder = p1 as a_2
            // The three calls keep the element names and the order first, second, third, each
            // paired with the descriptor of the matching field a, b or c.
            a_2.a(encoder, "first", args.a.descriptor)
            a_2.a(encoder, "second", args.b.descriptor)
            a_2.a(encoder, "third", args.c.descriptor)
            Unit
        }

        23 -> MrzDataModel.e(target as MrzDataModel, p1 as String?)
        else -> IxrerexActivity.V2(target as IxrerexActivity, p1 as W)
