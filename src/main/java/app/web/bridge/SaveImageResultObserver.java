/*
 * Ends a save-image flow as a result observer: both outcomes hide the fragment's loading view and
 * then show a toast. On success the message still depends on fragment.isLoadingVisible, the stored
 * save result, so a false value there shows the failure text.
 */
package app.web.bridge;

import androidx.annotation.NonNull;

import com.zalnotix.module.core.model.EmptyImplSingle;
import com.zalnotix.module.core.web.WebViewFragment;

import app.util.ToastUtils;

public final class SaveImageResultObserver extends EmptyImplSingle {
    public final WebViewFragment fragment;

    public SaveImageResultObserver(WebViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.isLoadingVisible ? fragment.saveSucceedMessage : fragment.saveFailedMessage);
    }

    @Override
    public void onError(@NonNull Throwable throwable) {
        fragment.dismissLoading();
        ToastUtils.show(fragment.saveFailedMessage);
    }
}
