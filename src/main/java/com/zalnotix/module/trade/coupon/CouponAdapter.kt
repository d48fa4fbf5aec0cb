/*
 * Binds coupon rows in a BaseQuickAdapter list, using one layout for every item and treating each
 * item as a CouponInfo. convert first sets the best and selected markers, then fills the row by
 * awardType. Bonus and combined_bonus share bindCoupon, the two spread types are filled inline,
 * and any other type is cleared. Amounts use the user's region both as a currency code and,
 * through CurrencySymbol, as a symbol. Tapping a row's detail link logs a click event and opens
 * the coupon's web page.
 */
package com.zalnotix.module.trade.coupon

import analytics.EventTracker
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.core.constants.CurrencySymbol
import com.zalnotix.module.core.provider.IUserProvider
import com.zalnotix.module.core.web.WebActivity
import com.zalnotix.module.trade.R
import app.util.AppUtils
import app.config.NetworkConfig
import app.util.NumberFormatter
import app.util.SpanTextUtils
import app.util.ViewUtils
import locator.ServiceLocator2
import org.json.JSONObject
import app.dispatch.StartupCallback
import java.math.BigDecimal

/**
 * The items are typed Any, but convert casts each one, so an item that is not a CouponInfo throws
 * ClassCastException.
 */
class CouponAdapter(
    data: ArrayList<Any>,
) : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.item_coupon, data) {

    /**
     * Read once when the adapter is built. CurrencySymbol.valueOf later throws
     * IllegalArgumentException if this region is not the name of an enum constant.
     */
    val userCurrency: String =
        (ServiceLocator2.getInstance().userProvider).region

    override fun convert(holder: BaseViewHolder, item: Any) {
        val couponInfo = item as CouponInfo
        UiUtils.mirrorViewIfRtl(holder.getView<ImageView>(R.id.ivBestBg))
        // Both branches are needed because row views are recycled, so a marker shown for one
        // coupon has to be turned off for the next. The same holds for the selection group.
        if (couponInfo.isBest) {
            holder.setVisible(R.id.clBest, true)
        } else {
            holder.setVisible(R.id.clBest, false)
        }

        if (couponInfo.isSelect) {
            holder.setVisible(R.id.groupSelect, true)
        } else {
            holder.setVisible(R.id.groupSelect, false)
        }
        // Any other awardType shows only the title and expiry; the other views are cleared.
        when (couponInfo.awardType) {
            "bonus" -> {
                bindCoupon(
                    holder,
                    couponInfo
                )
            }

            "combined_bonus" -> {
                bindCoupon(
                    holder,
                    couponInfo
                )
            }

            "spread_discount" -> {
                holder.setImageResource(R.id.ivCoupon, R.drawable.ic_coupon_2)
                holder.setText(R.id.tvTitle, couponInfo.title)
                // A missing discount percentage shows as "0".
                val discountText = (couponInfo.spreadInfo?.discountPercentage?.let {
                    NumberFormatter.formatWithDefaults(
                        it,
                        false
                    )
                } ?: "0")

                // For discountText "15", the text is "15%\nOFF". The number gets a 24dp span over
                // 0..2 and "OFF" gets a 12dp span over 4..7, while '%' and the newline keep the
                // view's size.
                val fullText = "$discountText%\nOFF"

                val discountSizePx = ViewUtils.dimenToPixelSize(R.dimen.base24dp)
                val offSizePx = ViewUtils.dimenToPixelSize(R.dimen.base12dp)

                val discountStart = fullText.indexOf(discountText)
                val offStart = fullText.indexOf("OFF")

                // The plain-text fallback is used only if either part cannot be found in the built
                // string.
                val coupon: CharSequence = if (discountStart >= 0 && offStart >= 0) {
                    SpannableString(fullText).apply {
                        setSpan(
                            AbsoluteSizeSpan(discountSizePx),
                            discountStart,
                            discountStart + discountText.length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                        setSpan(
                            AbsoluteSizeSpan(offSizePx),
                            offStart,
                            offStart + "OFF".length,
                            Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        )
                    }
                } else {
                    fullText
                }
                holder.setText(R.id.tvCoupon, coupon)
                // The refund_amount_desc template receives the bonus amount formatted to two
                // decimals, followed by the currency code.
                val goal = String.format(
                    mContext.getString(R.string.refund_amount_desc),
                    "${NumberFormatter.formatTwoDecimals(couponInfo.bonusAmount)} $userCurrency"
                )
                // The goal color is set on every bind because bindCoupon sets a different color
                // and recycled views would keep it.
                holder.setTextColor(R.id.tvGoal, mContext.getColor(R.color.color_O1))
                holder.setText(R.id.tvGoal, goal)
                val left = couponInfo.spreadInfo?.discountRemaining?.let {
                    NumberFormatter.formatWithDefaults(
                        it, false
                    )
                } ?: "0"
                val total = couponInfo.spreadInfo?.discountLimit?.let {
                    NumberFormatter.formatWithDefaults(it, false)
                } ?: "0"
                // With 3 remaining of 5 the text reads "<left_time> 3/5". The label and the
                // remaining count are the two parts handed to colorTwoParts.
                val leftText = mContext.getString(R.string.left_time) + " $left/$total"
                val spanText = SpanTextUtils.colorTwoParts(
                    mContext.getColor(R.color.color_T1),
                    leftText,
                    mContext.getColor(R.color.color_B1),
                    mContext.getString(R.string.left_time),
                    left
                )
                holder.setText(R.id.tvRemaining, spanText)
                holder.setText(
                    R.id.tvExpireDay,
                    "${mContext.getString(R.string.expired_at)} ${couponInfo.getExpireDay()}"
                )
            }

            "spread_deduction" -> {
                holder.setImageResource(R.id.ivCoupon, R.drawable.ic_coupon_3)
                holder.setText(R.id.tvTitle, couponInfo.title)
                // A missing discount limit counts as zero, and this same value is reused below as
                // the total in the remaining line.
                val totalNum = couponInfo.spreadInfo?.discountLimit ?: BigDecimal("0")
                val total = NumberFormatter.formatWithDefaults(totalNum, false)
                val couponText = StartupCallback.concatStrings(
                    total, CurrencySymbol.valueOf(
                        userCurrency
                    ).symbol
                )

                val sizePx = ViewUtils.dimenToPixelSize(R.dimen.base24dp)

                val spannable = SpannableStringBuilder(couponText)
                // The large-size span covers only the number and is applied only if the number is
                // found in the joined text.
                val start = couponText.indexOf(total)
                if (start >= 0) {
                    spannable.setSpan(
                        AbsoluteSizeSpan(sizePx),
                        start,
                        start + total.length,
                        Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                    )
                }

                holder.setText(R.id.tvCoupon, spannable)
                val goal = String.format(
                    mContext.getString(R.string.refund_amount_desc),
                    "${NumberFormatter.formatTwoDecimals(couponInfo.bonusAmount)} $userCurrency"
                )
                holder.setText(R.id.tvGoal, goal)
                holder.setTextColor(R.id.tvGoal, mContext.getColor(R.color.color_O1))

                // Unlike the discount branch, these are money amounts: each is formatted with
                // formatBigDecimalLocalized, given the currency code and wrapped by
                // UiUtils.wrapRtlText.
                val left = couponInfo.spreadInfo?.discountRemaining ?: BigDecimal("0")
                val leftText2 = UiUtils.wrapRtlText(NumberFormatter.formatBigDecimalLocalized(left) + " $userCurrency")
                val totalText2 = UiUtils.wrapRtlText(NumberFormatter.formatBigDecimalLocalized(totalNum) + " $userCurrency")
                val showTotal = "${mContext.getString(R.string.left_amount)} $leftText2/$totalText2"
                val spanText = SpanTextUtils.colorTwoParts(
                    mContext.getColor(R.color.color_T1),
                    showTotal,
                    mContext.getColor(R.color.color_B1),
                    mContext.getString(R.string.left_amount),
                    leftText2
                )
                holder.setText(R.id.tvRemaining, spanText)
                holder.setText(
                    R.id.tvExpireDay,
                    "${mContext.getString(R.string.expired_at)} ${couponInfo.getExpireDay()}"
                )
            }

            else -> {
                // Each view the other branches fill is reset, so a recycled row shows no image or
                // text from an earlier coupon type.
                holder.setImageDrawable(R.id.ivCoupon, null)
                holder.setText(R.id.tvTitle, couponInfo.title)
                holder.setText(R.id.tvCoupon, "")
                holder.setText(R.id.tvGoal, "")
                holder.setText(R.id.tvRemaining, "")
                holder.setText(
                    R.id.tvExpireDay,
                    "${mContext.getString(R.string.expired_at)} ${couponInfo.getExpireDay()}"
                )
            }
        }
        // The listener is set again on every bind so that it captures this row's coupon and not
        // one from a recycled row.
        holder.getView<TextView>(R.id.tvCheckDetail).setOnClickListener {
            onVoucherClick(couponInfo, it)
        }
    }

    private fun onVoucherClick(couponInfo: CouponInfo, view: View) {
        // Returns early while AppUtils.isWithinInterval(500L) reports true.
        if (AppUtils.isWithinInterval(500L)) return
        val voucherId = couponInfo.id
        try {
            // The reported type renames spread_deduction to spread_rebate and merges both bonus
            // kinds into "bonus". Any other type is passed through unchanged.
            val map = mutableMapOf<String, Any>(
                "voucher_id" to voucherId,
                "voucher_type" to when (couponInfo.awardType) {
                    "spread_discount" -> "spread_discount"
                    "spread_deduction" -> "spread_rebate"
                    "combined_bonus", "bonus" -> "bonus"
                    else -> couponInfo.awardType
                },
                "click_type" to "detail"
            )

            // Any exception from building or sending the event is swallowed, so the detail page
            // still opens.
            EventTracker.sendEvent(
                "VoucherClick",
                JSONObject(map)
            )
        } catch (e: Exception) {
        }
        // The page URL is the configured channel plus the welfare-detail path with the coupon id
        // as its query.
        WebActivity.startActivity(
            mContext,
            "${NetworkConfig.getInstance().channel}/h5/activity/welfare-detail?id=$voucherId"
        )
    }

    private fun bindCoupon(
        holder: BaseViewHolder,
        couponInfo: CouponInfo
    ) {
        holder.setImageResource(R.id.ivCoupon, R.drawable.ic_coupon_1)
        holder.setText(R.id.tvTitle, couponInfo.title)

        // With no award list, the total is zero. With an empty list, sumOf also gives zero.
        val totalAmount =
            couponInfo.totalAwards?.sumOf { it.amount } ?: BigDecimal("0")
        val amount = NumberFormatter.formatWithDefaults(totalAmount, false)
        val couponText =
            StartupCallback.concatStrings(amount, CurrencySymbol.valueOf(userCurrency).symbol)

        val sizePx = ViewUtils.dimenToPixelSize(R.dimen.base24dp)

        val spannable = SpannableStringBuilder(couponText)
        val start = couponText.indexOf(amount)
        if (start >= 0) {
            spannable.setSpan(
                AbsoluteSizeSpan(sizePx),
                start,
                start + amount.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        holder.setText(R.id.tvCoupon, spannable)

        // Example: three awards of 10, 20 and 30, where the first two are complete. The goal line
        // then shows "2/3" and the achieved line shows 30 of 60. A null list shows 0/0.
        val completeAwards = couponInfo.totalAwards?.filter { it.isComplete() }
        val text = mContext.getString(R.string.achieve_goal)
        val completeCount = completeAwards?.size?.toString() ?: "0"
        val totalCount = couponInfo.totalAwards?.size?.toString() ?: "0"
        val showText = "$text $completeCount/$totalCount"
        val colored = SpanTextUtils.colorTwoParts(
            mContext.getColor(R.color.color_T1),
            showText,
            mContext.getColor(R.color.color_B1),
            text,
            completeCount
        )
        // The goal color here differs from the spread branches, which color this view O1.
        holder.setTextColor(R.id.tvGoal, mContext.getColor(R.color.color_T2))
        holder.setText(R.id.tvGoal, colored)
        val referredText = mContext.getString(R.string.achieve_amount)
        val referredAmount =
            completeAwards?.sumOf { it.amount } ?: BigDecimal("0")
        // Both amounts get the currency code and the RTL wrap, so the achieved/total pair is built
        // the same way as in the spread_deduction branch.
        val referredAmountText = UiUtils.wrapRtlText(NumberFormatter.formatBigDecimalLocalized(referredAmount) + " $userCurrency")
        val totalAmountText = UiUtils.wrapRtlText(NumberFormatter.formatBigDecimalLocalized(totalAmount) + " $userCurrency")
        val referredText2 = "$referredText $referredAmountText/$totalAmountText"
        val spanText = SpanTextUtils.colorTwoParts(
            mContext.getColor(R.color.color_T1),
            referredText2,
            mContext.getColor(R.color.color_B1),
            referredText,
            referredAmountText
        )
        holder.setText(R.id.tvRemaining, spanText)
        holder.setText(
            R.id.tvExpireDay,
            "${mContext.getString(R.string.expired_at)} ${couponInfo.getExpireDay()}"
        )
    }
}
