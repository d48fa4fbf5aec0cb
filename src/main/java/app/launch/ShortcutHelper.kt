/*
 * Registers three launcher shortcuts that reopen SplashActivity with a shortcut_target_page extra
 * naming the destination, and dispatches a pending action string holding one of those names.
 * handlePendingAction posts the matching delayed navigation and then empties pendingAction.
 * clearPendingAction empties it without acting when the user-state check passes. Both methods read
 * and write the shared pendingAction, so whichever runs first decides whether the shortcut takes
 * effect; shortcutFlag only changes the news delay.
 */
package app.launch

import com.zalnotix.app.splash.view.SplashActivity
import com.zalnotix.mobile.R

import android.content.Context
import android.content.Intent
import android.os.Handler

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import app.channel.CountryConfigManager
import com.alibaba.android.arouter.launcher.ARouter
import com.zalnotix.module.trade.search.view.SearchActivity
import event.EventMessage
import app.util.ActivityStackManager
import app.dispatch.StartupCallback
import app.util.KeyValueStore

object ShortcutHelper {

    @JvmField
    var pendingAction = ""

    @JvmField
    var shortcutFlag = false

    /**
     * 条件满足时清除待处理的 shortcut action
     */
    @JvmStatic
    fun clearPendingAction() {
        // With analytics off, the action is cleared only when no USER_MODEL is stored, no
        // login_type pref exists, and onboarding is not skipped.
        val shouldClear = if (StartupCallback.isAnalyticsEnabled()) {
            // The result of getInstance is discarded; the value of this branch is the result of
            // isLoggedOut().
            com.google.android.gms.internal.fido.UserManager.getInstance()
            com.google.android.gms.internal.fido.UserManager.isLoggedOut()
        } else {
            !KeyValueStore.containsKey("USER_MODEL") && !KeyValueStore.containsKey("login_type") &&
                !CountryConfigManager.getInstance().toggleInfo.obSkip
        }

        if (shouldClear && pendingAction.isNotEmpty()) {
            pendingAction = ""
        }
    }

    @JvmStatic
    fun handlePendingAction(): Boolean {
        if (pendingAction.isNotEmpty()) {
            // An action that matches none of the three branches posts nothing, but it is still
            // cleared and the method still returns true.
            when (pendingAction) {
                "short_to_news" -> {
                    // Handler() binds to the calling thread's looper, so this must run on a thread
                    // that has one. News waits 500 ms when shortcutFlag is set and 1000 ms
                    // otherwise; search and about wait 150 ms.
                    // News is page 1 of the discover tab (3).
                    Handler().postDelayed({ EventMessage.postEventWithParams(1, 0) }, if (shortcutFlag) 500L else 1000L)
                }
                "short_to_search" -> {
                    Handler().postDelayed({
                        // The top activity is read when the delay expires, not when the task is
                        // posted; if there is none, the search screen is not opened.
                        ActivityStackManager.getInstance().topActivity?.let {
                            it.startActivity(Intent(it, SearchActivity::class.java))
                        }
                    }, 150L)
                }
                "short_to_about" -> {
                    Handler().postDelayed({ ARouter.getInstance().build("/user/aboutActivity").navigation() }, 150L)
                }
            }

            if (pendingAction.isNotEmpty()) {
                pendingAction = ""
            }
            // True tells the caller that a pending action was consumed; false means none was set.
            return true
        }
        return false
    }

    @JvmStatic
    fun createShortcuts(context: Context) {
        // Once isSetShortcut is stored as true, later calls return at once, so the shortcut list
        // is checked and pushed in a single pass.
        if (KeyValueStore.getBooleanFlag("isSetShortcut")) {
            return
        }
        // The existing list is fetched once, and each id is pushed only when it is absent, so a
        // repeated pass adds no duplicates.
        val dynamicShortcutList = ShortcutManagerCompat.getDynamicShortcuts(context)

        val hasSearch = dynamicShortcutList.any { it.id == "id_search" }
        if (!hasSearch) {
            val searchShortCutIntent = Intent(context, SplashActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("shortcut_target_page", "short_to_search")
                // Assigning flags replaces any earlier flags with FLAG_ACTIVITY_CLEAR_TOP alone.
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // 创建搜索快捷方式ShortcutInfo
            val searchShortcut = ShortcutInfoCompat.Builder(context, "id_search")
                .setShortLabel(context.getString(R.string.txt_search_shortcut))
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_shortcut_search))
                .setIntent(searchShortCutIntent)
                .build()

            // A failed push is swallowed; the other shortcuts are still attempted and the flag
            // below is still stored.
            try {
                ShortcutManagerCompat.pushDynamicShortcut(context, searchShortcut)
            } catch (e: Exception) {
            }
        }


        val hasNews = dynamicShortcutList.any { it.id == "id_news" }
        if (!hasNews) {
            val newsShortCutIntent = Intent(context, SplashActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("shortcut_target_page", "short_to_news")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // 创建新闻快捷方式ShortcutInfo
            val newsShortcut = ShortcutInfoCompat.Builder(context, "id_news")
                .setShortLabel(context.getString(R.string.txt_news_shortcut))
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_shortcut_news))
                .setIntent(newsShortCutIntent)
                .build()

            try {
                ShortcutManagerCompat.pushDynamicShortcut(context, newsShortcut)
            } catch (e: Exception) {
            }
        }

        val aboutIdExists = dynamicShortcutList.any { it.id == "id_about" }
        // The flag is written on both branches, so it is set whether or not the about shortcut
        // already existed and whether or not any push failed.
        if (!aboutIdExists) {
            val aboutShortCutIntent = Intent(context, SplashActivity::class.java).apply {
                action = Intent.ACTION_VIEW
                putExtra("shortcut_target_page", "short_to_about")
                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }
            // 创建关于快捷方式ShortcutInfo
            val aboutShortcut = ShortcutInfoCompat.Builder(context, "id_about")
                .setShortLabel(context.getString(R.string.txt_about_shortcut))
                .setIcon(IconCompat.createWithResource(context, R.drawable.ic_shortcut_about))
                .setIntent(aboutShortCutIntent)
                .build()

            try {
                ShortcutManagerCompat.pushDynamicShortcut(context, aboutShortcut)
            } catch (e: Exception) {
            }
            KeyValueStore.putBoolean("isSetShortcut", true, false)
        } else {
            KeyValueStore.putBoolean("isSetShortcut", true, false)
            return
        }
    }

}
