/*
 * Supplies deposit guide slides to a banner view. getDepositList picks which DepositGuideBean
 * items to show from the user's country token, account name and an optional coupon. The adapter
 * inflates item_deposit_guide for every slide and fills it from one bean. createViewHolder stores
 * the view binding on a ViewBindingViewHolder and bindData reads it back from there, so the two
 * must stay in step. The list order is fixed: an optional AFA item, a safety item, a
 * transaction-channel item, then the always-present tool item, with a coupon item moved to the
 * front when coupon info exists.
 */
package com.zalnotix.module.trade.position.view

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import app.channel.CountryConfigManager
import app.dispatch.SdkInitTask
import app.util.ViewUtils
import locator.ServiceLocator2
import com.github.jalvitra.klinechart.interfaces.c_2
import com.github.jalvitra.klinechart.tab.a_2
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.databinding.ItemDepositGuideBinding
import com.zalnotix.module.trade.funds.model.AccountCouponInfo
import com.zhpan.bannerview.BaseBannerAdapter
import com.zhpan.bannerview.BaseViewHolder
import trade.position.listeners.DepositGuideBean
import java.util.Locale

class DepositBannerAdapter : BaseBannerAdapter<DepositGuideBean>() {
    /**
     * Pixel size of base220dp, resolved once when the adapter is created and used as the image
     * height on screens whose long side is at most 1280 px.
     */
    val bannerHeight = ViewUtils.dimenToPixelSize(R.dimen.base220dp)

    override fun bindData(
        holder: BaseViewHolder<DepositGuideBean>,
        bean: DepositGuideBean,
        position: Int,
    ) {
        val tip = bean.tip
        // Holders not created by createViewHolder are left unbound, since only
        // ViewBindingViewHolder carries the binding.
        if (holder is ViewBindingViewHolder) {
            val binding = holder.binding

            val imgDepositGuide = binding.ivImg
            val tvTip = binding.tvContentTip
            val content = binding.tvContent

            val imgLp = imgDepositGuide.layoutParams
            // shrink the banner image on small screens
            if (ViewUtils.getScreenLongSide() <= 1280 && imgLp.height != bannerHeight) {
                // The height is written only when it differs, so rebinding a holder that was
                // already shrunk does not assign layoutParams again.
                imgLp.height = bannerHeight
                imgDepositGuide.layoutParams = imgLp
            }
            imgDepositGuide.setImageResource(bean.drawableId)

            binding.tvTitle.text = bean.title
            content.text = bean.content
            tvTip.text = tip
            // A tip made only of whitespace, such as " ", trims to empty and hides the view. The
            // non-European tool item passes "", so its tip is hidden too.
            tvTip.isVisible = tip.trim().isNotEmpty()

            // Holders are reused between slides, so the else branch clears a listener that an
            // earlier coupon slide may have set. Only coupon items with a non-empty link get a
            // listener.
            if (bean.isCouponInfo && bean.link.isNotEmpty()) {
                content.setOnClickListener(
                    a_2(
                        7,
                        bean,
                        binding,
                    ),
                )
            } else {
                content.setOnClickListener(null)
            }
        }
    }

    override fun getLayoutId(viewType: Int): Int {
        // The same layout is returned for every viewType, so all slides share one holder type.
        return R.layout.item_deposit_guide
    }

    /**
     * The binding is stored on the holder so bindData can reach the views through holder.binding.
     */
    override fun createViewHolder(itemView: View): BaseViewHolder<DepositGuideBean> {
        val itemDepositGuideBinding = ItemDepositGuideBinding.bind(itemView)
        val vh = ViewBindingViewHolder(itemDepositGuideBinding.root)
        vh.binding = itemDepositGuideBinding
        return vh
    }

    companion object {
        /**
         * Returns an empty list when the user provider is absent. Otherwise the list always ends
         * with the tool item, so it is never empty.
         */
        fun getDepositList(
            context: Context,
            couponInfo: AccountCouponInfo?,
        ): List<DepositGuideBean> {
            val list = ArrayList<DepositGuideBean>()
            val userProvider = ServiceLocator2.getInstance().userProvider
            if (userProvider != null) {
                val countryToken = userProvider.getUserToken2()
                // Country checks ignore case, so "au" and "AU" both match. AU is tested before the
                // European check in both branch chains below, so AU wins if both hold.
                val isAU = "AU".equals(countryToken, true)
                val isEuropean = CountryConfigManager.isEuropeanCountry(countryToken)
                val isSoutherAsia = CountryConfigManager.isSoutheastAsia(countryToken)
                val isBrazil = "BR".equals(countryToken, true)
                val brokerName = userProvider.accountName
                // The AFA item needs three things: the sponsor toggle, the c_2.a check on the
                // broker name, and a non-European country.
                if (CountryConfigManager.getInstance().toggleInfo.isAfaSponsor &&
                    c_2.a(brokerName) && !isEuropean
                ) {
                    // The title resource is looked up by name. For broker name "CIMA" the name is
                    // afa_deposit_title_cima.
                    val titleStr = "afa_deposit_title_" + brokerName.lowercase(Locale.ROOT)
                    val identifier = context.resources.getIdentifier(titleStr, "string", context.packageName)
                    var value = titleStr
                    // getIdentifier returns 0 when no such string exists, which leaves value equal
                    // to the resource name.
                    if (identifier != 0) {
                        value = context.getString(identifier)
                    }
                    // Falls back to the CIMA title when the lookup failed, or when the text it
                    // found equals its own resource name ignoring case.
                    if (titleStr.equals(value, true)) {
                        value = ContextCompat.getString(context, R.string.afa_deposit_title_cima)
                    }
                    list.add(
                        DepositGuideBean(
                            R.drawable.ic_deposit_afa,
                            value,
                            context.getString(R.string.afa_deposit_guide_content),
                            iconVisibleWhenEmpty = "afa",
                        ),
                    )
                }

                /**
                 *  安全存金
                 */
                val del =
                    if (isAU) {
                        // The safety item is chosen by region first (AU, then European) and only
                        // after that by account name. Account names other than CIMA, FSC and FSCA
                        // get no safety item.
                        DepositGuideBean(
                            R.drawable.ic_sample_deposit,
                            context.getString(R.string.deposit_safe_title),
                            context.getString(R.string.deposit_safe_content_au),
                            iconVisibleWhenEmpty = "secure",
                        )
                    } else if (isEuropean) {
                        DepositGuideBean(
                            R.drawable.ic_sample_deposit,
                            context.getString(R.string.deposit_safe_title_eu),
                            context.getString(R.string.deposit_safe_content_eu),
                            iconVisibleWhenEmpty = "secure",
                        )
                    } else if ("CIMA".equals(userProvider.accountName, true)) {
                        if (isSoutherAsia) {
                            DepositGuideBean(
                                R.drawable.ic_sample_deposit_0_usd,
                                context.getString(R.string.deposit_safe_title),
                                context.getString(R.string.deposit_safe_content_cima),
                                iconVisibleWhenEmpty = "secure",
                            )
                        } else {
                            DepositGuideBean(
                                R.drawable.ic_sample_deposit_0_usd,
                                context.getString(R.string.deposit_safe_title),
                                context.getString(R.string.deposit_safe_content_cima),
                                iconVisibleWhenEmpty = "secure",
                            )
                        }
                    } else if ("FSC".equals(userProvider.accountName, true)) {
                        if (isBrazil) {
                            DepositGuideBean(
                                R.drawable.ic_sample_deposit_0_usd,
                                context.getString(R.string.deposit_safe_title),
                                context.getString(R.string.deposit_safe_content_fsc),
                                iconVisibleWhenEmpty = "secure",
                            )
                        } else {
                            DepositGuideBean(
                                R.drawable.ic_sample_deposit_0_usd,
                                context.getString(R.string.deposit_safe_title),
                                context.getString(R.string.deposit_safe_content_fsc),
                                iconVisibleWhenEmpty = "secure",
                            )
                        }
                    } else if ("FSCA".equals(userProvider.accountName, true)) {
                        DepositGuideBean(
                            R.drawable.ic_sample_deposit,
                            context.getString(R.string.deposit_safe_title),
                            context.getString(R.string.deposit_safe_content_fsca),
                            iconVisibleWhenEmpty = "secure",
                        )
                    } else {
                        null
                    }
                // Added only when one of the branches above produced an item.
                del?.let { list.add(it) }

                /*
                  交易通道
                 */
                val depositTool: DepositGuideBean? =
                    if (isAU) {
                        // The transaction item follows the same region-first order. CIMA outside
                        // Southeast Asia, FSC outside Brazil, FSCA and all other accounts get
                        // none.
                        DepositGuideBean(
                            R.drawable.ic_sample_deposit_2_au,
                            context.getString(R.string.easy_transaction_title),
                            context.getString(R.string.easy_transaction_content_au),
                            iconVisibleWhenEmpty = "transactions",
                        )
                    } else if (isEuropean) {
                        DepositGuideBean(
                            R.drawable.ic_sample_deposit_2_eu,
                            context.getString(R.string.easy_transaction_title),
                            context.getString(R.string.easy_transaction_content_eu),
                            iconVisibleWhenEmpty = "transactions",
                        )
                    } else if ("CIMA".equals(userProvider.accountName, true)) {
                        if (isSoutherAsia) {
                            // The country token is upper-cased before matching, so "vn" selects
                            // the VN image and text. Any Southeast Asian token other than VN or TH
                            // falls to the ms image and my text. The chosen country text fills the
                            // easy_transaction_content_holder format string.
                            DepositGuideBean(
                                when (countryToken.uppercase(Locale.ROOT)) {
                                    "VN" ->
                                        R.drawable.ic_sample_deposit_2_vn
                                    "TH" ->
                                        R.drawable.ic_sample_deposit_2
                                    else ->
                                        R.drawable.ic_sample_deposit_2_ms
                                },
                                context.getString(R.string.easy_transaction_title),
                                String.format(
                                    context.getString(R.string.easy_transaction_content_holder),
                                    context.getString(
                                        when (countryToken.uppercase(Locale.ROOT)) {
                                            "VN" ->
                                                R.string.deposit_various_content_vn
                                            "TH" ->
                                                R.string.deposit_various_content_th
                                            else ->
                                                R.string.deposit_various_content_my
                                        },
                                    ),
                                ),
                                iconVisibleWhenEmpty = "transactions",
                            )
                        } else {
                            null
                        }
                    } else if ("FSC".equals(userProvider.accountName, true)) {
                        if (isBrazil) {
                            DepositGuideBean(
                                R.drawable.ic_sample_deposit_2_br,
                                context.getString(R.string.easy_transaction_title),
                                String.format(
                                    context.getString(R.string.easy_transaction_content_holder),
                                    context.getString(R.string.deposit_various_content_br),
                                ),
                                iconVisibleWhenEmpty = "transactions",
                            )
                        } else {
                            null
                        }
                    } else if ("FSCA".equals(userProvider.accountName, true)) {
                        null
                    } else {
                        null
                    }
                // Skipped when no transaction item was built.
                depositTool?.let { list.add(it) }

                /*
                  移动交易
                 */
                list.add(
                    DepositGuideBean(
                        R.drawable.ic_sample_tool,
                        context.getString(if (isEuropean) R.string.powerfull_tool_title_eu else R.string.powerfull_tool_title),
                        content =
                            context.getString(R.string.powerfull_tool_content),
                        tip =
                            if (!isEuropean) {
                                ""
                            } else {
                                // the prefix is shown bold and in color_T2
                                val tip = context.getString(R.string.powerfull_tool_tip_prefix)
                                val tip2 = context.getString(R.string.powerfull_tool_tip_suffix)
                                // Both spans cover indices 0 until tip.length of the joined
                                // string. SPAN_INCLUSIVE_INCLUSIVE makes text inserted at either
                                // bound take the same style.
                                SpannableString(SdkInitTask.concat3(tip, " ", tip2)).apply {
                                    setSpan(
                                        ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_T2)),
                                        0,
                                        tip.length,
                                        Spanned.SPAN_INCLUSIVE_INCLUSIVE,
                                    )
                                    setSpan(StyleSpan(Typeface.BOLD), 0, tip.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                                }
                            },
                        iconVisibleWhenEmpty = "tool",
                    ),
                )

                // The coupon item always goes to index 0, and for Brazil the current first item is
                // removed before that. For example, an FSC Brazil user without the AFA item has
                // [safety, transaction, tool], which becomes [coupon, transaction, tool].
                // removeAt(0) cannot fail here because the tool item is always present.
                if (couponInfo != null) {
                    if (isBrazil) {
                        list.removeAt(0)
                    }
                    // getContent may return null. A missing pair or part becomes an empty string,
                    // and so does a null link.
                    val couponStyleMsg =
                        couponInfo.getContent(context, true)
                    list.add(
                        0,
                        DepositGuideBean(
                            R.drawable.ic_account_coupon,
                            couponStyleMsg?.first ?: "",
                            couponStyleMsg?.second ?: "",
                            couponInfo.link ?: "",
                            isCouponInfo = true,
                            iconVisibleWhenEmpty = "coupon",
                        ),
                    )
                }
            }
            return list
        }
    }
}
