// A statement of GuideActivity.onCreate from another version: the check_notify runnable androidx.activity.a_2(this, 17) names a case that exists nowhere (a_2's case 17 is of another version and casts to IxrerexActivity; no built dispatcher's case 17 takes a GuideActivity) and its job is not readable; moved out unchanged so that GuideActivity compiles. Not built.
import android.os.Handler
        if (checkNotify) {
            // Runs 800 ms later, only when the check_notify extra was set.
            Handler().postDelayed(androidx.activity.a_2(this, 17), 800)
        }
