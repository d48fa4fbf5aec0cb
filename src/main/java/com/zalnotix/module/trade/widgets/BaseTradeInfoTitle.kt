/*
 * Base trade-page title bar that shows one chosen balance figure with an expandable funds popup,
 * or a deposit button for accounts with no equity, plus a loading spinner while the socket is
 * down. Construction reads attributes, moves the subclass's sub-title view into a placeholder,
 * restores the chosen figure index from KeyValueStore and paints the current balance. EventBus
 * events for login, balance, quotes, socket state, figure choice and logout then drive connected,
 * the loading state and which of the deposit and funds views show. Registration happens on attach
 * and is removed on detach, where the popup is also dropped and then rebuilt on the next attach.
 * PositionsTitle subclasses skip all socket-driven loading.
 */
package com.zalnotix.module.trade.widgets

import app.io.BigDecimalUtils

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.zalnotix.module.base.utils.UiUtils.mirrorViewIfRtl
import com.zalnotix.module.core.constants.CurrencySymbol
import com.zalnotix.module.core.event.LoginStatusChangeEvent
import com.zalnotix.module.core.event.UserBalanceEvent
import com.zalnotix.module.core.provider.ITradeProvider
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.socket.WebSocketManager
import com.zalnotix.module.core.widgets.FundsInfoPop
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.LayoutTradeTitleBaseBinding
import com.zalnotix.module.trade.market.model.QuotationInfo
import com.zalnotix.module.trade.trade.manager.TradeDataManager
import event.FundsInfoClickEvent
import event.LogoutEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.math.RoundingMode
import org.greenrobot.eventbus.ThreadMode
import razerdp.basepopup.BasePopupWindow
import locator.ServiceLocator2
import events.LoginStateEvent
import app.util.KeyValueStore
import app.ui.callbacks.OpenStreamDialog
import com.zalnotix.module.core.constants.AppState
import com.zalnotix.module.core.constants.NavigationTarget

/**
 * [BaseTradeInfoTitle] define to show some common info in trade page
 */
public abstract class BaseTradeInfoTitle @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    public companion object {

        /**
         * 展开详细信息
         */
        public fun showExpandView(title: BaseTradeInfoTitle) {
            title.setExpandView(true)
        }

        /**
         * 收起详细信息
         */
        public fun collapseExpandView(title: BaseTradeInfoTitle) {
            title.setExpandView(false)
        }

        /**
         * 判断当前账号是否需要充值
         */
        public fun isEquityEmpty(): Boolean {
            // True only for an unverified, not-remembered account whose equity is zero or below,
            // and a missing balance counts as zero. For example, an unverified account with equity
            // 0 gives true, the same account with 25 gives false, and any SMS-verified account
            // gives false.
            val provider = ServiceLocator2.getInstance().userProvider
            if (provider != null) {
                if (!provider.isSmsVerified() && !provider.isRememberMe) {
                    val balanceInfo = TradeDataManager.shareManager().balanceInfo
                    val equity = balanceInfo?.getEquityValue() ?:BigDecimal.ZERO
                    if (equity <= BigDecimal.ZERO) {
                        return true
                    }
                }
            }
            return false
        }
    }

    /**
     * With attachToRoot true, inflate returns this view itself, so mRootView is the title and
     * setTitleBackgroundColor paints the whole bar.
     */
    public val mRootView: View = LayoutInflater.from(context)
        .inflate(R.layout.layout_trade_title_base, this, true)
    val binding: LayoutTradeTitleBaseBinding = LayoutTradeTitleBaseBinding.bind(mRootView)//trade页面的title
    var fundsInfoPop: FundsInfoPop? = null //资金信息展示的popWindow
    /**
     * The same key is read when the view is built and written when a figure is picked, so the
     * choice outlives this view.
     */
    private val lastShowTypeKey: String = "last_show_type"

    /**
     * Valid figures are 0 to 5, as mapped in pushBalanceInfo, and the stored value replaces this
     * default in init.
     */
    private var showType = 3 //默认展示到可用余额
    public var mCanBack = false
    /**
     * Last known socket state; only non-PositionsTitle instances use it to drive the loading
     * spinner.
     */
    private var connected: Boolean = false

    private var rotationAnimator: ObjectAnimator? = null

    private var fundsInfoListener: FundsInfoPopListener? = null

    /**
     * Source tag for the deposit button; a depositFrom XML attribute overrides it, and it is
     * stored in AppState before the deposit dialog opens.
     */
    private var depositFrom = "deposit_trade_title"

    private var popupShowListener: BasePopupWindow.OnPopupWindowShowListener? = null
    private var dismissListener: BasePopupWindow.OnDismissListener? = null

    init {

        val ta = context.obtainStyledAttributes(attrs, R.styleable.BaseTradeInfoTitle, 0, 0)
        // Read before setViewId below, so the tag put on the deposit view is the XML value.
        depositFrom = ta.getString(R.styleable.BaseTradeInfoTitle_depositFrom)  ?: "deposit_trade_title"
        ta.recycle()

        //默认展示以下内容
        updateFundsVisibility(true)
        BigDecimalUtils.setViewId(binding.tvDeposit, depositFrom)

        // 获取外部传入的 subTitleView 并恢复原有的 layoutParams
        getSubTitleView()?.let { subTitleView ->
            val paramsFromChild = subTitleView.layoutParams
            // The child's params are copied into FrameLayout params for the placeholder, and the
            // cast below throws if they are not MarginLayoutParams.
            val params = FrameLayout.LayoutParams(paramsFromChild)
            
            // 获取原有的 MarginLayoutParams
            val originalParams = paramsFromChild as ViewGroup.MarginLayoutParams
            // Relative margins win, and when marginStart is 0 the left margin is used instead; a
            // child with only leftMargin 12 gets marginStart 12.
            params.marginStart = if (originalParams.marginStart != 0) originalParams.marginStart else originalParams.leftMargin
            params.marginEnd = if (originalParams.marginEnd != 0) originalParams.marginEnd else originalParams.rightMargin
            params.topMargin = originalParams.topMargin
            params.bottomMargin = originalParams.bottomMargin
            
            binding.flPlaceHolder.addView(subTitleView, params)
        }


        // Restores the last figure the user picked, falling back to 3 (available balance).
        showType = KeyValueStore.getIntValue(3, lastShowTypeKey, false)
        fundsInfoPop = FundsInfoPop(context)
        // The popup must exist first; this resets the expand arrow to its collapsed angle.
        setExpandView(false)

        // These abstract hooks run inside the base constructor, before the subclass's own property
        // initializers, so overrides must not depend on subclass fields.
        initListeners()
        mirrorViewIfRtl(binding.ivLeft) //RTL适配

        binding.groupBack.visibility = if (mCanBack) View.VISIBLE else View.GONE

        // PositionsTitle only records the state, while other titles start the spinner at once when
        // the socket is down.
        connected = if (this is PositionsTitle) {
            WebSocketManager.getInstance().isConnected()
        } else {
            WebSocketManager.getInstance().isConnected().also {
                if (!it) setLoading(true)
            }
        }

        if (mCanBack) binding.clickView.setOnClickListener { onClick(it) }
        binding.cslExpand.setOnClickListener { onClick(it) }
        binding.tvDeposit.setOnClickListener { onClick(it) }

        //监听popUp显示/隐藏
        popupShowListener = BasePopupWindow.OnPopupWindowShowListener { setExpandView(true) }
        dismissListener = object : BasePopupWindow.OnDismissListener() {
            override fun onDismiss() {
                setExpandView(false)
            }
        }
        fundsInfoPop?.setOnPopupWindowShowListener(popupShowListener)
        fundsInfoPop?.setOnDismissListener(dismissListener)

        initViews()
        // Called with no event so the saved figure is painted right away instead of waiting for
        // the next balance push.
        pushBalanceInfo()
    }

    protected abstract fun getSubTitleView( ): View?

    protected abstract fun initListeners()
    protected abstract fun initViews()

    private fun onClick(view: View?) {
        // Dispatches by identity against the bound views that received this handler in init.
        when (view) {
            binding.clickView -> {
                (context as? Activity)?.finish()
            }

            binding.cslExpand -> {
                fundsInfoPop?.apply {
                    // Toggles, so a second tap on the funds row closes the open popup.
                    if (isShowing) {
                        dismiss()
                    } else {
                        showPopupWindow()
                    }
                }
            }

            binding.tvDeposit -> {
                // The source is set before the deposit flow starts, which reads it.
                AppState.pushMessageId = depositFrom
                (context as? Activity)?.let { OpenStreamDialog(it, NavigationTarget.GO_TO_DEPOSIT).show() }
            }
        }
    }

    private fun setExpandView(isShow: Boolean) {
        // The arrow is turned 180 degrees while the popup is open.
        binding.ivExpand.rotation = if (isShow) 180F else 0F
        if (isShow) fundsInfoListener?.onExpand() else fundsInfoListener?.onDismiss()
    }


    /**
     * 设置加载动画
     */
    public fun setLoading(loading: Boolean) {
        // Loading swaps the placeholder for the spinner and hides the funds and deposit views;
        // ending it re-evaluates them through updateFundsVisibility(true).
        binding.groupLoading.visibility = if (loading) View.VISIBLE else View.GONE
        binding.flPlaceHolder.visibility = if (loading) View.GONE else View.VISIBLE
        updateFundsVisibility(!loading)
        if (loading) {
            // The animator is made once and reused; each start restarts a linear 1000 ms turn that
            // repeats until it is cancelled.
            if (rotationAnimator == null) {
                rotationAnimator = ObjectAnimator.ofFloat(binding.ivLoading, "rotation", 0f, 360f)
            }
            rotationAnimator?.duration = 1000
            rotationAnimator?.interpolator = LinearInterpolator()
            rotationAnimator?.repeatCount = ObjectAnimator.INFINITE
            rotationAnimator?.start()
        } else {
            rotationAnimator?.cancel()
        }
    }

    /**
     * 隐藏充值/资金信息 view
     */
    public fun hideFundsViews() {
        binding.apply {
            tvDeposit.visibility = View.GONE
            cslExpand.visibility = View.GONE
            flFunds.visibility = View.GONE
        }
    }

    /**
     * Non-PositionsTitle instances show funds only while connected, and flFunds is then shown when
     * either of its two children is visible.
     */
    public fun refreshVisibility() {
        binding.apply {
            //登录态变化时，更新充值或资金展示
            if (this@BaseTradeInfoTitle is PositionsTitle) {
                updateFundsVisibility(true)
            } else if (connected) {
                updateFundsVisibility(true)
            } else {
                tvDeposit.visibility = View.GONE
                cslExpand.visibility = View.GONE
                binding.tvAccountType.visibility = View.GONE
            }

            //当充值/资金信息区域至少有一个展示时，展示该区域
            val show = cslExpand.visibility == VISIBLE || tvDeposit.visibility == View.VISIBLE
            flFunds.visibility = if (show) View.VISIBLE else View.GONE
        }
    }


    /**
     * 优先展示充值按钮，已充值时展示资金信息按钮
     */
    protected fun updateFundsVisibility(isVisible: Boolean) {
        // At most one of the deposit button and the funds row is visible: deposit when
        // isEquityEmpty is true, funds otherwise, and either only when logged in and isVisible.
        // For example, a logged-in, unverified, not-remembered account with equity 0 and isVisible
        // true shows deposit and flFunds, with the funds row and account type gone.
        binding.apply {
            val tvDepositInit = tvDeposit
            val cslExpandInit = cslExpand
            val userProvider = ServiceLocator2.getInstance().userProvider
            val isLogin = (ServiceLocator2.getInstance().userProvider).isLoggedIn()
            if (isLogin) {
                //已登录用户展示资金栏
                cslExpandInit.visibility =
                    if (!isEquityEmpty() && isVisible) View.VISIBLE else View.GONE
                tvDepositInit.visibility =
                    if (isEquityEmpty() && isVisible) View.VISIBLE else View.GONE
            } else {// 游客状态，不展示资金和充值
                cslExpandInit.visibility = View.GONE
                tvDepositInit.visibility = View.GONE
            }

            // The account type shows only beside the funds row and only for SMS-verified users.
            binding.tvAccountType.visibility =
                if (cslExpandInit.visibility == View.VISIBLE && userProvider.isSmsVerified()) View.VISIBLE else View.GONE
            binding.flFunds.visibility =
                if (cslExpandInit.visibility == View.VISIBLE || tvDepositInit.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        }
    }


    /**
     * Being final, this cannot be overridden, so registration always runs on attach. It rebuilds
     * the popup and its listeners when an earlier detach dropped them, and register pairs with the
     * unregister in onDetachedFromWindow.
     */
    final override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (fundsInfoPop == null) {
            fundsInfoPop = FundsInfoPop(context)
            popupShowListener = BasePopupWindow.OnPopupWindowShowListener { setExpandView(true) }
            dismissListener = object : BasePopupWindow.OnDismissListener() {
                override fun onDismiss() {
                    setExpandView(false)
                }
            }
            fundsInfoPop?.setOnPopupWindowShowListener(popupShowListener)
            fundsInfoPop?.setOnDismissListener(dismissListener)
        }
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Dismissing before the listeners are cleared lets the dismiss listener reset the arrow
        // and notify fundsInfoListener.
        if (fundsInfoPop?.isShowing == true) {
            fundsInfoPop?.dismiss()
        }
        fundsInfoPop?.setOnDismissListener(null)
        fundsInfoPop?.setOnPopupWindowShowListener(null)
        popupShowListener = null
        dismissListener = null
        // Nulling here is what makes onAttachedToWindow build a fresh popup on reattach.
        fundsInfoPop = null
        rotationAnimator?.cancel()
        rotationAnimator = null
        EventBus.getDefault().unregister(this)
    }


    /**
     * 登录变化时更新充值或者资金信息的展示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun onLoginStatusChangeEvent(event: LoginStatusChangeEvent) {
        refreshVisibility()

        // Non-PositionsTitle instances leave loading here only if the socket is already up;
        // otherwise pushSocketStatus or a quote ends it later.
        if (this !is PositionsTitle) {
            if (WebSocketManager.getInstance().isConnected()) {
                connected = true
                setLoading(false)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushBalanceInfo(balanceEvent: UserBalanceEvent? = null) {
        // Serves both as an EventBus handler and as a direct call with no event. The event's
        // contents go unused, and the figures come from tradeProvider. Any exception, including
        // CurrencySymbol.valueOf failing on an unknown currency code, is caught and printed, which
        // leaves the previous text in place.
        try {
            val bi = (ServiceLocator2.getInstance().tradeProvider).getBalanceInfo() ?: return

            val provider = ServiceLocator2.getInstance().userProvider

            // For unverified users the choice between deposit and funds depends on equity, so each
            // balance update re-evaluates it, except for PositionsTitle.
            if (provider != null && !provider.isSmsVerified() && this !is PositionsTitle) {
                updateFundsVisibility(true)
            }
            val symbol = CurrencySymbol.valueOf(bi.currencyCode).symbol //币种符号

            // showType picks the figure: 0 equity, 1 profit/loss, 2 balance, 3 available, 4 total
            // margin, 5 margin level as a percent, and any other value leaves the text unchanged.
            // DOWN truncates toward zero while HALF_UP rounds, so at two decimals 10.129 would
            // read 10.12 under DOWN and 10.13 under HALF_UP.
            when (showType) {
                1 -> {
                    binding.tvTitle.setText(R.string.hint_pl_head)
                    binding.tvExpand.setSignedText(
                        symbol, bi.profitOrLoss,
                        RoundingMode.DOWN, true, true, false
                    )
                }

                2 -> {
                    binding.tvTitle.setText(R.string.fund_balance)
                    binding.tvExpand.setSignedText(
                        symbol, bi.balance,
                        RoundingMode.HALF_UP, false, false, false
                    )
                }

                3 -> {
                    binding.tvTitle.setText(R.string.hint_available_head)
                    binding.tvExpand.setSignedText(
                        symbol, bi.getAvailableBalanceValue(),
                        RoundingMode.DOWN, false, false, false
                    )
                }

                4 -> {
                    binding.tvTitle.setText(R.string.fund_total_margin)
                    binding.tvExpand.setSignedText(
                        symbol, bi.margin,
                        RoundingMode.HALF_UP, false, false, false
                    )
                }

                5 -> {
                    binding.tvTitle.setText(R.string.fund_margin_level)
                    binding.tvExpand.setPercentText(
                        bi.getMarginLevel()
                    )
                }

                0 -> {
                    binding.tvTitle.setText(R.string.fund_equity)
                    binding.tvExpand.setSignedText(
                        symbol, bi.getEquityValue(),
                        RoundingMode.DOWN, false, false, false
                    )
                }

                else -> {

                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushQuotationInfo(quotationInfo: QuotationInfo?) {
        // Any quote shows the socket is delivering data, so this marks connected even if no status
        // event arrived.
        connected = true
        if (this !is PositionsTitle) {
            setLoading(false)
        }
    }


    /**
     * socket状态改变
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun pushSocketStatus(event: LoginStateEvent) {
        val isConnected = event.connected
        // PositionsTitle ignores socket state entirely.
        if (this is PositionsTitle) return
        //当状态未发生变化，不处理
        if (connected == isConnected) {return}
        connected = isConnected
        if (this !is PositionsTitle) {
            if (connected) {
                setLoading(false)

            } else {
                setLoading(true)
            }

        }
    }


    public fun setOnLeftClickListener(listener: LeftClickListener?) {
    }

    public fun setOnFundsInfoPopListener(listener: FundsInfoPopListener) {
        this.fundsInfoListener = listener
    }

    interface FundsInfoPopListener {
        fun onExpand()
        fun onDismiss()
    }

    interface LeftClickListener
    public fun setTitleBackgroundColor(@ColorRes colorId: Int) {
        mRootView.setBackgroundResource(colorId)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateFundsInfo(fundsInfoEvent: FundsInfoClickEvent) {
        // The tapped index is saved under lastShowTypeKey so later titles restore it, and the
        // figure is then repainted at once.
        val nowShowType = fundsInfoEvent.index
        KeyValueStore.putInt(nowShowType, lastShowTypeKey, false)
        showType = nowShowType
        pushBalanceInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun visibilityChanged(info: LogoutEvent) {
        // Hides the views only if the user is logged out when the event is delivered; otherwise
        // nothing changes.
        if (!(ServiceLocator2.getInstance().userProvider).isLoggedIn()) {
            hideFundsViews()
        }
    }
}
