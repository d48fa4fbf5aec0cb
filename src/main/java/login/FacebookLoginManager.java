package login;

import app.dispatch.ActivityResultHandler;
import app.dispatch.StartupCallback;
import app.facebook.FragmentWrapper;

import androidx.fragment.app.Fragment;

import app.order.listener.FacebookLoginCallback;

import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.login.LoginClient;
import com.facebook.login.LoginConfiguration;
import com.facebook.login.LoginManager;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * Keeps one Facebook callback manager per caller key, so each screen can unregister only its own.
 */
public final class FacebookLoginManager {
    public static FacebookLoginManager instance;
    public HashMap callbacks;
    public CallbackManagerImpl callbackManager;

    /**
     * Requests only the public_profile and email read permissions, and starts login from the given
     * fragment.
     */
    public static void loginWithFacebook(Fragment fragment) {
        LoginManager loginManager = LoginManager.Companion.getInstance();
        List permissions = Arrays.asList(new String[]{"public_profile", "email"});
        FragmentWrapper fragmentWrapper = new FragmentWrapper(fragment);
        LoginManager.validateReadPermissions(permissions);
        LoginClient.Request request = loginManager.createLoginRequestWithConfig(new LoginConfiguration(permissions));
        loginManager.startLogin(new LoginManager.FragmentStartActivityDelegate(fragmentWrapper), request);
    }

    /**
     * Double-checked lazy singleton. The lock is taken only while no instance exists.
     */
    public static FacebookLoginManager getInstance() {
        if (instance == null) {
            synchronized (FacebookLoginManager.class) {
                if (instance == null) {
                    instance = new FacebookLoginManager();
                }
            }
        }
        return instance;
    }

    /**
     * A new manager replaces the field on every call. If the key is already present, its old
     * manager is overwritten in the map without being unregistered.
     */
    public final void registerCallback(String key, FacebookLoginCallback loginCallback) {
        this.callbackManager = new CallbackManagerImpl();
        LoginManager loginManager = LoginManager.Companion.getInstance();
        CallbackManagerImpl manager = this.callbackManager;
        Object facebookCallback = new Object() {};
        // The login callback can only be attached to the SDK's own CallbackManagerImpl.
        if (!StartupCallback.isCallbackManagerImpl(manager)) {
            throw new FacebookException("Unexpected CallbackManager, please use the provided Factory.");
        }
        int requestCode = CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode();
        com.facebook.login.n_2 resultCallback = new com.facebook.login.n_2(loginManager, facebookCallback);
        Integer requestCodeKey = requestCode;
        // Keyed by the Login request code, so only login activity results reach this callback.
        manager.callbacks.put(requestCodeKey, resultCallback);
        if (this.callbacks == null) {
            this.callbacks = new HashMap<>();
        }
        this.callbacks.put(key, this.callbackManager);
    }

    /**
     * Unregisters every stored manager, then drops the map. The next registerCallback creates a
     * new one.
     */
    public final void clearCallbacks() {
        HashMap hashMap = this.callbacks;
        if (hashMap != null && hashMap.size() != 0) {
            for (ActivityResultHandler activityResultHandler : (Collection<ActivityResultHandler>) this.callbacks.values()) {
                if (activityResultHandler != null) {
                    LoginManager.Companion.getInstance();
                    LoginManager.unregisterCallback(activityResultHandler);
                }
            }
            this.callbacks.clear();
            this.callbacks = null;
        }
    }

    public final void removeCallback(String key) {
        HashMap hashMap = this.callbacks;
        if (hashMap != null && hashMap.size() != 0) {
            ActivityResultHandler activityResultHandler = (ActivityResultHandler) this.callbacks.get(key);
            // A key with no stored manager, or a null one, leaves the map unchanged.
            if (activityResultHandler != null) {
                LoginManager.Companion.getInstance();
                LoginManager.unregisterCallback(activityResultHandler);
                this.callbacks.remove(key);
            }
        }
    }
}
