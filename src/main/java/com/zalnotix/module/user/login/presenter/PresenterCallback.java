/*
 * Packs several unrelated one-argument callbacks into one Function1. The constructor stores a kind
 * and two captured objects, and invoke switches on kind to pick the action, casting first, second
 * and the call's argument to the types that branch expects. The branches fill reCAPTCHA fields
 * into a parameter map, fetch and store an app link, refresh one list row after an activity
 * result, pass a Boolean to a deposit or withdraw routing call, share an uploaded image, or add
 * key and value elements to a serial descriptor. If kind and argument types don't match, the cast
 * fails with ClassCastException. Kinds 0, 1, 5 and 6 return Unit; the others return null.
 */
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
import app.util.KeyValueStore;

import com.zalnotix.module.core.config.model.AppLinkInfo;

import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;

/**
 * Holds no state beyond its three final fields, so an instance can be invoked repeatedly and each
 * call repeats the chosen branch.
 */
public final class PresenterCallback implements Function1 {

    /**
     * Selects the branch in invoke. Kinds 0 to 6 each have their own case, and any other value,
     * negative included, runs the default case.
     */
    public final int kind;
    /**
     * Captured object whose type depends on kind: the parameter map for 0, the storage key for 1,
     * and the fragment for 2 and the default.
     */
    public final Object first;
    /**
     * Second captured object, also typed by kind: the reCAPTCHA platform for 0, the country code
     * for 1, and the ActivityResult for 2 and the default.
     */
    public final Object second;

    /**
     * Builds any kind. The caller must pass objects that match the casts in that kind's branch,
     * since nothing is checked here.
     */
    public PresenterCallback(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always kind 1. The first argument goes into second and is read as the country code. The
     * second argument goes into first and is the key the fetched link is stored under.
     */
    public PresenterCallback(String countryCode, String linkKey) {
        this.kind = 1;
        this.second = countryCode;
        this.first = linkKey;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        int kind = this.kind;
        Object secondArg = this.second;
        Object firstArg = this.first;
        Object res;
        String code,countryCode;
        switch (kind) {
            case 0:
                // The reCAPTCHA token and its platform go into the register params together.
                ((HashMap) firstArg).put("reCAPTCHAToken", value);
                ((HashMap) firstArg).put("reCAPTCHAPlatform", secondArg);
                res = Unit.INSTANCE;
                break;
            case 1:
                res = Unit.INSTANCE;
                countryCode = (String) secondArg;
                code = (String) firstArg;
                // The request runs on IO and is observed on main, so invoke returns Unit before
                // any result arrives. A non-empty link is kept under the key, so the same deep link
                // is not fetched again, and stored as the pending deep link.
                UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(AppApi.class).getAppLink(countryCode)).subscribe(info -> {
                    // getValue may be null, and any error from the request reaches the empty error
                    // handler, so in both cases nothing is stored.
                    AppLinkInfo linkInfo = info.getValue();
                    String link = linkInfo != null ? linkInfo.getLink() : null;
                    if (info.isSuccessful() && link != null && !link.isEmpty()) {
                        KeyValueStore.putString(code, link);
                        DeepLinkHandler2.storeDeepLink(link);
                    }
                }, error -> { });
                break;
            case 2:
                // The argument is the list of ids now marked as added.
                List<String> addedIds = (List) value;
                HomeCalendarFragment calendarFragment = (HomeCalendarFragment) firstArg;
                // getClass on a null fragment throws NullPointerException, so a null first fails
                // here before any other work.
                calendarFragment.getClass();
                Intent intent = ((ActivityResult) secondArg).getData();
                // A result without data changes nothing, and the branch returns null.
                if (intent != null) {
                    String itemId = intent.getStringExtra("id");
                    if (calendarFragment.featureAdapter != null && !calendarFragment.featureAdapter.getData().isEmpty()) {
                        int index = -1;
                        // Stops at the first row that can open a detail view, has info, and whose
                        // id equals the returned id ignoring case. A null returned id matches no
                        // row.
                        for (int i = 0; i < calendarFragment.featureAdapter.getData().size(); i++) {
                            FeatureMultipleItem item = calendarFragment.featureAdapter.getData().get(i);
                            if (item.canGo2Detail() && item.getInfo() != null && item.getInfo().id.equalsIgnoreCase(itemId)) {
                                index = i;
                                break;
                            }
                        }
                        // only a matching item gets updated
                        if (index >= 0) {
                            EconomicsInfo info = calendarFragment.featureAdapter.getData().get(index).getInfo();
                            if (info != null) {
                                // The flag becomes whether the added-id list contains the returned
                                // id, so a returned id missing from the list clears it.
                                info.isAdded = addedIds.contains(itemId);
                                // Only the changed row is redrawn.
                                calendarFragment.featureAdapter.notifyItemChanged(index);
                            }
                        }
                    }
                }
                res = null;
                break;
            case 3:
                // The Boolean argument is passed on unchanged, together with the callback's
                // presenter and the captured NavigationTarget.
                Boolean depositUsePoa = (Boolean) value;
                OpenStreamDialog.routeDepositVerification(((ErrorHandlingCallBack) firstArg).presenter, (NavigationTarget) secondArg, depositUsePoa);
                res = null;
                break;
            case 4:
                // Same shape as kind 3, but the presenter comes from a WithdrawCallBack and the
                // withdraw routing call is used.
                Boolean withdrawUsePoa = (Boolean) value;
                OpenStreamDialog.routeWithdrawVerification(((WithdrawCallBack) firstArg).presenter, (NavigationTarget) secondArg, withdrawUsePoa);
                res = null;
                break;
            case 5:
                BaseInfo response = (BaseInfo) value;
                Activity activity = (Activity) firstArg;
                SharesView sharesView = (SharesView) secondArg;

                // Only the first uploaded image is used; a null or empty list leaves fullUrl null.
                List images = (List) response.getValue();
                String fullUrl = null;
                if (images != null) {
                    UploadImageInfo first = (UploadImageInfo) CollectionsKt.firstOrNull(images);
                    if (first != null) {
                        fullUrl = first.getUrl();
                    }
                }

                // A failed response or an empty URL skips both the share and the onShared
                // callback, yet Unit is still returned.
                if (response.isSuccessful() && fullUrl != null && fullUrl.length() != 0) {
                    // Passes true and two empty strings along with the URL.
                    SocialShareHelper.shareFeedToZalo(activity, true, fullUrl, "", "");
                    SharesView.ShareCallback shareCallback = sharesView.getCallback();
                    if (shareCallback != null) {
                        // The view's listener is told which channel was used, and only if the view
                        // has one set.
                        shareCallback.onShared("zalo");
                    }
                }
                res = Unit.INSTANCE;
                break;
            case 6:
                KSerializer keyField = (KSerializer) firstArg;
                KSerializer valueField = (KSerializer) secondArg;
                ClassSerialDescriptorBuilder registry = (ClassSerialDescriptorBuilder) value;

                // Elements get indices in the order added, so key is index 0 and value is index 1.
                // Both are required and carry no annotations.
                registry.element("key", keyField.getDescriptor(), CollectionsKt.emptyList(), false);
                registry.element("value", valueField.getDescriptor(), CollectionsKt.emptyList(), false);

                res = Unit.INSTANCE;
                break;
            default:
                // Any kind other than 0 to 6 lands here. It repeats the kind 2 row update, but on
                // an EconomicsFragment's adapter.
                List<String> economicsAddedIds = (List) value;
                EconomicsFragment economicsFragment = (EconomicsFragment) firstArg;
                economicsFragment.getClass();
                Intent economicsIntent = ((ActivityResult) secondArg).getData();
                if (economicsIntent != null) {
                    String economicsItemId = economicsIntent.getStringExtra("id");
                    if (economicsFragment.featureAdapter != null && !economicsFragment.featureAdapter.getData().isEmpty()) {
                        int economicsIndex = -1;
                        for (int i = 0; i < economicsFragment.featureAdapter.getData().size(); i++) {
                            FeatureMultipleItem economicsItem = economicsFragment.featureAdapter.getData().get(i);
                            if (economicsItem.canGo2Detail() && economicsItem.getInfo() != null && economicsItem.getInfo().id.equalsIgnoreCase(economicsItemId)) {
                                economicsIndex = i;
                                break;
                            }
                        }
                        // only a matching item gets updated
                        if (economicsIndex >= 0) {
                            EconomicsInfo economicsInfo = economicsFragment.featureAdapter.getData().get(economicsIndex).getInfo();
                            if (economicsInfo != null) {
                                economicsInfo.isAdded = economicsAddedIds.contains(economicsItemId);
                                economicsFragment.featureAdapter.notifyItemChanged(economicsIndex);
                            }
                        }
                    }
                }
                res = null;
                break;
        }
        // Returns the Unit or null chosen by the branch.
        return res;
    }
}
