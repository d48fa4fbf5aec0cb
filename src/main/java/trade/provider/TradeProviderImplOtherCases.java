// Steps of trade.provider.TradeProviderImpl from another version, moved out unchanged so that TradeProviderImpl compiles: queryBalance's mixed-orders doOnNext(androidx.core.view.DialogCallbackDispatcher(handler, 7)), queryTradeStatus' sort-mix doOnNext(klinechart.interfaces.c_2(12)), doOnSubscribe(dispatch.SubscribeConsumer(26)) and doOnNext(sns core.domain.d_2(handler, 9)), and the status merge's two TradeSocketHandler calls (the merge itself is androidx.core.view.inputmethod.ListenerDispatcher.mergeResults, moved into TradeProviderImpl.mergeStatus); none of them exists, and what they did is told nowhere (the results still reach the callbacks). Not built.
                    .doOnNext(new androidx.core.view.DialogCallbackDispatcher(tradeSocketHandler2, 7))
                    .doOnNext(new com.github.jalvitra.klinechart.interfaces.c_2(12))
                .doOnSubscribe(new SubscribeConsumer(26))
                .doOnNext(new com.ixrevan.sns.internal.core.domain.d_2(tradeSocketHandler, 9))
            TradeSocketHandler.onMergeSuccess();
        tradeSocketHandler.onMergeFailed();
