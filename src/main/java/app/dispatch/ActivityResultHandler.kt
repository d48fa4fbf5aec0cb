package app.dispatch

import android.content.Intent

/** Interface for an object that processes activity results. */
interface ActivityResultHandler {
    /**
     * Bundles the three onActivityResult arguments so they can be stored or passed on as one
     * value.
     */
    data class ActivityResultParameters(val requestCode: Int, val resultCode: Int, val data: Intent?)

    /**
     * Called with an activity result
     *
     * @param requestCode the request code of the result
     * @param resultCode the result code of the result
     * @param data the data of the result
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean
}
