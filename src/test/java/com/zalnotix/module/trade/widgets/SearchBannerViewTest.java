package com.zalnotix.module.trade.widgets;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.util.AppUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalnotix.module.core.model.MaterialResponseInfo;
import com.zalnotix.module.core.web.WebActivity;
import com.zalnotix.module.trade.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The search page's banner: a tap opens its target, and a closed banner stays hidden for a day. */
@RunWith(RobolectricTestRunner.class)
public class SearchBannerViewTest {

    // The search materials the page's request returns, with one top banner.
    private static List<MaterialResponseInfo.Content> materials() {
        return new Gson().fromJson("[{\"secondaryPosition\":\"top_banner\",\"material\":{\"templateId\":\"t1\",\"materialId\":\"m1\","
                + "\"elements\":[{\"elementValues\":{\"targetUrl\":\"https://h5.example/promo\"}}]}}]",
                new TypeToken<List<MaterialResponseInfo.Content>>() { }.getType());
    }

    @Test
    public void aTapOpensTheTargetAndAClosedBannerStaysHidden() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SearchBannerView banner = new SearchBannerView(activity);
        banner.setMaterialData(materials());
        assertEquals(View.VISIBLE, banner.getVisibility());

        AppUtils.lastClickTime = 0; // the app-wide click guard
        banner.findViewById(R.id.ivBanner).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://h5.example/promo", next.getStringExtra("URL"));

        AppUtils.lastClickTime = 0;
        banner.findViewById(R.id.ivClose).performClick();
        assertEquals(View.GONE, banner.getVisibility());
        // The next search materials come within the day: the banner stays closed.
        banner.setMaterialData(materials());
        assertEquals(View.GONE, banner.getVisibility());
    }
}
