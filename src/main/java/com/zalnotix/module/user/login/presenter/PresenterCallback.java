package com.zalnotix.module.user.login.presenter;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;

import com.zalnotix.app.home.view.HomeCalendarFragment;
import com.zalnotix.module.base.models.BaseInfo;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.constants.NavigationTarget;
import com.zalnotix.module.core.model.UploadImageInfo;
import com.zalnotix.module.core.widgets.SharesView;
import com.zalnotix.module.information.economics.model.EconomicsInfo;
import com.zalnotix.module.information.economics.model.FeatureMultipleItem;
import com.zalnotix.module.information.economics.view.EconomicsFragment;

import network.ServiceFactory;

import app.action.SocialShareHelper;

import app.ui.callbacks.ErrorHandlingCallBack;
import app.ui.callbacks.OpenStreamDialog;
import app.ui.callbacks.WithdrawCallBack;

import api.AppApi;

import app.action.DeepLinkHandler2;
import app.util2.KeyValueStore;

import com.zalnotix.module.core.config.model.AppLinkInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Callback whose behaviour depends on kind. The types of first, second and the invoke argument
 * depend on kind, so building it with the wrong pair for a kind fails with ClassCastException only
 * when invoke runs.
 */
public final class PresenterCallback implements Function1 {

    public final int kind;
    public final Object first;
    public final Object second;

    public PresenterCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always kind 1. The first argument goes into second and is read as the country code. The
     * second argument goes into first and is the key the fetched link is stored under.
     */
    public PresenterCallback(String str, String str2) {
        this.kind = 1;
        this.second = str;
        this.first = str2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object obj = this.second;
        Object obj2 = this.first;
        Object res;
        String code,countryCode;
        switch (kind) {
            case 0:
                // The reCAPTCHA token and its platform go into the register params together.
                ((HashMap) obj2).put("reCAPTCHAToken", value);
                ((HashMap) obj2).put("reCAPTCHAPlatform", obj);
                res = Unit.INSTANCE;
                break;
            case 1:
                res = Unit.INSTANCE;
                countryCode = (String) obj;
                code = (String) obj2;
                // The request runs on IO and is observed on main, so invoke returns Unit before
                // any result arrives. A non-empty link is kept under the key, so the same deep link
                // is not fetched again, and stored as the pending deep link.
                UiUtils.subscribeIoObserveMain(((AppApi) ServiceFactory.INSTANCE.create(AppApi.class)).getAppLink(countryCode)).subscribe(info -> {
                    AppLinkInfo linkInfo = info.getValue();
                    String link = linkInfo != null ? linkInfo.getLink() : null;
                    if (info.isSuccessful() && link != null && !link.isEmpty()) {
                        KeyValueStore.putString(code, link);
                        DeepLinkHandler2.storeDeepLink(link);
                    }
                }, error -> { });
                break;
            case 2:
                List<String> list = (List) value;
                HomeCalendarFragment f = (HomeCalendarFragment) obj2;
                f.getClass();
                // An empty list leaves every item untouched, including isAdded flags that are
                // already set.
                if (!list.isEmpty()) {
                    Intent intent = ((ActivityResult) obj).getData();
                    if (intent != null) {
                        String stringExtra = intent.getStringExtra("id");
                        if (f.featureAdapter != null && !f.featureAdapter.getData().isEmpty()) {
                            int index = -1;
                            for (int i2 = 0; i2 < f.featureAdapter.getData().size(); i2++) {
                                FeatureMultipleItem item = (FeatureMultipleItem) f.featureAdapter.getData().get(i2);
                                // The id match is case-insensitive and only considers items that
                                // can open details and carry info. The first match wins, and a
                                // missing "id" extra never matches.
                                if (item.canGo2Detail() && item.getInfo() != null && item.getInfo().id.equalsIgnoreCase(stringExtra)) {
                                    index = i2;
                                    break;
                                }
                            }
                            // only a matching item gets updated
                            if (index >= 0) {
                                EconomicsInfo info = ((FeatureMultipleItem) f.featureAdapter.getData().get(index)).getInfo();
                                if (info != null) {
                                    // contains uses equals, so membership here is case-sensitive
                                    // even though the row lookup is not.
                                    info.isAdded = list.contains(stringExtra);
                                    // Only the matched row is rebound; the rest of the list is not
                                    // redrawn.
                                    f.featureAdapter.notifyItemChanged(index);
                                }
                            }
                        }
                    }
                }
                res = null;
                break;
            case 3:
                Boolean it = (Boolean) value;
                ErrorHandlingCallBack errorHandlingCallBack = (ErrorHandlingCallBack) obj2;
                OpenStreamDialog.routeDepositVerification(errorHandlingCallBack.presenter, (NavigationTarget) obj, it);
                res = null;
                break;
            case 4:
                Boolean it2 = (Boolean) value;
                WithdrawCallBack withdrawCallBack = (WithdrawCallBack) obj2;
                OpenStreamDialog.routeWithdrawVerification(withdrawCallBack.presenter, (NavigationTarget) obj, it2);
                res = null;
                break;
            case 5:
                BaseInfo it3 = (BaseInfo) value;
                Activity activity = (Activity) obj2;
                SharesView sharesView = (SharesView) obj;

                // Only the first uploaded image is used. A null list, no entry, or a null or empty
                // URL means nothing is shared.
                List list1 = (List) it3.getValue();
                String fullUrl = null;
                if (list1 != null) {
                    UploadImageInfo first = (UploadImageInfo) CollectionsKt.firstOrNull(list1);
                    if (first != null) {
                        fullUrl = first.getUrl();
                    }
                }

                // A failed response or an empty URL skips both the share and the onShared
                // callback, yet Unit is still returned.
                if (it3.isSuccessful() && fullUrl != null && fullUrl.length() != 0) {
                    SocialShareHelper.shareFeedToZalo(activity, true, fullUrl, "", "");
                    SharesView.ShareCallback shareCallback = sharesView.getCallback();
                    if (shareCallback != null) {
                        shareCallback.onShared("zalo");
                    }
                }
                res = Unit.INSTANCE;
                break;
            case 6:
                KSerializer keyField = (KSerializer) obj2;
                KSerializer valueField = (KSerializer) obj;
                ClassSerialDescriptorBuilder registry = (ClassSerialDescriptorBuilder) value;

                // The "key" descriptor comes from first and the "value" descriptor from second.
                registry.element("key", keyField.getDescriptor(), CollectionsKt.emptyList(), false);
                registry.element("value", valueField.getDescriptor(), CollectionsKt.emptyList(), false);

                res = Unit.INSTANCE;
                break;
            // Covers every kind above 6. It applies the case 2 logic to an EconomicsFragment
            // adapter.
            default:
                List<String> list2 = (List) value;
                EconomicsFragment f2 = (EconomicsFragment) obj2;
                f2.getClass();
                if (!list2.isEmpty()) {
                    Intent intent2 = ((ActivityResult) obj).getData();
                    if (intent2 != null) {
                        String stringExtra2 = intent2.getStringExtra("id");
                        if (f2.featureAdapter != null && !f2.featureAdapter.getData().isEmpty()) {
                            int index2 = -1;
                            for (int i5 = 0; i5 < f2.featureAdapter.getData().size(); i5++) {
                                FeatureMultipleItem item2 = (FeatureMultipleItem) f2.featureAdapter.getData().get(i5);
                                if (item2.canGo2Detail() && item2.getInfo() != null && item2.getInfo().id.equalsIgnoreCase(stringExtra2)) {
                                    index2 = i5;
                                    break;
                                }
                            }
                            // only a matching item gets updated
                            if (index2 >= 0) {
                                EconomicsInfo info2 = ((FeatureMultipleItem) f2.featureAdapter.getData().get(index2)).getInfo();
                                if (info2 != null) {
                                    info2.isAdded = list2.contains(stringExtra2);
                                    f2.featureAdapter.notifyItemChanged(index2);
                                }
                            }
                        }
                    }
                }
                res = null;
                break;
        }
        // Kinds 2, 3, 4 and default return null; the others return their own result.
        return res;
    }
}
