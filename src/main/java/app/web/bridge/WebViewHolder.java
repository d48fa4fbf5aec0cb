/*
 * Only holds the WebViewFragment passed to its constructor.
 */
package app.web.bridge;

import com.zalnotix.module.core.web.WebViewFragment;

public final class WebViewHolder {
    public final WebViewFragment fragment;

    public WebViewHolder(WebViewFragment fragment) {
        this.fragment = fragment;
    }
}
