/*
 * Adapts a (success, value) result into the shared JSON reply. It writes "success", "action" =
 * "check" and "value" into the JSONObject it was given, then passes that same object to the
 * callback.
 */
package app.action;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class CheckResultCallback implements Function2 {

    public final Function1 callback;
    public final JSONObject json;

    public CheckResultCallback(JSONObject json, Function1 callback) {
        this.json = json;
        this.callback = callback;
    }

    public final Object invoke(Object success, Object value) {
        try {
            boolean isSuccess = (Boolean) success;
            String result = (String) value;

            JSONObject json = this.json;
            // The passed-in JSONObject is changed in place, not copied, so the caller sees these
            // keys as well.
            json.put("success", isSuccess);
            json.put("action", "check");
            json.put("value", result);
            callback.invoke(json);
            return kotlin.Unit.INSTANCE;
        } catch (JSONException e) {
            // A JSONException escapes as the original checked exception, without any wrapping.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked exception unchanged, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
