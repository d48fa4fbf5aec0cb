package com.zalnotix.module.user.login.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.internal.fido.c_2;

import network.ServerReplies;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** A third-party sign-in: the service's token goes to the server (signin/oauth), whose answer signs the account in. */
@RunWith(RobolectricTestRunner.class)
public class ThirdPartySignInReplyTest {

    @Rule
    public final ServerReplies server = new ServerReplies();

    @After
    public void signOut() {
        c_2.N().J();
    }

    @Test
    public void theServicesTokenSignsTheAccountIn() {
        server.answer("/api/v1/customers/signin/oauth", ServerReplies.ok("{\"isNew\":false,\"name\":\"jane.doe@mail.example\","
                        + "\"email\":\"jane.doe@mail.example\",\"mode\":\"DEMO\",\"verAccount\":\"\",\"token\":\"\"}"))
                .answerLoginLoad("{\"userToken\":\"1002\",\"email\":\"jane.doe@mail.example\",\"currentAccountMode\":\"DEMO\","
                        + "\"accountList\":[{\"name\":\"DEMO\",\"status\":\"AVAILABLE\",\"accountId\":7001002}]}");
        Bundle args = new Bundle();
        args.putString("email", "jane.doe@mail.example");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class).putExtra("bundle", args);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        activity.presenterHelper.getPresenter().thirdLogin("id-token-7", "GOOGLE", "jane.doe@mail.example");
        ServerReplies.await(() -> "1002".equals(c_2.N().o().getUserToken()));

        String sent = server.request("/api/v1/customers/signin/oauth").getBody().readUtf8();
        assertTrue(sent, sent.contains("idToken=id-token-7") && sent.contains("platform=GOOGLE"));
        assertEquals("1002", c_2.N().o().getUserToken());
    }
}
