// TradePriceRangeFragment.initListener's intro click from another version: androidx.navigation.a_2 exists nowhere (no case 8 of any built dispatcher shows the price-range intro); moved out unchanged so that TradePriceRangeFragment compiles. Not built.
        binding.introText.setOnClickListener(new androidx.navigation.a_2(this, 8));
