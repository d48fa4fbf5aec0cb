/*
 * Stores an UpgradeInfo on the CountryConfigManager singleton and shows the prompt through
 * UpgradeDialogHelper on a built SelectLanguageActivity. It then reads the dialog back from the
 * helper's dialogs map under "main_page". An optional update is expected to show the version as
 * "V" plus the version name, and to close and leave the map when put off. A forced update is
 * expected to hide the later button. forget dismisses the dialog and clears the info, so each test
 * starts without a prompt.
 */
package app.launch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import app.channel.CountryConfigManager;

import com.zalnotix.mobile.R;
import com.zalnotix.module.core.constants.AppState;
import com.zalnotix.module.core.upgrade.model.UpgradeInfo;
import com.zalnotix.module.user.setting.language.view.SelectLanguageActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The upgrade prompt the main screen shows once the server announced a new version. */
@RunWith(RobolectricTestRunner.class)
public class UpgradeDialogHelperTest {

    @After
    public void forget() {
        UpgradeDialogHelper.dismissDialog("main_page");
        CountryConfigManager.getInstance().upgradeInfo = null;
    }

    private static Dialog prompt(boolean forced) {
        // The boolean is the forced flag, the only argument that differs between the two tests.
        CountryConfigManager.getInstance().upgradeInfo =
                new UpgradeInfo("New version", "5.6.0", "Faster charts", forced, null, "https://store.example/app");
        // Any of the app's screens can host it; MainActivity passes "main_page".
        UpgradeDialogHelper.showUpgradeDialog(Robolectric.buildActivity(SelectLanguageActivity.class).setup().get(), "main_page");
        return UpgradeDialogHelper.dialogs.get("main_page");
    }

    @Test
    public void anOptionalUpdateCanBePutOff() {
        Dialog dialog = prompt(false);
        assertTrue(dialog.isShowing());
        assertEquals("V5.6.0", ((TextView) dialog.findViewById(R.id.tvVersion)).getText().toString());

        dialog.findViewById(R.id.tvUpdateLater).performClick();

        assertFalse(dialog.isShowing());
        // Putting the update off is expected to remove the dialog from the map as well as close
        // it.
        assertFalse(UpgradeDialogHelper.dialogs.containsKey("main_page"));
        // Putting the update off is also expected to leave AppState.isKycRequired false.
        assertFalse(AppState.isKycRequired);
    }

    @Test
    public void aForcedUpdateHasNoLaterButton() {
        Dialog dialog = prompt(true);
        assertTrue(dialog.isShowing());
        assertEquals(View.GONE, dialog.findViewById(R.id.tvUpdateLater).getVisibility());
    }
}
