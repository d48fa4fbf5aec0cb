/*
 * Maps plugin types to the asset names preloaded for them.
 */
package com.ixrerex.core.preload;

import java.util.HashMap;

import com.ixrerex.core.plugins.PluginType;

import kotlin.Pair;
import kotlin.collections.MapsKt;

public abstract class PluginAssetNames {

    /**
     * Plugin types without an entry return null from get.
     */
    public static final HashMap<PluginType, String[]> assetsByPlugin = MapsKt.hashMapOf(
            new Pair(PluginType.DOCFINDER, new String[]{"docfinderModel", "classifierOnDeviceV2"}),
            new Pair(PluginType.IXREREX_LIVENESS, new String[]{"livenessAssets"})
    );
}
