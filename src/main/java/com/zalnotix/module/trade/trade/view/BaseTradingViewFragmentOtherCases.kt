// Statements of BaseTradingViewFragment from another version: the trade-guide check in initData (IUserProvider.isTradeGuideShown and ViewUtils.isFullScreen exist nowhere) and the socket-status subscriber (socket.SocketConnChangeEvent exists nowhere and nothing posts a connection-change event); moved out unchanged so that BaseTradingViewFragment compiles. Not built.

import socket.SocketConnChangeEvent

        val isShowTips = userProvider?.isTradeGuideShown()?:false
        if(userProvider != null && !isShowTips){
            showTradeGuide (ViewUtils.isFullScreen(getWebView(),5f,5f))
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun pushSocketStatus(socketConnChangeEvent: SocketConnChangeEvent) {
        // On reconnect the page is reloaded with a rebuilt URL, which picks up the current
        // interval, theme and colors.
        if (socketConnChangeEvent.connected) {
            getWebView()?.apply {
                val url = buildChartUrl()
                JSHookAop.loadUrl(this, url)
                loadUrl(url)
            }
        }
    }

