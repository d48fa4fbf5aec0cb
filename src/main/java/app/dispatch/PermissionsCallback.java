/*
 * Reads a Graph API response whose JSON holds a "data" array of permission entries and adds each
 * permission name to one of three sets by its status. The sets and the AtomicBoolean come from the
 * caller and are filled in place, so the caller reads them after the callback has run. A response
 * with no JSON or no data array changes nothing.
 */
package app.dispatch;

import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.ft.sdk.garble.utils.TrackLog;

import java.util.HashSet;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sorts the permissions of a Graph API response into granted, declined and expired sets.
 */
public final class PermissionsCallback implements GraphRequest.Callback {
    /**
     * Set to true as soon as a data array exists, even if it is empty or every entry is skipped,
     * so an empty permission list is told apart from a response without data.
     */
    public final AtomicBoolean hasData;
    public final HashSet grantedPermissions;
    public final HashSet declinedPermissions;
    public final HashSet expiredPermissions;

    public PermissionsCallback(AtomicBoolean hasData, HashSet grantedPermissions, HashSet declinedPermissions, HashSet expiredPermissions) {
        this.hasData = hasData;
        this.grantedPermissions = grantedPermissions;
        this.declinedPermissions = declinedPermissions;
        this.expiredPermissions = expiredPermissions;
    }

    @Override
    public final void onCompleted(GraphResponse graphResponse) {
        JSONObject jSONObject = graphResponse.d;
        if (jSONObject == null) {
            return;
        }
        JSONArray optJSONArray = jSONObject.optJSONArray("data");
        if (optJSONArray == null) {
            return;
        }
        this.hasData.set(true);
        int length = optJSONArray.length();
        for (int i = 0; i < length; i++) {
            JSONObject optJSONObject = optJSONArray.optJSONObject(i);
            if (optJSONObject != null) {
                String optString = optJSONObject.optString("permission");
                String optString2 = optJSONObject.optString("status");
                // Entries are skipped when the com.facebook.internal.g.B test holds for either the
                // permission or the status string.
                if (!com.facebook.internal.g.B(optString) && !com.facebook.internal.g.B(optString2)) {
                    // Lowercasing with Locale.US keeps the match independent of the device locale,
                    // so "GRANTED" counts as granted.
                    String lowerCase = optString2.toLowerCase(Locale.US);
                    // 65535 is the char sentinel for "no known status"; each case's equals check
                    // guards against another string that has the same hash.
                    char c = 65535;
                    switch (lowerCase.hashCode()) {
                        case -1309235419:
                            if (lowerCase.equals("expired")) {
                                c = 2;
                                break;
                            }
                            break;
                        case 280295099:
                            if (lowerCase.equals("granted")) {
                                c = 0;
                                break;
                            }
                            break;
                        case 568196142:
                            if (lowerCase.equals("declined")) {
                                c = 1;
                                break;
                            }
                            break;
                    }
                    if (c == 0) {
                        this.grantedPermissions.add(optString);
                    } else if (c == 1) {
                        this.declinedPermissions.add(optString);
                    } else if (c != 2) {
                        TrackLog.w("AccessTokenManager", "Unexpected status: ".concat(lowerCase));
                    } else {
                        this.expiredPermissions.add(optString);
                    }
                }
            }
        }
    }
}
