package com.zalnotix.module.core.broadcastreceivers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.mobile.R;
import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.utils.LocalPushUtils;

import app.util.ActivityStackManager;

import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Job: an ended session (the broadcast SessionInterceptor sends) reaches InterceptorReceiver, which shows the session-expired alert. */
@RunWith(RobolectricTestRunner.class)
public class InterceptorReceiverTest {

    @Test
    public void sessionExpiryBroadcastShowsAlert() throws Exception {
        // one process, one application: the activity stack follows this test's application
        ActivityStackManager.instance = null;
        ActivityStackManager.init((BaseApplication) RuntimeEnvironment.getApplication());
        Activity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Application app = RuntimeEnvironment.getApplication();
        LocalPushUtils.Companion.pushInterceptorReceiver(app, 0);
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent intent = sent.get(sent.size() - 1);
        // Android delivers an explicit broadcast only to a receiver the manifest declares; here the
        // test delivers it to the receiver the package manager resolves.
        ResolveInfo declared = app.getPackageManager().queryBroadcastReceivers(intent, 0).get(0);
        BroadcastReceiver receiver = (BroadcastReceiver) Class.forName(declared.activityInfo.name).getDeclaredConstructor().newInstance();
        receiver.onReceive(app, intent);
        // The receiver runs its task 500 ms later.
        ShadowLooper.idleMainLooper(600, TimeUnit.MILLISECONDS);
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tvTitle);
        assertEquals(activity.getString(R.string.txt_session_expired), title.getText().toString());
    }
}
