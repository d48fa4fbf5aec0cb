/*
 * Drives the operation popup the way the image loader hands it over. A HOME popup is saved in the
 * shared OperationCache, a PopupImageTarget receives a small bitmap, and the dialog it leaves in
 * cache.imageDialog is then clicked. A tap on the image starts WebActivity with the popup's link
 * and dismisses the dialog, while the close button only dismisses it. Because the cache is a
 * singleton, the helper and the teardown both clear its dialog and HOME popups.
 */
package app.click;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import androidx.appcompat.app.AppCompatActivity;

import app.popup.OperationCache;
import app.popup.PopupImageTarget;

import com.zalnotix.mobile.R;
import com.zalnotix.module.core.model.OperationImpressionInfo;
import com.zalnotix.module.core.web.WebActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The operation popup: its image opens the popup's link (ClickHandler 0), its close button only closes it (ClickDispatcher 1). */
@RunWith(RobolectricTestRunner.class)
public class OperatorImageDialogTest {

    /**
     * The singleton that PopupImageTarget also writes to, so its state outlives each test.
     */
    private final OperationCache cache = OperationCache.getInstance();

    @After
    public void forgetDialog() {
        // Clearing both the dialog and the HOME list keeps one test's popup from leaking into the
        // next.
        cache.imageDialog = null;
        cache.save("HOME", null);
    }

    /** The HOME page's popup, handed over as Glide does once its image is loaded, while page is on screen. */
    private OperatorImageDialog showPopup(Activity activity, String page) {
        OperationImpressionInfo info = new OperationImpressionInfo();
        info.showPosition = "HOME";
        info.link = "https://h5.example/promo/7";
        info.event = "promo7";
        cache.imageDialog = null;
        cache.save("HOME", Collections.singletonList(info));
        // page comes on screen (keeping its own popups)
        cache.save(page, cache.popupMap.get(page));
        new PopupImageTarget(cache, "HOME", info, activity)
                .onResourceReady(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888), null);
        // Null when the target chose not to show the popup, as it does for a page other than HOME.
        return cache.imageDialog;
    }

    @Test
    public void tappingTheImageOpensTheLinkAndClosesThePopup() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OperatorImageDialog dialog = showPopup(activity, "HOME");
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.ivOperatorImg).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/promo/7", next.getStringExtra("URL"));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void theCloseButtonOnlyCloses() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        OperatorImageDialog dialog = showPopup(activity, "HOME");

        dialog.findViewById(R.id.ivOperatorClose).performClick();

        assertFalse(dialog.isShowing());
        // Nothing was started, so the close button did not follow the popup's link.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aPopupLoadedAfterItsPageWasLeftIsNotShown() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // TRADE is on screen when the HOME image arrives, so no dialog is created.
        assertNull(showPopup(activity, "TRADE"));
    }
}
