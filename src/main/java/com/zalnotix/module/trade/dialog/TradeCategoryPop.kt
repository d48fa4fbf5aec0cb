/*
 * Popup that holds the trade category list, its adapter, the arrow view and the tab listener. It
 * slides down from the top when shown and back up toward the top when dismissed, each over 200 ms.
 * An ACTION_UP touch outside the popup dismisses it while it is showing. The selected index is
 * kept here so that TradeCategoryAdapter can read it whenever it binds a row.
 */
package com.zalnotix.module.trade.dialog

import android.view.MotionEvent
import android.view.animation.Animation
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import razerdp.basepopup.BasePopupWindow
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig

class TradeCategoryPop(activity: FragmentActivity?) : BasePopupWindow(activity) {
    /**
     * Must be assigned before it is read, or an UninitializedPropertyAccessException is thrown.
     */
    lateinit var categories: List<String>
    @JvmField
    var arrowView: ImageView? = null
    @JvmField
    var recyclerView: RecyclerView? = null
    @JvmField
    var adapter: TradeCategoryAdapter? = null
    @JvmField
    var tabClickListener: TabClickListener? = null
    /**
     * -1 means no category is highlighted.
     */
    @JvmField
    var selectedIndex = -1

    override fun onCreateDismissAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().to(Direction.TOP).duration(200L))
            .toShow()
    }

    override fun onCreateShowAnimation(): Animation? {
        return AnimationHelper.asAnimation()
            .withTranslation(TranslationConfig().from(Direction.TOP).duration(200L))
            .toShow()
    }

    /**
     * Returning the value passed in keeps the base class's outside-touch handling unchanged; only
     * the dismiss on ACTION_UP is added.
     */
    override fun onOutSideTouch(event: MotionEvent?, superOnOutSide: Boolean, isFocus: Boolean): Boolean {
        if (isShowing && event?.action == MotionEvent.ACTION_UP) {
            dismiss()
        }
        return superOnOutSide
    }

    fun setOnTabClickListener(click: TabClickListener) {
        tabClickListener = click
    }

    interface TabClickListener

    companion object {
        const val DEFAULT_POSITION = 0
    }
}
