/*
 * Handles the result of a vote request. Both outcomes make the tapped view clickable again. On
 * success it moves info from its previous vote state to the new one and adjusts the two counts. It
 * then refreshes the count views, colours and static icons, and passes the new state with a
 * VoteIconCallback to isNotNullOrEmpty. A rejected result only shows the server message.
 */
package com.zalnotix.module.information.news.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import com.ixrerex.core.util.isNotNullOrEmpty
import com.zalnotix.module.base.models.BaseInfo
import com.zalnotix.module.base.net.exception.ErrorMessageUtils
import app.util.ToastUtils
import app.action.MarketColorUtils
import com.zalnotix.module.information.R
import com.zalnotix.module.information.news.model.NewInfo
import java.util.Locale

class VoteResultCallback(
    private val view: View?,
    private val info: NewInfo,
    private val isLookUp: Boolean,
    private val upCountView: TextView,
    private val downCountView: TextView,
    private val downIcon: ImageView,
    private val adapter: NewsAdapter,
    private val upIcon: ImageView
) : SingleObserver<BaseInfo<Any>> {


    override fun onError(e: Throwable) {
        view?.isClickable = true
        // Shows a toast for the failure. The stored vote and the counts stay unchanged.
        ToastUtils.show(ErrorMessageUtils.getErrorMessage(e))
    }

    /**
     * The disposable is not kept, so this observer cannot cancel the request.
     */
    override fun onSubscribe(d: Disposable) {

    }

    override fun onSuccess(lookResult: BaseInfo<Any>) {
        view?.isClickable = true
        if (lookResult.isSuccessful) {
            // Lowercasing with Locale.ROOT lets "UP" match "up". A null upDown stays null and
            // falls to the no-vote branch.
            val up = info.upDown?.lowercase(Locale.ROOT)
            // Tapping the current direction clears the vote, and tapping the other direction
            // switches it. Example: state "up" with up 5 and down 2; tapping down gives state
            // "down", up 4 and down 3.
            if (up == "up") {
                if (isLookUp) {
                    info.upDown = ""
                    info.upCount = (info.upCount.toInt() - 1).toString()
                } else {
                    info.upDown = "down"
                    info.upCount = (info.upCount.toInt() - 1).toString()
                    info.downCount = (info.downCount.toInt() + 1).toString()
                }
            } else if (up == "down") {
                if (isLookUp) {
                    info.upDown = "up"
                    info.upCount = (info.upCount.toInt() + 1).toString()
                    info.downCount = (info.downCount.toInt() - 1).toString()
                } else {
                    info.upDown = ""
                    info.downCount = (info.downCount.toInt() - 1).toString()
                }
            } else {
                if (isLookUp) {
                    info.upDown = "up"
                    info.upCount = (info.upCount.toInt() + 1).toString()
                } else {
                    info.upDown = "down"
                    info.downCount = (info.downCount.toInt() + 1).toString()
                }
            }
            // A count of zero or less hides its text view.
            upCountView.visibility = if (info.upCount.toInt() > 0) View.VISIBLE else View.GONE
            downCountView.visibility = if (info.downCount.toInt() > 0) View.VISIBLE else View.GONE
            upCountView.text = info.upCount
            downCountView.text = info.downCount

            // Branches on the new state. Only the icon opposite the vote is reset to its static
            // image here, because the voted icon is left for the GIF animation.
            when (info.upDown) {
                "up" -> {
                    downIcon.setImageResource(R.drawable.ic_look_down)
                    val color = MarketColorUtils.getRisingColor(upCountView.context)
                    upCountView.setTextColor(color)
                    downCountView.setTextColor(ContextCompat.getColor(upCountView.context, R.color.color_T2))
                }
                "down" -> {
                    upIcon.setImageResource(R.drawable.ic_look_up)
                    upCountView.setTextColor(ContextCompat.getColor(upCountView.context, R.color.color_T2))
                    downCountView.setTextColor(MarketColorUtils.getFallingColor(upCountView.context))
                }
                else -> {
                    // Clearing the vote greys both counts and resets only the icon that was
                    // tapped.
                    upCountView.setTextColor(ContextCompat.getColor(upCountView.context, R.color.color_T2))
                    downCountView.setTextColor(ContextCompat.getColor(upCountView.context, R.color.color_T2))
                    if (isLookUp) {
                        upIcon.setImageResource(R.drawable.ic_look_up)
                    } else {
                        downIcon.setImageResource(R.drawable.ic_look_down)
                    }
                }
            }
            // upIcon is passed as the look-up view and downIcon as the look-down view, so the
            // order must match VoteIconCallback's constructor.
            info.upDown.isNotNullOrEmpty(
                VoteIconCallback(adapter, isLookUp, upIcon, downIcon)
            )

        } else {
            // The request completed but the server reported failure, so info keeps its previous
            // state.
            ToastUtils.show(lookResult.message)
        }
    }
}
