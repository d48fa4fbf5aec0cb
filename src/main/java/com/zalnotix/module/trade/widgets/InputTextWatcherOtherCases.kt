// Mode 0 of InputTextWatcher (its when arm and amountTextChanged) from another version: nothing constructs it (MiPriceInputView watches its own input with its nested InputTextWatcher) and it names what exists nowhere (static MiPriceInputView.readInputText/setInputValue, MiPriceInputView.inputRestricted); moved out unchanged so that InputTextWatcher compiles. Not built.

import order.OrderPriceType

            0 -> amountTextChanged(s)//MiPriceInputView.class

    private fun amountTextChanged(s: Editable?) {
        val priceInputView = target as MiPriceInputView
        // Minus signs are removed before parsing, so a negative entry is checked as its absolute
        // value.
        val inputTemp = MiPriceInputView.readInputText(priceInputView).replace("-", "")
        // While input is restricted, the edit is rolled back to the last accepted inputTemp and no
        // validation runs.
        if (priceInputView.inputRestricted) {
            priceInputView.showFluctuationsHint()
            //恢复旧值
            if (inputTemp != priceInputView.inputTemp) {
                MiPriceInputView.setInputValue(priceInputView, priceInputView.inputTemp)
            }
            return
        }
        val sep = NumberFormatter.getDecimalSeparator(true)
        val tempDecimal = NumberFormatter.parseDecimal(inputTemp)

        // Empty or unparseable text only flags an error, so inputTemp keeps the last accepted
        // value.
        if (inputTemp.equals(sep, false) || inputTemp.isEmpty() || tempDecimal == null) {
            priceInputView.inError = true
            priceInputView.refreshState()
            priceInputView.notifyListener()
            return
        }
        priceInputView.inputTemp = tempDecimal.toPlainString()
        // With scale 2, "1.234" (scale 3) is an error and "1.20" (scale 2) passes.
        priceInputView.inError = tempDecimal.scale() > priceInputView.scale //判断小数位数是否超出最大精度
        if (priceInputView.inError) {
            //超出可输入的精度
            priceInputView.inError = true
        } else {
            val priceType = priceInputView.getPriceType(tempDecimal)
            // In single-range mode the price must match the already fixed priceType. Otherwise the
            // detected type replaces priceType and only NONE is an error.
            priceInputView.inError = if (priceInputView.singleRange) {
                !(priceType != OrderPriceType.NONE && priceType == priceInputView.priceType)
            } else {
                priceInputView.priceType = priceType
                priceType == OrderPriceType.NONE
            }
        }
        priceInputView.refreshState()
        priceInputView.notifyListener()
    }

