// A statement of BatchEditExecuteOrdersActivity.initView from another version, moved out unchanged: the built MiTrailingStopInputView has no tvProfit (its range and profit hints share tvInputDesc). Not built.

            trailingStopPipsView.binding?.tvProfit?.visibility = View.GONE
