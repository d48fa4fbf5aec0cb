// The dismiss listener checkTradePermission set on app.picker.TradeActions' security (tax info) dialog, from another version: it names com.ixrevan.sns.internal.features.presentation.videoident.presentation.e_2(userProvider, 3), which exists nowhere (its job is unknown); moved out unchanged so that TradeActions compiles. Not built.
            if (dialog != null) {
                dialog.setOnDismissListener(com.ixrevan.sns.internal.features.presentation.videoident.presentation.e_2(userProvider, 3))
            }
