/*
 * Builds the H5 page URLs the app opens by appending a fixed path to the channel base read from
 * the NetworkConfig singleton at call time, so a change of environment shows up in the next URL
 * built. accountUrl adds a query taken from the static userProvider, which must be set before it
 * or depositEnterUrl is called, and depositEnterUrl extends that query. replaceDomain and
 * isDocumentUrl work on URLs built elsewhere.
 */
package com.zalnotix.module.core.utils;

import android.text.TextUtils;

import com.zalnotix.module.base.BaseApplication;
import com.zalnotix.module.core.config.model.LiveCountryInfo;
import com.zalnotix.module.core.faceliveness.IxrerexManager2;
import com.zalnotix.module.core.provider.IUserProvider;
import analytics.EventTracker;

import app.config.NetworkConfig;

import org.json.JSONObject;

public final class UrlHelper {

    /**
     * Must be assigned before accountUrl runs. A null provider, or a null avatar URL from it,
     * throws NullPointerException.
     */
    public static IUserProvider userProvider;

    /**
     * Replaces every occurrence of "broker.example" with the current domain from NetworkConfig.
     */
    public static String replaceDomain(String url) {
        NetworkConfig config = NetworkConfig.getInstance();
        String domain = config.domain;
        // String.replace matches literal text, not a regex, and a null url throws
        // NullPointerException.
        url = url.replace("broker.example", domain);
        return url;
    }

    /**
     * @param id 经济日历列表中某一项的id
     */
    public static String buildEconomicDetailUrl(String id, String type) {
        // Like every builder here, this reads the current H5 base (NetworkConfig.channel). id and
        // type are appended as given.
        StringBuilder builder = new StringBuilder();
        NetworkConfig config = NetworkConfig.getInstance();
        builder.append(config.channel);
        builder.append("/h5/assist/economic2-detail/index.html");
        builder.append("?id=");
        builder.append(id);
        builder.append("&type=");
        builder.append(type);
        return builder.toString();
    }

    public static String bonusUrl() {
        StringBuilder builder = new StringBuilder();
        NetworkConfig config = NetworkConfig.getInstance();
        builder.append(config.channel);
        builder.append("/h5/activity/bonus");
        return builder.toString();
    }

    public static String managementUrl() {
        StringBuilder builder = new StringBuilder();
        NetworkConfig config = NetworkConfig.getInstance();
        builder.append(config.channel);
        builder.append("/h5/payment/manager/management");
        return builder.toString();
    }

    public static String suggestionUrl() {
        StringBuilder builder = new StringBuilder();
        NetworkConfig config = NetworkConfig.getInstance();
        builder.append(config.channel);
        builder.append("/h5/assist/suggestion/index.html");
        return builder.toString();
    }

    public static String chatOnlineUrl() {
        StringBuilder builder = new StringBuilder();
        NetworkConfig config = NetworkConfig.getInstance();
        builder.append(config.channel);
        // This is the only fixed path here that carries its own query, needTitle=true.
        builder.append("/h5/assist/chat-online/index.html?needTitle=true");
        return builder.toString();
    }

    public static String depositChannelUrl() {
        StringBuilder builder = new StringBuilder();
        NetworkConfig config = NetworkConfig.getInstance();
        builder.append(config.channel);
        builder.append("/h5/payment/deposit/channel");
        return builder.toString();
    }

    public static String accountUrl() {
        // The lowercased avatar URL is sent as nationalityCode. real_money is "1" when KYC has
        // passed, otherwise "0".
        String avatarUrl = userProvider.getAvatarUrl().toLowerCase();
        String boolValue = userProvider.isKycPassed() ? "1" : "0";
        LiveCountryInfo info = userProvider.getLiveCountryInfo();
        // By default supportFaceVerify=false is added. For Ixrerex it is cleared only when face
        // verification is supported; otherwise a IxrerexSupport event is logged. For Sumsub it is
        // always cleared. Missing info, an empty channel or any other channel keeps it.
        String ixrerexParams = "&supportFaceVerify=false";
        if (info != null) {
            if (!TextUtils.isEmpty(info.kycChannel)) {
                if ("Ixrerex".equalsIgnoreCase(info.kycChannel)) {
                    IxrerexManager2.Companion.getInstance();
                    boolean isIxrerexSupport = BaseApplication.instance.isFaceVerifySupported();
                    if (!isIxrerexSupport) {
                        try {
                            // A failure while sending the event is swallowed so that URL building
                            // goes on.
                            EventTracker.sendEvent("IxrerexSupport", new JSONObject());
                        } catch (Exception e) {

                        }
                    }
                    ixrerexParams = isIxrerexSupport ? "" : "&supportFaceVerify=false";
                } else if ("Sumsub".equalsIgnoreCase(info.kycChannel)) {
                    ixrerexParams = "";
                }

            }
        }

        // For example, an avatar value "X" with KYC passed on the Sumsub channel gives
        // "?nationalityCode=x&real_money=1". An unsupported Ixrerex device adds
        // "&supportFaceVerify=false".
        String params = "?nationalityCode=" + avatarUrl + "&real_money=" + boolValue + ixrerexParams;
        StringBuilder builder = new StringBuilder();
        NetworkConfig config = NetworkConfig.getInstance();
        String h5Url = config.channel.replace("http:", "https:");
        builder.append(h5Url);
        builder.append("/h5/account/");
        builder.append(params);
        // Settings are synced as a side effect each time the account URL is built, after the query
        // is assembled.
        BaseApplication.instance.syncSettings();
        return builder.toString();
    }

    public static String depositEnterUrl(){
        StringBuilder builder = new StringBuilder();
        // accountUrl always returns a query that starts with "?", so appending with "&" extends
        // it. This call also repeats accountUrl's side effects: the possible event and the
        // settings sync.
        String accountUrl =  accountUrl();
        builder.append(accountUrl);
        builder.append("&isDepositEnter=true");
        return builder.toString();
    }

    public static boolean isDocumentUrl(String url) {
        // This is a case-sensitive substring test anywhere in the URL, so "/f.pdf?x=1" is true
        // while "/f.PDF" is false. A null url throws.
        return url.contains(".pdf") || url.contains(".xlsx")
                || url.contains(".xls") || url.contains(".doc")
                || url.contains(".docx") || url.contains(".mp4");
    }

}
