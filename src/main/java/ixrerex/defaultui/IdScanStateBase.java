/*
 * An abstract animation state for ID scanning that holds one shared IDScanState$Companion
 * instance.
 */
package ixrerex.defaultui;

import com.ixrerex.defaultui.view.scan.scanstates.IDScanState$Companion;

public abstract class IdScanStateBase extends AnimationState {
    public static final IDScanState$Companion Companion = new IDScanState$Companion(null);
}
