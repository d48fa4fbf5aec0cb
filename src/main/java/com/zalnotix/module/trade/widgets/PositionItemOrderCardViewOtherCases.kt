// Statements of PositionItemOrderCardView from another version: the rows' remove action and expand/last-row flags (RemoveItemAction and PositionInnerOrderView.expandStatus/onlyOneOrder/isLastOrder/onRemoveItemAction exist nowhere) and the margin-level popup click (the card's binding has no layoutMarginLevel and PositionOrderInfo no marginLevel); moved out unchanged so that PositionItemOrderCardView compiles. Not built.

                // Position is read at bind time. RemoveItemAction and the last-row flag are fixed
                // to it until the row is rebound.
                val position = holder.layoutPosition
                val isLast = position == data.size - 1//是否为最后一个
                val onlyOneOrder = data.size == 1
                val removeItemAction = RemoveItemAction(
                    this,
                    this@PositionItemOrderCardView,
                    position
                )

                    // The row takes the card's expand state only here, which is why the expand
                    // toggle calls notifyDataSetChanged.
                    expandStatus = this@PositionItemOrderCardView.expanded
                    this.onlyOneOrder = onlyOneOrder
                    isLastOrder = isLast
                    onRemoveItemAction = removeItemAction

        // With no position info the level falls back to 0, which the popup shows in its lowest
        // colour band.
        binding?.layoutMarginLevel?.setOnClickListener { view ->
            //弹出保证金比例弹窗
            PositionMarginLevelPop(view.context, (positionInfo?.marginLevel ?: 0)).showPopupWindow(
                view
            )
        }
