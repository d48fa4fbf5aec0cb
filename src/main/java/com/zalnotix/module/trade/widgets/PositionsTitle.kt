/*
 * Shows the account-type title with a dropdown arrow and ties it to two popups: the account info
 * popup it creates itself and a funds popup reported through the base class's funds listener. The
 * base class hooks supply the title view, then the views and listeners, and tapping the title
 * toggles the account popup. Two flags record which popup is open, so the title keeps the
 * highlight color while either one is open and resets its background only when the last one
 * closes. Funds popup changes are also forwarded to an optional SwitchAccountListener.
 */
package com.zalnotix.module.trade.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import locator.ServiceLocator2
import app.util.ViewUtils
import com.zalnotix.module.base.widgets.BoldTextView
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.widgets.AccountInfoPop
import com.zalnotix.module.trade.R
import razerdp.basepopup.BasePopupWindow

class PositionsTitle : BaseTradeInfoTitle {

    /**
     * Assigned only in getSubTitleView; every method here that touches it tolerates null until
     * then.
     */
    private var titleView: BoldTextView? = null

    private var accountPopup: AccountInfoPop? = null

    /**
     * Assigned in initViews; updateAccountLabel reads it whenever titleView is present.
     */
    private lateinit var mUserProvider: IUserProvider
    /**
     * True from the account popup's show callback until its dismiss callback; the funds listener
     * reads it so it does not clear the highlight while this popup is still open.
     */
    var isAccountPopActive = false
        private set
    var isFundsPopShowing = false
        private set

    private var switchAccountListener: SwitchAccountListener? = null

    /**
     * Color resource applied when the account popup closes while the funds popup is closed; null
     * falls back to transparent.
     */
    private var titleColorAfterAccountPop: Int? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    override fun initListeners() {
        titleView?.setOnClickListener {
            // Does nothing until initViews has created the popup.
            accountPopup?.let { popup ->
                if (popup.isShowing) {
                    popup.dismiss()
                } else {
                    popup.showPopupWindow(this@PositionsTitle)
                }
            }
        }
    }

    override fun initViews() {
        mUserProvider = ServiceLocator2.getInstance().userProvider
        updateAccountLabel()

        accountPopup = AccountInfoPop(context).apply {
            setOnPopupWindowShowListener {
                updateArrowIcon(true)
                isAccountPopActive = true
                // Only one highlight is applied: if the funds popup already set it, it is left as
                // is.
                if (!isFundsPopShowing) {
                    setTitleBackgroundColor(R.color.color_W8)
                }
            }
            setOnDismissListener(object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    updateArrowIcon(false)
                    isAccountPopActive = false
                    if (!isFundsPopShowing) {
                        // Restores the caller's chosen color, or transparent when none was given.
                        titleColorAfterAccountPop?.let {
                            setTitleBackgroundColor(it)
                        } ?: setTitleBackgroundColor(android.R.color.transparent)
                    }
                }
            })
        }

        setOnFundsInfoPopListener(object : FundsInfoPopListener {
            override fun onExpand() {
                isFundsPopShowing = true
                switchAccountListener?.onFundsPopChanged(true)
                if (!isAccountPopActive) {
                    setTitleBackgroundColor(R.color.color_W8)
                }
            }

            override fun onDismiss() {
                isFundsPopShowing = false
                switchAccountListener?.onFundsPopChanged(false)
                if (!isAccountPopActive) {
                    // Unlike the account popup's dismiss, this always clears to transparent and
                    // ignores titleColorAfterAccountPop.
                    setTitleBackgroundColor(android.R.color.transparent)
                }
            }

        })


    }

    override fun getSubTitleView(): View? {
        val rootView = LayoutInflater.from(context)
            .inflate(R.layout.layout_position_title, this, false)
        // The layout's root must be a BoldTextView or this cast throws; attachToRoot is false, so
        // the returned view is not yet added here.
        titleView = rootView as BoldTextView
        // Starts with the open-style arrow, which matches a closed popup.
        updateArrowIcon(false)
        return titleView
    }

    fun updateAccountLabel() {
        titleView?.let {
            it.setText(
                if (mUserProvider.isDemoAccount()) {
                    R.string.account_demo
                } else {
                    R.string.account_real
                }
            )
        }
    }

    private fun updateArrowIcon(isShow: Boolean) {
        titleView ?: return
        val arrowResId = if (isShow) {
            R.drawable.ic_arrow_switch_close
        } else {
            R.drawable.ic_arrow_switch_open
        }
        // Bounds must be set because setCompoundDrawables draws with the drawable's existing
        // bounds; without them the arrow would have zero size. Here it is a 16dp square.
        val arrowDrawable = resources.getDrawable(arrowResId).apply {
            setBounds(0, 0, ViewUtils.dpToPx(16f), ViewUtils.dpToPx(16f))
        }

        titleView?.compoundDrawablePadding = ViewUtils.dpToPx(6f)
        titleView?.setCompoundDrawables(
            null,
            null,
            arrowDrawable,
            null
        )
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Clears the callbacks so that a popup dismissed after detach no longer changes this
        // view's flags or background.
        accountPopup?.setOnDismissListener(null)
        accountPopup?.setOnPopupWindowShowListener(null)
    }


    fun setOnSwitchAccountListener(listener: SwitchAccountListener?) {
        this.switchAccountListener = listener
    }

    fun setTitleBackgroundColorResource(@ColorRes color: Int) {
        setTitleBackgroundColor(color)
    }

    fun setTitleColorAfterAccountPopDismiss(@ColorRes color: Int?) {
        titleColorAfterAccountPop = color
    }



    interface SwitchAccountListener {
        fun onSwitchAccount(view: View?)
        fun onFundsPopChanged(isShow: Boolean)
    }
}
