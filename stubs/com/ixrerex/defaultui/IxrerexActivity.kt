// Stand-in for the ixrerex SDK's scan screen: there is no camera or on-device model here, so it answers as a user who cancels the scan.
package com.ixrerex.defaultui

import android.app.Activity
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

class IxrerexActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setResult(Activity.RESULT_CANCELED)
        finish()
    }

    companion object {
        const val TAG = "IxrerexActivity"
    }
}
