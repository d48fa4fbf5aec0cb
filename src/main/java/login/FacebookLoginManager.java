/*
 * Lazy singleton around the Facebook LoginManager that keeps one CallbackManager per caller key.
 * registerCallback creates and registers a manager. On success it sends a Graph "me" request whose
 * result goes through FacebookGraphCallback, and cancel and error go straight to the login
 * callback. removeCallback unregisters one key and clearCallbacks unregisters all of them. Login
 * is started separately through the two logIn methods.
 */
package login;

import android.app.Activity;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.order.listener.FacebookLoginCallback;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;

public final class FacebookLoginManager {
    public static FacebookLoginManager instance;
    /**
     * Null until the first registerCallback and set back to null by clearCallbacks.
     */
    public HashMap<String, CallbackManager> callbacks;
    /**
     * Holds only the manager from the latest registerCallback; removing or clearing callbacks does
     * not reset it.
     */
    public CallbackManager callbackManager;

    /**
     * Starts login from a fragment, asking for the public profile and email permissions.
     */
    public static void loginWithFacebook(Fragment fragment) {
        LoginManager.getInstance().logInWithReadPermissions(fragment, Arrays.asList("public_profile", "email"));
    }

    /** Starts login from the given activity with these read permissions. */
    public final void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        LoginManager.getInstance().logInWithReadPermissions(activity, permissions);
    }

    /**
     * Double-checked locking, so the instance is created once even if first calls race.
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
     * manager is overwritten in the map without being unregistered. A successful login asks the
     * Graph API for the account's email before the login callback hears of it.
     */
    public final void registerCallback(String key, final FacebookLoginCallback loginCallback) {
        this.callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(this.callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                GraphRequest request = GraphRequest.newMeRequest(accessToken, new FacebookGraphCallback(loginCallback, accessToken));
                Bundle parameters = new Bundle();
                // The Graph request asks only for id, name and email.
                parameters.putString("fields", "id,name,email");
                request.setParameters(parameters);
                // Runs off the caller's thread; the login callback hears of success only when the
                // Graph request completes.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                loginCallback.onCancel();
            }

            @Override
            public void onError(FacebookException exception) {
                loginCallback.onError(exception);
            }
        });
        if (this.callbacks == null) {
            this.callbacks = new HashMap<>();
        }
        this.callbacks.put(key, this.callbackManager);
    }

    public final void clearCallbacks() {
        HashMap<String, CallbackManager> hashMap = this.callbacks;
        // A null or empty map means there is nothing to unregister.
        if (hashMap != null && hashMap.size() != 0) {
            for (CallbackManager manager : hashMap.values()) {
                if (manager != null) {
                    LoginManager.getInstance().unregisterCallback(manager);
                }
            }
            this.callbacks.clear();
            // The map is dropped after clearing, so the next registerCallback creates a new one.
            this.callbacks = null;
        }
    }

    public final void removeCallback(String key) {
        HashMap<String, CallbackManager> hashMap = this.callbacks;
        if (hashMap != null && hashMap.size() != 0) {
            CallbackManager manager = hashMap.get(key);
            // An unknown key does nothing.
            if (manager != null) {
                LoginManager.getInstance().unregisterCallback(manager);
                this.callbacks.remove(key);
            }
        }
    }
}
