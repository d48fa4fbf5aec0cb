// InstrumentStrategyView.setStrategyDetailInfo's delayed tab-tag statement from another version: it posts androidx.camera.core.l0_2(9, tabLayout, tags), an R8 class that exists nowhere (vendored NOTE 465: its job is only readable at its call site, and it names no RectTabLayout member); moved out unchanged so that InstrumentStrategyView compiles. Not built.

import androidx.camera.core.l0_2

        // Runs 300 ms later with the tab layout and the tag names in tab order.
        binding.dtlTab.postDelayed(l0_2(9, binding.dtlTab,
            arrayOf(*arr.toTypedArray())
        ), 300)
