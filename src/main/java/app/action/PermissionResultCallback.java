/*
 * Turns a (granted, value) permission result into the next step. If granted, the stored key,
 * callback, JSON, host and activity go to GooglePayHelper.requestPaymentData. If not, "success" is
 * set to false, the value is stored in the shared JSONObject, and the callback gets it right away.
 */
package app.action;

import android.app.Activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class PermissionResultCallback implements Function2 {

    public final o5.c_2 host;
    public final String key;
    public final JSONObject json;
    public final Activity activity;
    public final Function1 callback;

    public PermissionResultCallback(String key, Function1 callback, JSONObject jsonObject, o5.c_2 hostProvider, Activity activity) {
        this.key = key;
        this.callback = callback;
        this.json = jsonObject;
        this.host = hostProvider;
        this.activity = activity;
    }

    public final Object invoke(Object grantedArg, Object valueArg) {
        try {
            boolean granted = (Boolean) grantedArg;
            // When permission is denied, this value is written under "value" in the reply.
            String currencyCode = (String) valueArg;

            Function1 resultCallback = this.callback;
            JSONObject jsonObject = this.json;
            if (granted) {
                GooglePayHelper.requestPaymentData(this.key, resultCallback, jsonObject, this.host, this.activity);
            } else {
                jsonObject.put("success", false);
                jsonObject.put("value", currencyCode);
                resultCallback.invoke(jsonObject);
            }
            return kotlin.Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException escapes unwrapped, as the original checked exception.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
