// Two steps of app.picker.TradeRequests from another version, moved out unchanged so that TradeRequests compiles: fetchInstrumentTypes' doOnNext(klinechart.interfaces.c_2(13)) and fetchMixOrders' doOnNext(sns.core.common.a_2(7)); both classes exist nowhere, and what they stored is told nowhere (the results still reach their callers, TradeProviderImpl and StartupCallback). Not built.
              .doOnNext(new com.github.jalvitra.klinechart.interfaces.c_2(13))
                   .doOnNext(new com.ixrevan.sns.core.common.a_2(7))
