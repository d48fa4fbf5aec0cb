// InstrumentNewsDialog.initView's last refresh.apply statement, in SmartRefreshLayout's R8 field form (F0?.i.a: the footer's inner flag, no readable name in the library's stand-in); moved out unchanged so that the dialog compiles (its B = false, t(true), P = true were mended to setEnableRefresh/setEnableLoadMore/setEnableLoadMoreWhenContentNotFull). Not built.

                F0?.let { it.i.a = true }
