// Statements of QuotationSettingActivity.updateColorPreviewImages moved here unchanged: MarketColorUtils.getArrowResId(colorMode, colorType, isUp) exists nowhere and res holds no per-palette up/down arrow drawables for it to return (trade-more NEEDS to resources/base in requests.md); until they exist the four preview arrows keep the layout's image. Left out of the build (README).
package com.zalnotix.module.trade.market.view

    // updateColorPreviewImages:
        // Both modes are previewed with the currently selected colorType.
        binding!!.ivGreenUpRedDownUp.setImageResource(
            MarketColorUtils.getArrowResId(0,colorType,true)
        )
        binding!!.ivGreenUpRedDownDown.setImageResource(
            MarketColorUtils.getArrowResId(0,colorType,false)
        )
        binding!!.ivRedUpGreenDownUp.setImageResource(
            MarketColorUtils.getArrowResId(1,colorType,true)
        )
        binding!!.ivRedUpGreenDownDown.setImageResource(
            MarketColorUtils.getArrowResId(1,colorType,false)
        )
