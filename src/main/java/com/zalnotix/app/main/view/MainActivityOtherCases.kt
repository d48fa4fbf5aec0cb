// The tick filter of MainActivity's 30 s operations loop, from another version: PresenterCallbackFunction1 has no tick predicate under kind 12 (its default returns Unit, which ViewActionHandler(condition, 19) would unbox as a Boolean), and the tree tells the predicate nowhere; moved out unchanged, so every tick reaches OpsLoopSubscriber. Not built.
        val condition = PresenterCallbackFunction1(12)
        lInterval.filter(
            ViewActionHandler(condition, 19)
