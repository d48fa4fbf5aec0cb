/*
 * Treats its first child as the content view and stacks four status pages over it, built in
 * onFinishInflate from the shared Config, so the pages exist only when the layout is inflated from
 * XML. setStatus shows the content or the page matching the code by visibility. It can be called
 * before inflation: the value is stored and applied once the pages exist. Until then the page
 * getters return null and the page setters do nothing. The two retry buttons share one click that
 * calls retryListener, then onReloadListener.
 */
package com.zalnotix.module.base.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import com.zalnotix.module.base.R;

/**
 * Wraps one content view and shows, instead of it, a loading, empty, error or no-network page
 * (setStatus 4, 1, 2, 3; 0 shows the content). Icons, texts and the retry button come from the
 * shared {@link Config}; the retry button calls retryListener and onReloadListener.
 */
public class LoadingLayout extends FrameLayout {
    /**
     * Status codes for setStatus; any other value hides the content and every page.
     */
    public static final int SUCCESS = 0;
    public static final int EMPTY = 1;
    public static final int ERROR = 2;
    public static final int NO_NETWORK = 3;
    public static final int LOADING = 4;

    public interface OnRetryListener {
        void onRetry();
    }

    /**
     * Redeclares OnRetryListener's method without adding one, so an implementation can be set as
     * retryListener.
     */
    public interface LoadingRetryListener extends OnRetryListener {
        void onRetry();
    }

    public interface OnReloadListener {
        void onReload();
    }

    public interface OnEmptyActionListener {
        void onEmptyAction(View v);
    }

    /** Pages shared by every LoadingLayout, set up once by the application. */
    public static class Config {
        /**
         * Config is read only in onFinishInflate, so changes reach only LoadingLayouts inflated
         * afterwards. Zero ids, null texts and a size of 0 or less keep what the page layouts
         * define.
         */
        public int layoutId = R.layout.widget_load_layout;
        public int noNetIconRid;
        public String noNetText;
        public int contentEmptyIconRid;
        public String contentEmptyText;
        public int errorIconRid;
        public String errorText;
        /**
         * In scaled pixels, as TextView.setTextSize(float) takes it.
         */
        public int errorButtonSize;
        public String errorButtonText;
        /**
         * A color resource id, resolved through ContextCompat.getColor, not a color value.
         */
        public int errorButtonTextColor;
        public int errorButtonBackground;
    }

    public static final Config config = new Config();

    public static Config getConfig() {
        return config;
    }

    public OnRetryListener retryListener;
    /** The loading page's animation (lavLoad), null when the loading layout has none. */
    public LottieAnimationView loadingAnimView;
    public OnReloadListener onReloadListener;
    public OnEmptyActionListener onActionClickListener;

    /**
     * Kept even before the pages exist, so a status set early is applied at the end of
     * onFinishInflate.
     */
    private int status = SUCCESS;
    private View contentView;
    private View loadingPage;
    private View emptyPage;
    private View errorPage;
    private View noNetworkPage;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public LoadingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Only the first child is managed as content; any later XML children are left as they are.
        if (getChildCount() > 0) contentView = getChildAt(0);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Inflated against this layout for its layout params but attached later by addView, after
        // the content, so the pages draw above it.
        loadingPage = inflater.inflate(config.layoutId, this, false);
        loadingAnimView = loadingPage.findViewById(R.id.lavLoad);
        emptyPage = inflater.inflate(R.layout.widget_empty_page, this, false);
        errorPage = inflater.inflate(R.layout.widget_error_page, this, false);
        noNetworkPage = inflater.inflate(R.layout.widget_nonetwork_page, this, false);
        bindPage(emptyPage, R.id.empty_img, config.contentEmptyIconRid, R.id.empty_text, config.contentEmptyText);
        bindPage(errorPage, R.id.error_img, config.errorIconRid, R.id.error_text, config.errorText);
        bindPage(noNetworkPage, R.id.no_network_img, config.noNetIconRid, R.id.no_network_text, config.noNetText);
        bindRetryButton(errorPage.findViewById(R.id.error_reload_btn));
        bindRetryButton(noNetworkPage.findViewById(R.id.no_network_reload_btn));
        View emptyButton = emptyPage.findViewById(R.id.empty_btn);
        // Hidden until setOnEmptyButtonClickListener shows it; its default click goes to
        // onActionClickListener, read at click time so it can be set after inflation.
        emptyButton.setVisibility(GONE);
        emptyButton.setOnClickListener(v -> {
            if (onActionClickListener != null) onActionClickListener.onEmptyAction(v);
        });
        addView(loadingPage);
        addView(emptyPage);
        addView(errorPage);
        addView(noNetworkPage);
        setStatus(status);
    }

    private static void bindPage(View page, int imageId, int icon, int textId, String text) {
        if (icon != 0) ((ImageView) page.findViewById(imageId)).setImageResource(icon);
        if (text != null) ((TextView) page.findViewById(textId)).setText(text);
    }

    private void bindRetryButton(TextView button) {
        if (config.errorButtonText != null) button.setText(config.errorButtonText);
        if (config.errorButtonSize > 0) button.setTextSize(config.errorButtonSize);
        if (config.errorButtonTextColor != 0) button.setTextColor(ContextCompat.getColor(getContext(), config.errorButtonTextColor));
        if (config.errorButtonBackground != 0) button.setBackgroundResource(config.errorButtonBackground);
        // Listeners are read at click time, so ones set after inflation still get the click;
        // retryListener runs before onReloadListener.
        button.setOnClickListener(v -> {
            if (retryListener != null) retryListener.onRetry();
            if (onReloadListener != null) onReloadListener.onReload();
        });
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
        // Before onFinishInflate no page exists, so only the status is stored.
        if (loadingPage == null) return;
        // For example, setStatus(2) hides the content and shows only the error page.
        if (contentView != null) contentView.setVisibility(status == SUCCESS ? VISIBLE : GONE);
        loadingPage.setVisibility(status == LOADING ? VISIBLE : GONE);
        emptyPage.setVisibility(status == EMPTY ? VISIBLE : GONE);
        errorPage.setVisibility(status == ERROR ? VISIBLE : GONE);
        noNetworkPage.setVisibility(status == NO_NETWORK ? VISIBLE : GONE);
    }

    public void setEmptyText(String text) {
        if (emptyPage != null) ((TextView) emptyPage.findViewById(R.id.empty_text)).setText(text);
    }

    public void setEmptyImage(int resId) {
        if (emptyPage != null) ((ImageView) emptyPage.findViewById(R.id.empty_img)).setImageResource(resId);
    }

    /** The empty page's action button (hidden until setOnEmptyButtonClickListener). */
    public TextView getEmptyButton() {
        return emptyPage == null ? null : emptyPage.findViewById(R.id.empty_btn);
    }

    /** Shows the empty page's action button with this click in place of onActionClickListener. */
    public void setOnEmptyButtonClickListener(OnClickListener listener) {
        // Replaces the default click set in onFinishInflate, so onActionClickListener is no longer
        // called for this button; before inflation nothing happens.
        TextView button = getEmptyButton();
        if (button == null) return;
        button.setVisibility(VISIBLE);
        button.setOnClickListener(listener);
    }

    public ImageView getErrorIcon() {
        // Null until inflation, like the other page getters.
        return errorPage == null ? null : errorPage.findViewById(R.id.error_img);
    }

    public TextView getErrorText() {
        return errorPage == null ? null : errorPage.findViewById(R.id.error_text);
    }

    /** The error page's retry button. */
    public TextView getErrorButton() {
        return errorPage == null ? null : errorPage.findViewById(R.id.error_reload_btn);
    }

    /** The no-network page's retry button. */
    public TextView getRetryButton() {
        return noNetworkPage == null ? null : noNetworkPage.findViewById(R.id.no_network_reload_btn);
    }

    /** The text of the retry buttons (error and no-network pages), in place of config.errorButtonText. */
    public void setRetryText(String text) {
        // Each page is checked separately; before inflation neither exists and nothing changes.
        if (errorPage != null) ((TextView) errorPage.findViewById(R.id.error_reload_btn)).setText(text);
        if (noNetworkPage != null) ((TextView) noNetworkPage.findViewById(R.id.no_network_reload_btn)).setText(text);
    }
}
