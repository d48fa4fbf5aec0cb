// PositionsCloseChartFragment.initData's quotation observer from another version: it hands a QuotationInfo to the candle adapter's changeLastItem, which takes a KLineEntity (the built chart updates its last candle through KLineChartPresenter.ChartView.pushQuotationInfo, and PositionsCloseInfoActivity moves the price line with setCurrentPrice); moved out unchanged so that PositionsCloseChartFragment compiles. Not built.

        viewModel.quotation.observe(viewLifecycleOwner) { quotation ->
            val adapter = binding?.chartGroup?.chartView?.adapter
            // The last candle can only be replaced once the adapter holds data.
            if (adapter != null && adapter.getCount() > 0) {
                adapter.changeLastItem(quotation)
            }
        }
