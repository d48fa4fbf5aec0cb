package app.main;

import android.widget.RadioGroup;

import com.zalnotix.app.main.view.MainActivity;
import com.zalnotix.mobile.R;

/**
 * The bottom tab bar: a checked tab shows its page, in the page order of MainActivity.selectTab
 * (0 home, 1 trade, 2 positions, 3 discover, 4 mine). Any other id leaves the pager as it is.
 */
public final class TabCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public TabCheckedListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        int index;
        if (checkedId == R.id.rbTabHome) {
            index = 0;
        } else if (checkedId == R.id.rbTabTrade) {
            index = 1;
        } else if (checkedId == R.id.rbTabPositions) {
            index = 2;
        } else if (checkedId == R.id.rbTabDiscover) {
            index = 3;
        } else if (checkedId == R.id.rbTabMine) {
            index = 4;
        } else {
            return;
        }
        activity.binding.vpContent.setCurrentItem(index, false);
    }
}
