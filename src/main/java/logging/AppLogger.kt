package logging

/**
 * The app's own log collection, switched by the user's consent to its service (ConsentTracker).
 */
class AppLogger private constructor() {

    @Volatile
    private var enabled = false

    fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    companion object {
        private val INSTANCE = AppLogger()

        @JvmStatic
        fun getInstance(): AppLogger = INSTANCE
    }
}
