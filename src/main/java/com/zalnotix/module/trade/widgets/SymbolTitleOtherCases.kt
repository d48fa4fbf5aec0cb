// SymbolTitle's account-type click statement from another version: it calls WebActivity.sAccountTypePage(context), which exists nowhere (WebActivity has no such opener and the tree holds no account-type page URL); moved out unchanged so that SymbolTitle compiles. Not built.

        binding.clickView.setOnClickListener {
            WebActivity.sAccountTypePage(context)
        }
