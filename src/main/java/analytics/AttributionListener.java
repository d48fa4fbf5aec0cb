/*
 * Handles a read attribution by copying network and campaign into the static AdjustTrackingInfo
 * fields, then maybe asking the server for a promotion deep link keyed by them. The request goes
 * out only when the tracker is attributed, at least one value is non-empty, there is no user
 * provider or cookies are disabled, and no link was saved before under "ad_deferred". A
 * successful, non-empty link is saved and handed to DeepLinkHandler2.
 */
package analytics;

import android.text.TextUtils;

import com.adjust.sdk.AdjustAttribution;
import com.adjust.sdk.OnAttributionReadListener;
import com.zalnotix.module.base.utils.UiUtils;
import com.zalnotix.module.core.config.model.AppLinkInfo;
import com.zalnotix.module.core.provider.IUserProvider;

import api.AppApi;

import app.action.DeepLinkHandler2;
import app.util.KeyValueStore;

import network.ServiceFactory;

import locator.ServiceLocator2;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AttributionListener implements OnAttributionReadListener {
    @Override
    public final void onAttributionRead(AdjustAttribution adjustAttribution) {
        // Both statics are written before the "unattr" check, so they update even for unattributed
        // installs.
        AdjustTrackingInfo.network = adjustAttribution.network;
        String attributionCampaign = adjustAttribution.campaign;
        AdjustTrackingInfo.campaign = attributionCampaign;
        String trackerToken = adjustAttribution.trackerToken;
        String channel = AdjustTrackingInfo.network;
        // Calling equalsIgnoreCase on the literal makes a null token compare false, so processing
        // goes on.
        if ("unattr".equalsIgnoreCase(trackerToken)) {
            return;
        }
        String campaign = AdjustTrackingInfo.campaign;
        // Insertion order is kept; for example, network "x" with an empty campaign gives only
        // {channel=x}.
        Map<String, String> params = new LinkedHashMap<>();
        if (!TextUtils.isEmpty(channel)) {
            params.put("channel", channel);
        }
        if (!TextUtils.isEmpty(campaign)) {
            params.put("campaign", campaign);
        }
        if (params.isEmpty()) {
            return;
        }
        ServiceLocator2 serviceLocator = ServiceLocator2.getInstance();
        IUserProvider iUserProvider = serviceLocator.userProvider;
        // When a provider exists and has cookies enabled, nothing is requested.
        if (iUserProvider == null || !iUserProvider.isCookieEnabled()) {
            if (KeyValueStore.containsKey("ad_deferred")) {
                return;
            }
            // Request errors are ignored and leave "ad_deferred" unset, so a later attribution
            // read can request again.
            UiUtils.subscribeIoObserveMain(ServiceFactory.INSTANCE.create(AppApi.class).getPromotionDeeplink(params))
                    .subscribe(info -> {
                        // As a country's app link (PresenterCallback kind 1): a non-empty link is kept
                        // under "ad_deferred", so it is not fetched again, and stored as the pending
                        // deep link.
                        AppLinkInfo linkInfo = info.getValue();
                        String link = linkInfo != null ? linkInfo.getLink() : null;
                        if (info.isSuccessful() && link != null && !link.isEmpty()) {
                            KeyValueStore.putString("ad_deferred", link);
                            DeepLinkHandler2.storeDeepLink(link);
                        }
                    }, error -> { });
        }
    }
}
