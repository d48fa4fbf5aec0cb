/*
 * Turns the activity's pending mode on when item 1 is selected and off for any other position.
 */
package trade.position.listeners

import app.dialog.SelectItemDialog
import com.zalnotix.module.trade.position.view.OpenPositionActivity

class OpenPositionDirectionListener(private val activity: OpenPositionActivity) : SelectItemDialog.OnSelectItemListener {

    override fun onItemSelected(position: Int) {
        activity.setPendingMode(position == 1, true)
    }

}
