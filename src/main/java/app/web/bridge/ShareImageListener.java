/*
 * Glide listener for a bitmap loaded for sharing. When the image is ready it hides the fragment's
 * loading indicator and hands the bitmap, text and link to the SocialShareHelper method for the
 * chosen platform. When loading fails it only hides the indicator. An unknown platform key shares
 * nothing.
 */
package app.web.bridge;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.engine.GlideException;
import com.zalnotix.module.core.web.WebViewFragment;

import app.action.SocialShareHelper;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class ShareImageListener implements RequestListener<Bitmap> {
    public final WebViewFragment fragment;
    public final String platform;
    public final String text;
    /**
     * Passed to each platform-specific helper; the "system" branch does not use it.
     */
    public final boolean useSystemShare;
    public final String link;

    public ShareImageListener(WebViewFragment fragment, String platform, String text, String link, boolean useSystemShare) {
        this.fragment = fragment;
        this.platform = platform;
        this.text = text;
        this.link = link;
        this.useSystemShare = useSystemShare;
    }

    @Override
    public final boolean onResourceReady(Bitmap bitmap, Object model, Target<Bitmap> target, DataSource dataSource, boolean isFirstResource) {
        fragment.dismissLoading();
        // platform must be non-null, since a switch on a null String throws NullPointerException
        // before any case runs. For example "whats_app" calls shareImageToWhatsApp, while
        // "whatsapp" falls to default and shares nothing.
        switch (platform) {
            case "line":
                SocialShareHelper.shareImageToLine(fragment.getActivity(), bitmap, text, link, useSystemShare);
                break;
            case "instagram":
                SocialShareHelper.shareImageToInstagram(fragment.getActivity(), bitmap, text, link, useSystemShare);
                break;
            case "facebook":
                SocialShareHelper.shareImageToFacebook(fragment.getActivity(), bitmap, text, link, useSystemShare);
                break;
            case "fb_message":
                SocialShareHelper.shareImageToMessenger(fragment.getActivity(), bitmap, text, link, useSystemShare);
                break;
            case "telegram":
                SocialShareHelper.shareImageToTelegram(fragment.getActivity(), bitmap, text, link, useSystemShare);
                break;
            case "whats_app":
                SocialShareHelper.shareImageToWhatsApp(fragment.getActivity(), bitmap, text, link, useSystemShare);
                break;
            case "twitter":
                SocialShareHelper.shareImageToTwitter(fragment.getActivity(), bitmap, text, link, useSystemShare);
                break;
            case "system":
                SocialShareHelper.shareImageViaSystem(fragment.getActivity(), bitmap, text, link);
                break;
            default:
                break;
        }

        // Returning false lets Glide go on to deliver the bitmap to the target as usual.
        return false;
    }

    @Override
    public final boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Bitmap> target, boolean isFirstResource) {
        fragment.dismissLoading();
        // false lets Glide still pass the failure on to the target.
        return false;
    }
}
