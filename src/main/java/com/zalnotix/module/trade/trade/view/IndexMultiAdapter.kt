/*
 * Renders indicator data as a two-type list: type 1 title rows carry opinion counts, and type 2
 * content rows show one indicator each. Content rows are styled as cards by checking the types of
 * their neighbours in the adapter data, so consecutive content rows join into one visual card.
 */
package com.zalnotix.module.trade.trade.view

import app.util.ViewUtils.dimenToPixelSize

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.zalnotix.module.base.utils.UiUtils
import com.zalnotix.module.trade.R
import com.zalnotix.module.trade.trade.model.IndexMultiItem
import app.action.MarketColorUtils

internal class IndexMultiAdapter :
    BaseMultiItemQuickAdapter<IndexMultiItem, BaseViewHolder>(null) {
    init {
        // These type numbers must match IndexMultiItem.itemType; the same numbers drive the
        // branches in convert.
        addItemType(1, R.layout.item_index_title)
        addItemType(2, R.layout.item_index_content)
    }

    override fun convert(helper: BaseViewHolder, item: IndexMultiItem) {
        helper.run {
            when(item.itemType) {
                1 -> {
                    item.titleInfo?.let { item->
                        val leftTitle = getView<TextView>(R.id.tvLeftTitle)
                        val rightUpTitle = getView<TextView>(R.id.tvOpinionUp)
                        val rightDownTitle = getView<TextView>(R.id.tvOpinionDown)
                        leftTitle.text = run {
                             // A name of 0 or 1 selects a localized title, and any other value
                             // leaves the title blank.
                             when (item.name) {
                                 0 -> mContext.getString(R.string.title_sub_index)
                                 1 -> mContext.getString(R.string.average_index)
                                 else -> ""
                             }
                        }
                        rightUpTitle.text = "${mContext.getString(R.string.opinion_up)} ${item.upCountStr}"
                        rightDownTitle.text = "${mContext.getString(R.string.opinion_down)} ${item.downCountStr}"
                        rightUpTitle.setTextColor(MarketColorUtils.getRisingColor(mContext))
                        rightDownTitle.setTextColor(MarketColorUtils.getFallingColor(mContext))
                        setText(R.id.tvOpinionMiddle,"${mContext.getString(R.string.opinion_middle)} ${item.middleCountStr}")
                    }
                }
                2 -> {
                    val position = bindingAdapterPosition
                    // If the position is unknown or out of range, the background is not set and
                    // the recycled view keeps its previous one.
                    if (position != RecyclerView.NO_POSITION) {
                        val dataList = data
                        if (position in dataList.indices) {
                            // For types [1,2,2,2,1,2], position 1 gets the top shape, 2 the
                            // middle, 3 the bottom and 5 the single shape.
                            val hasBefore = position > 0 && dataList[position - 1].itemType == 2
                            val hasAfter = position < dataList.size - 1 && dataList[position + 1].itemType == 2

                            val backgroundResId = when {
                                !hasBefore && !hasAfter -> R.drawable.shape_index_content_card_single
                                !hasBefore && hasAfter -> R.drawable.shape_index_content_card_top
                                hasBefore && !hasAfter -> R.drawable.shape_index_content_card_bottom
                                else -> R.drawable.shape_index_content_card_middle
                            }
                            itemView.setBackgroundResource(backgroundResId)
                        }
                    }

                    item.indexInfo?.let { indexData ->
                        setGone(R.id.descGroup, indexData.isFirstIndex)
                        setText(R.id.tvIndex, indexData.title)
                        setText(R.id.tvValue, UiUtils.wrapRtlText(indexData.value))
                        val directionView = getView<TextView>(R.id.tvDirection)
                        // getIndexLevel supplies the direction label and its color as a pair.
                        val (indexText,indexColor) = indexData.getIndexLevel(mContext)
                        directionView.text = indexText
                        directionView.setTextColor(indexColor)


                        val horizontalPadding = dimenToPixelSize(R.dimen.base12dp)
                        val topPadding = dimenToPixelSize(R.dimen.base8dp)
                        // Only the last indicator gets the larger bottom padding (17dp against
                        // 8dp), leaving room below the card.
                        val bottomPadding = if (indexData.isLastIndex) {
                            dimenToPixelSize(R.dimen.base17dp)
                        } else {
                            dimenToPixelSize(R.dimen.base8dp)
                        }
                        itemView.setPadding(horizontalPadding, topPadding, horizontalPadding, bottomPadding)
                    }
                }
            }
        }
    }
}
