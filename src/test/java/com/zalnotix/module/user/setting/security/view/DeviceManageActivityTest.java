/*
 * Hands the activity a device list through onDevicesLoaded, as its presenter would, and reads the
 * rows the adapter builds. Rows run: an online header, online devices newest login first, an
 * offline header, then offline devices. A device row click starts DeviceDetailActivity for a
 * result. That page is built from the same intent, told the device was deleted, and must finish
 * with RESULT_OK and the device id. The second test checks that a click on a header row starts
 * nothing.
 */
package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.zalnotix.module.user.R;
import com.zalnotix.module.user.databinding.LayoutDeviceInfoBinding;
import com.zalnotix.module.user.databinding.LayoutDeviceManagerBinding;
import com.zalnotix.module.user.setting.security.model.LoginDeviceItem;
import com.zalnotix.module.user.setting.security.model.LoginDevicesInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.NetworkConfig;

/** Login devices: online ones first, newest login first in each group; a removed device goes back to the list. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManageActivityTest {

    /**
     * All devices share OS, address and place; only the id, the name "phone " plus id, the login
     * time and the online flag differ.
     */
    private static LoginDevicesInfo device(String id, String time, boolean online) {
        return new LoginDevicesInfo(id, "phone " + id, "Android", time, "10.0.0.1", "Paris", online);
    }

    @Test
    public void devicesAreGroupedAndOneCanBeRemoved() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        DeviceManageActivity activity = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        // the list the presenter loads
        activity.onDevicesLoaded(Arrays.asList(device("a", "2026-11-01T08:00:00", true),
                device("b", "2026-10-01T08:00:00", false), device("c", "2026-12-01T08:00:00", true)));
        // The adapter is reached by casting the activity's binding to the device manager layout
        // binding.
        DeviceHistoryAdapter adapter = (DeviceHistoryAdapter) ((LayoutDeviceManagerBinding) activity.binding).rvDevices.getAdapter();
        List<String> rows = new ArrayList<>();
        for (LoginDeviceItem item : adapter.getData()) rows.add(item.getLoginDevicesInfo().getDeviceName());
        // Online a (November) and c (December) are ordered c before a because c logged in later;
        // offline b follows its own header. Header rows carry their label as the device name.
        assertEquals(Arrays.asList(activity.getString(R.string.online_device), "phone c", "phone a",
                activity.getString(R.string.offline_device), "phone b"), rows);

        // Position 2 is "phone a": 0 is the online header and 1 is c. The view argument is null
        // here.
        adapter.getOnItemClickListener().onItemClick(adapter, null, 2);
        // The detail screen was started for a result, so the list can get the removed device's id
        // back.
        Intent detail = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DeviceDetailActivity.class.getName(), detail.getComponent().getClassName());

        // the detail page: the server removed the device (not this one), the list gets its id to reload
        DeviceDetailActivity page = Robolectric.buildActivity(DeviceDetailActivity.class, detail).setup().get();
        assertEquals("phone a", ((LayoutDeviceInfoBinding) page.binding).tvModelTitleDesc.getText().toString());
        // Called directly as the presenter would call it after the server removes the device.
        page.onDeleteResult("a");
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertEquals("a", shadowOf(page).getResultIntent().getStringExtra(DeviceHistoryActivity.DEVICE_ID));
        assertTrue(page.isFinishing());
    }

    @Test
    public void tappingTheOnlineHeaderOpensNoDetailScreen() {
        String host = NetworkConfig.defaultDomain();
        NetworkConfig.getInstance().updateDomain("https://app." + host, host); // the host the start sets
        DeviceManageActivity activity = Robolectric.buildActivity(DeviceManageActivity.class).setup().get();
        activity.onDevicesLoaded(Arrays.asList(device("a", "2026-11-01T08:00:00", true),
                device("b", "2026-10-01T08:00:00", false)));
        DeviceHistoryAdapter adapter = (DeviceHistoryAdapter) ((LayoutDeviceManagerBinding) activity.binding).rvDevices.getAdapter();
        // Even with one device per group, row 0 is the online header.
        assertEquals(activity.getString(R.string.online_device), adapter.getItem(0).getLoginDevicesInfo().getDeviceName());

        adapter.getOnItemClickListener().onItemClick(adapter, null, 0); // the "online device" header row
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
