// A statement of CloseFragment from another version, moved here unchanged: its empty-page button listener, com.github.jalvitra.klinechart.interfaces.c_2 kind 21, exists nowhere and no caller tells its job. Left out of the build (README).
package com.zalnotix.module.trade.position.view

import com.github.jalvitra.klinechart.interfaces.c_2

// initView, the loading layout's empty page (after retryListener):
                setOnEmptyButtonClickListener(c_2(21))
