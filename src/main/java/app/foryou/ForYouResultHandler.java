/*
 * Handles the camera permission result before starting a SumSub face-liveness check. The switch
 * has only a default branch, so every kind runs it. If permission is granted, it builds a SumSub
 * SDK with the access token, the preferred identity country, the Prooface module and the saved
 * language, stores it on the manager and launches it. If permission is denied, the manager is told
 * the check failed: at once with a toast when Android would still show a rationale, or after a
 * dialog closes otherwise.
 */
package app.foryou;

import androidx.fragment.app.FragmentActivity;

import com.zalnotix.module.core.R;
import com.zalnotix.module.core.faceliveness.SumSubManager;
import com.zalnotix.module.core.model.PictureParamInfo;
import com.ixrevan.sns.core.SNSMobileSDK;
import com.ixrevan.sns.core.SNSProoface;
import com.ixrevan.sns.core.data.model.SNSDocumentDefinition;

import app.action.DialogHelper;
import app.util.LanguageUtils;
import app.util.ToastUtils;
import com.tbruyelle.rxpermissions2.Permission;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

import kotlin.Pair;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import app.kyc.SumSubCompleteListener;
import app.kyc.SumSubErrorListener;
import app.kyc.SumSubEventListener;
import app.kyc.SumSubStateListener;

import kotlin.Unit;

public final class ForYouResultHandler implements Function1 {

    // 0: applies added calendar ids to loaded items, otherwise: camera permission result for the SumSub check
    public final int kind;
    /**
     * For the permission branch, first is the SumSubManager, second the PictureParamInfo and third
     * the FragmentActivity.
     */
    public final Object first;
    public final Object second;
    public final Object third;

    public ForYouResultHandler(Object first, int kind, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        switch (kind) {
            default:
                SumSubManager sumSubManager = (SumSubManager) first;
                PictureParamInfo paramInfo = (PictureParamInfo) second;
                FragmentActivity activity = (FragmentActivity) third;
                Permission permissionResult = (Permission) value;
                // All four handlers are bound to the same manager, so state and completion events
                // are reported back through it.
                if (permissionResult.granted) {
                    sumSubManager.expired = false;
                    String accessToken = paramInfo.getAccessToken();
                    String country = paramInfo.getCountry();
                    List listOf = Collections.singletonList(new SNSProoface());
                    Locale locale = LanguageUtils.getLocaleForIndex(LanguageUtils.getSavedLanguage(activity));
                    final SNSMobileSDK.SDK build = new SNSMobileSDK.Builder(activity)
                            .withAccessToken(accessToken, sumSubManager.tokenHandler)
                            .withPreferredDocumentDefinitions(MapsKt.mapOf(new Pair<>(
                                    "IDENTITY",
                                    new SNSDocumentDefinition(null,
                                            country))
                            ))
                            .withModules(listOf)
                            .withLocale(locale)
                            .withStateChangedHandler(new SumSubStateListener(sumSubManager))
                            .withCompleteHandler(new SumSubCompleteListener(sumSubManager))
                            .withErrorHandler(new SumSubErrorListener())
                            .withEventHandler(new SumSubEventListener())
                            .withDebug(false)
                            .build();
                    // Stored on the manager even when null, replacing any earlier instance.
                    sumSubManager.sdk = build;
                    if (build != null) {
                        build.launch();
                    }
                } else if (permissionResult.shouldShowRequestPermissionRationale) {
                    sumSubManager.reportResult(false);
                    ToastUtils.show(activity.getString(R.string.tip_permission_camera));
                } else {
                    DialogHelper.showCameraApplyDialogWithCallback(
                            activity,
                            () -> sumSubManager.reportResult(false)
                    );
                }
                return Unit.INSTANCE;
        }
    }
}
