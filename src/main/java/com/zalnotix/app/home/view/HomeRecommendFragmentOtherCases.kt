// HomeRecommendFragment.initListener: the head title's click of another version (IPeldaVik.openHotTradeInfoList, a hot-instruments list page, exists nowhere and no built screen has that role); moved out unchanged, so the title has no click. Not built.
        binding.headTitle.setOnClickListener {
            //热门品种列表
            (ServiceLocator2.getInstance().peldaVik).openHotTradeInfoList(it.context, "", "hot")
        }

// Import that the move left unused in HomeRecommendFragment.kt:
import locator.ServiceLocator2
