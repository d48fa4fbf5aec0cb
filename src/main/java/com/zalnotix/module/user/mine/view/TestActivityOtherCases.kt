// A statement of TestActivity from another version, moved out unchanged: GooglePayHelper has no defaultPrice and the value read is discarded, so its job is not readable. Not built.

// TestActivity, its init block (before the price field):
    init {
        GooglePayHelper.defaultPrice.toLong()
    }
