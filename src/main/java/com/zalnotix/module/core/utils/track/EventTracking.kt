/*
 * Returns fixed event token strings from two companion methods, each of which first calls
 * ServiceLocator2.getInstance() and ignores the result. It also exposes one shared EventTracking
 * instance, which the holder object creates on first access.
 */
package com.zalnotix.module.core.utils.track

import locator.ServiceLocator2

class EventTracking {

    companion object {

        fun getAdjustFinishOpenPosition(): String {
            ServiceLocator2.getInstance()
            return "hmqh7t"
        }

        fun getAdjustFinishSignUp(): String {
            ServiceLocator2.getInstance()
            return "bxj2tr"
        }

        fun sharedManager(): EventTracking {
            return SharedManagerHolder.INSTANCE
        }

        private object SharedManagerHolder {
            val INSTANCE = EventTracking()
        }
    }

}
