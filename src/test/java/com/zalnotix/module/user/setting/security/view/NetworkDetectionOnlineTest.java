package com.zalnotix.module.user.setting.security.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.ActivityStackManager;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.user.R;

import network.ServerReplies;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.annotation.Config;

/** Network check screen online: the probes run (the environment against the API host the app is pointed at) and the rows show their results. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp") // a phone's screen: the dial, the result rows and the button one under the other
public class NetworkDetectionOnlineTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    private static String status(RecyclerView rows, int row) {
        return ((TextView) rows.getChildAt(row).findViewById(R.id.tvStatus)).getText().toString();
    }

    @Test
    public void theProbesResultsFillTheRows() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(manager).setNetworkCapabilities(manager.getActiveNetwork(), capabilities);
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        NetworkDetectionActivity activity = Robolectric.buildActivity(NetworkDetectionActivity.class).setup().get();
        TextView button = activity.findViewById(R.id.tvCheckButton);

        button.performClick();
        ServerReplies.await(() -> button.getText().toString().equals(activity.getString(R.string.network_reset_detection)), 60_000);

        RecyclerView rows = activity.findViewById(R.id.rvCheckDetail);
        // the environment: the API host the app is pointed at resolves; the API probes' own hosts are not reachable here
        assertEquals(activity.getString(R.string.network_normal), status(rows, 0));
        assertEquals(activity.getString(R.string.network_abnormal), status(rows, 1));
        assertEquals(activity.getString(R.string.network_normal), status(rows, 2));
    }
}
