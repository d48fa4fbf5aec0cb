package strings

import com.zalnotix.module.base.BaseApplication

/** The app's string resource with this id. */
fun Int.str(): String = BaseApplication.instance.getString(this)
