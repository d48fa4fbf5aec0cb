package com.zalnotix.module.trade.trade.presenter

import notice.ChartSymbolPresenter

/**
 * 横屏下单框
 */
class TradingLandPresenter : ChartSymbolPresenter() {
}
