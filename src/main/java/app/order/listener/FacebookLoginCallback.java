package app.order.listener;

import com.facebook.FacebookException;
import com.zalnotix.module.user.login.model.FbModel;

/**
 * Callback interface for Facebook login status.
 */
public interface FacebookLoginCallback {
    /**
     * Exactly one of these three methods handles each outcome. Only onError carries the SDK
     * exception.
     */
    void onSuccess(FbModel data);

    void onError(FacebookException exception);

    void onCancel();
}
