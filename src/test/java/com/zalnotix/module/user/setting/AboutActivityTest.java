package com.zalnotix.module.user.setting;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.zalnotix.mobile.R;

import app.config.NetworkConfig;
import app.util2.PackageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** About shows the version the app runs as (the one its requests report). */
@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    @Test
    public void aboutShowsTheVersionTheAppRunsAs() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();

        TextView version = about.getBinding().versionNameMenu.findViewById(R.id.tvRightDesc);
        assertEquals("Acme v" + PackageUtils.getVersionName(), version.getText().toString());
    }
}
