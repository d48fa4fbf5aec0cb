/*
 * Holds eight string constants computed when the class is initialized, and builds the JSON
 * settings passed to the liveness analysis client.
 */
package ixrerex.liveness;

import com.ixrerex.commons.obfuscate.StringDeobfuscator;
import com.ixrerex.core.camera.CameraDataSettingsModel;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class LivenessSettings {

    public static final String CONSTANT_ALPHA = StringDeobfuscator.deobfuscate(new byte[] {}, -4268798148768836713L);

    public static final String CONSTANT_BETA = StringDeobfuscator.deobfuscate(new byte[] {}, 8498353609164873075L);

    public static final String CONSTANT_GAMMA = StringDeobfuscator.deobfuscate(new byte[] {}, -5324389092922877353L);

    public static final String CONSTANT_DELTA = StringDeobfuscator.deobfuscate(new byte[] {}, 6286283154445412598L);

    public static final String CONSTANT_EPSILON = StringDeobfuscator.deobfuscate(new byte[] {}, 5789585152299709926L);

    public static final String CONSTANT_ZETA = StringDeobfuscator.deobfuscate(new byte[] {}, 3798093923438171162L);

    public static final String CONSTANT_ETA = StringDeobfuscator.deobfuscate(new byte[] {}, -4268798148768836713L);

    public static final String CONSTANT_THETA = StringDeobfuscator.deobfuscate(new byte[] {}, 615974917615655100L);

    // Builds the node configuration JSON for the camera liveness node.
    public static final String buildSettingsJson(CameraDataSettingsModel cameradatasettingsmodel)
            throws JSONException {
        // The result has a single node entry shaped as
        // {"nodes":[{"nodeName":"CameraLiveness","settings":{"max_frames":…,"min_seq_len":…,"threshold":…}}]},
        // with the three values read from the settings model. JSONObject.put can throw
        // JSONException, for example for a NaN or infinite number.
        JSONObject jsonobject = new JSONObject().put("max_frames", cameradatasettingsmodel.getMaxFrames())
                .put("min_seq_len", cameradatasettingsmodel.getMinSequenceLen()).put("threshold", cameradatasettingsmodel.getThreshold());
        JSONObject node = new JSONObject().put("nodeName", "CameraLiveness").put("settings", jsonobject);
        return new JSONObject().put("nodes", new JSONArray().put(node)).toString();
    }
}
