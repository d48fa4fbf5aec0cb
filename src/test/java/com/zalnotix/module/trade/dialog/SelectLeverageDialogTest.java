/*
 * Shows SelectLeverageDialog with a LeverageDataInfo that carries a pro-account entry, then clicks
 * its row. The intent Robolectric recorded must name WebActivity and carry the entry's link under
 * "URL".
 */
package com.zalnotix.module.trade.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.model.OperationEntryInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.funds.model.LeverageDataInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The leverage choice's pro-account row: shown when the operation entry names one, it opens its page. */
@RunWith(RobolectricTestRunner.class)
public class SelectLeverageDialogTest {

    @Test
    public void theProAccountRowOpensItsPage() {
        // setup() takes the activity through to resumed, so the dialog can be shown in its
        // fragment manager.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // As OpenPositionActivity.showLeverageDialog hands it the order's data and the pro-account entry.
        OperationEntryInfo.ConfigInfo pro = new OperationEntryInfo.ConfigInfo();
        pro.title = "Pro account";
        pro.link = "https://h5.example/pro";
        LeverageDataInfo info = new LeverageDataInfo();
        info.symbol = "EURUSD";
        info.proAccountInfo = pro;
        Bundle args = new Bundle();
        // The whole LeverageDataInfo goes in as a Serializable under the key the dialog reads.
        args.putSerializable("leverage_param", info);
        SelectLeverageDialog dialog = new SelectLeverageDialog();
        dialog.setArguments(args);
        dialog.show(activity.getSupportFragmentManager(), "leverageDialog");
        // show commits asynchronously; idling the main looper lets the dialog build its views
        // before rlProAccount is read.
        ShadowLooper.idleMainLooper();

        assertEquals(View.VISIBLE, dialog.rlProAccount.getVisibility());
        dialog.rlProAccount.performClick();
        // Started activities are recorded instead of launched; getNextStartedActivity returns the
        // intent the row click sent.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/pro", next.getStringExtra("URL"));
    }
}
