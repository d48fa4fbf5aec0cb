// A statement of AdvertiseActivity.initListener from another version: the advert image's click listener androidx.navigation.a_2(this, 3) exists nowhere and its job is not readable (the skip click is listeners.DispatchingClickListener(this, 5)); moved out unchanged so that AdvertiseActivity compiles. Not built.
import androidx.navigation.a_2
        binding.ivAdvertising.setOnClickListener(a_2 (this, 3))
